/*
 * Runs endAction whenever an animation ends, including after cancel; assign endAction before the
 * animation starts.
 */
package com.belritec.flashlight.tools.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class EndActionAnimatorListener : AnimatorListenerAdapter() {
    lateinit var endAction: () -> Unit

    override fun onAnimationEnd(animation: Animator) {
        endAction.invoke()
    }
}
