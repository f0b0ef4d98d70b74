/*
 * When an animation ends, its fillAfter flag is cleared; a null animation is skipped, and the
 * start and repeat callbacks do nothing.
 */
package com.drararen.dbbq.activity

import android.view.animation.Animation

class ShowDayImgTxtNotCompleteAnimationListener : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        animation?.fillAfter = false
    }

    override fun onAnimationStart(animation: Animation?) {

    }
}
