/*
 * Hides the ripple and clears ShakeActivity's rippleExpanded flag when an animation it listens to
 * ends. Both lateinit properties must be set before that end event, or reading them throws.
 */
package com.belritec.flashlight.tools.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.belritec.flashlight.tools.ui.weight.RippleView

// 收起动画结束后隐藏水波纹并重置展开状态
private class ShakeActivityCollapseRippleListener() : AnimatorListenerAdapter() {
    lateinit var rippleView: RippleView
    lateinit var activity: ShakeActivity

    override fun onAnimationEnd(animation: Animator) {
        // INVISIBLE keeps the ripple's layout space, whereas toggleRipple uses GONE.
        rippleView.visibility = View.INVISIBLE
        activity.rippleExpanded = false
    }
}
