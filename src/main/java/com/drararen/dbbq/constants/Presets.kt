/*
 * Builds confetti effects for the Konfetti library: each method returns a list of Party settings
 * that a confetti view plays together. festive fires four short bursts upward from the bottom
 * centre. explode bursts in all directions from a given pixel point. parade streams from both side
 * edges for five seconds, and rain drops from along the top edge for five seconds. Every call
 * builds new objects and keeps no state, so callers can change the results freely.
 */
package com.drararen.dbbq.constants

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Size
import java.util.concurrent.TimeUnit

class Presets {
    companion object {
        fun festive(): List<Party> {
            // Base burst, reused through copy below. It starts at the bottom centre (x 0.5, y 1.0
            // of the view) and aims at 270 degrees, which points up in Konfetti. It emits at most
            // 30 pieces within 100 ms, and each piece lives 3 s.
            val party = Party(
                speed = 30f,
                maxSpeed = 50f,
                damping = 0.9f,
                angle = 270,
                spread = 45,
                size = listOf(Size.SMALL, Size.LARGE),
                timeToLive = 3000L,
                rotation = Rotation(),
                colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(30),
                position = Position.Relative(0.5, 1.0)
            )

            // The four parties differ only in speed, spread and piece count, so one call gives 30
            // + 10 + 40 + 10 = 90 pieces. The two narrow, fast jets (spread 10) rise above the
            // wider bursts.
            return listOf(
                party,
                party.copy(
                    speed = 55f,
                    maxSpeed = 65f,
                    spread = 10,
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10)
                ),
                party.copy(
                    speed = 50f,
                    maxSpeed = 60f,
                    spread = 120,
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(40)
                ),
                party.copy(
                    speed = 65f,
                    maxSpeed = 80f,
                    spread = 10,
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10)
                )
            )
        }

        /**
         * x and y are absolute pixels in the confetti view, not fractions. spread 360 with speed 0
         * lets the 100 pieces fly in every direction at up to 30.
         */
        fun explode(x: Float, y: Float) = listOf(
            Party(
                speed = 0f,
                maxSpeed = 30f,
                damping = 0.9f,
                spread = 360,
                colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                position = Position.Absolute(x, y),
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100)
            )
        )

        /**
         * Streams 30 pieces per second for 5 s, about 150 per side. It starts at the middle of the
         * left edge and aims at -45 degrees, which is up and to the right.
         */
        fun parade(): List<Party> {
            val party = Party(
                speed = 10f,
                maxSpeed = 30f,
                damping = 0.9f,
                angle = -45,
                spread = 30,
                colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                emitter = Emitter(duration = 5, TimeUnit.SECONDS).perSecond(30),
                position = Position.Relative(0.0, 0.5)
            )

            // The copy keeps every setting except angle and position. Its angle is -45 - 90 =
            // -135, which is up and to the left, and it starts at the middle of the right edge.
            return listOf(
                party,
                party.copy(
                    angle = party.angle - 90, // flip angle from left side to right side
                    position = Position.Relative(1.0, 0.5)
                )
            )
        }

        /**
         * The Position.between range spreads the start points across the whole top edge. With
         * speed 0, angle 90 (down) and spread 360, 100 pieces per second drift out for 5 s.
         */
        fun rain(): List<Party> {
            return listOf(
                Party(
                    speed = 0f,
                    maxSpeed = 15f,
                    damping = 0.9f,
                    angle = 90,
                    spread = 360,
                    colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                    emitter = Emitter(duration = 5, TimeUnit.SECONDS).perSecond(100),
                    position = Position.Relative(0.0, 0.0).between(Position.Relative(1.0, 0.0))
                )
            )
        }
    }
}
