/*
 * An animation listener that only clears fillAfter on an animation when it ends; a null animation
 * is ignored, and start and repeat do nothing.
 */
package com.drararen.dbbq.activity

import android.view.animation.Animation

class DtNoticeBlockAnimationListener internal constructor() : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        if (animation != null) {
            animation.fillAfter = false
        }
    }

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
