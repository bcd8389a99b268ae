/*
 * Provides a ValueAnimator callback whose invoke hands each animator to updateAlpha, which has an
 * empty body.
 */
package com.belritec.flashlight.tools.ext

import android.animation.ValueAnimator

// Default no-op update listener.
internal object AlphaAnimatorUpdater : (ValueAnimator) -> Unit {
    fun updateAlpha(it: ValueAnimator) {
    }

    override fun invoke(p1: ValueAnimator) {
        updateAlpha(p1)
    }
}
