/*
 * Provides a ValueAnimator callback that passes each animator to onValueUpdate, which has an empty
 * body.
 */
package com.belritec.flashlight.tools.ext

import android.animation.ValueAnimator

// Default no-op update listener.
internal object ValueUpdateListener : (ValueAnimator) -> Unit {
    fun onValueUpdate(it: ValueAnimator) {
    }

    override fun invoke(p1: ValueAnimator) {
        onValueUpdate(p1)
    }
}
