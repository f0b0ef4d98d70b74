/*
 * Clears fillAfter on a finished animation unless it is null; the repeat and start callbacks are
 * empty and have no effect.
 */
package com.drararen.dbbq.activity

import android.view.animation.Animation

class TargetCntBlockAnimationListener internal constructor() : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        if (animation != null) animation.fillAfter = false
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}
}
