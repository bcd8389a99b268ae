// Stand-in for Slider.setCustomThumbDrawable (material 1.8+), missing from the served material 1.4.0 (the newest
// that links with aapt1 against API 29): the slider's thumb shape is swapped for one that draws the given
// drawable, and the thumb radius set to the drawable's size.
package com.google.android.material.slider

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.google.android.material.shape.MaterialShapeDrawable

fun Slider.setCustomThumbDrawable(drawable: Drawable) {
    val thumb = object : MaterialShapeDrawable() {
        override fun draw(canvas: Canvas) {
            drawable.bounds = bounds
            drawable.draw(canvas)
        }
    }
    BaseSlider::class.java.getDeclaredField("thumbDrawable").apply { isAccessible = true }.set(this, thumb)
    val radius = maxOf(drawable.intrinsicWidth, drawable.intrinsicHeight) / 2
    thumb.setBounds(0, 0, radius * 2, radius * 2)
    thumbRadius = radius
    invalidate()
}
