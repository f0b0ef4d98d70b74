/*
 * When an animation ends, its fillAfter flag is cleared and MainActivity's mLlNotification is set
 * to GONE, so it no longer takes layout space.
 */
package com.drararen.dbbq.activity

import android.view.View
import android.view.animation.Animation

class HideNotificationAnimationListener(private val activity: MainActivity) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        animation?.fillAfter = false
        activity.mLlNotification.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation?) {

    }
}
