package com.drararen.dbbq.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Tells onShakeListener when the phone is shaken: when the accelerometer reads a jolt on any axis
 * above SHAKE_THRESHOLD. Listens between onResume and onPause; the caller spaces the shakes out.
 */
class ShakeUtils(context: Context) : SensorEventListener {

    private val mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    var onShakeListener: (() -> Unit)? = null

    fun onResume() {
        val sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun onPause() {
        mSensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor?.type != Sensor.TYPE_ACCELEROMETER) return
        val values = event.values
        if (Math.abs(values[0]) > SHAKE_THRESHOLD || Math.abs(values[1]) > SHAKE_THRESHOLD ||
            Math.abs(values[2]) > SHAKE_THRESHOLD
        ) {
            onShakeListener?.invoke()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    companion object {
        // m/s²: well above gravity (9.8) on any one axis, so lying still or tilting does not count.
        const val SHAKE_THRESHOLD = 17f
    }
}
