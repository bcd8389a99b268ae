/*
 * When its view leaves the window, cancels animator and removes all its listeners; animator must
 * be set before this listener is registered.
 */
package com.belritec.flashlight.tools.ext

import android.animation.ValueAnimator
import android.view.View

class DetachCancelListener : View.OnAttachStateChangeListener {
    lateinit var animator: ValueAnimator
    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        animator.cancel()
        animator.removeAllListeners()
        animator.removeAllUpdateListeners()
    }
}
