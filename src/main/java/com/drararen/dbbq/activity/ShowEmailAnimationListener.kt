/*
 * When an animation ends, its fillAfter flag is cleared; the start and repeat callbacks do
 * nothing.
 */
package com.drararen.dbbq.activity

import android.view.animation.Animation

class ShowEmailAnimationListener : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        animation?.fillAfter = false
    }

    override fun onAnimationStart(animation: Animation?) {

    }
}
