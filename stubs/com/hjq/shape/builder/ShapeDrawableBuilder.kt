// Replacement for the ShapeView library (com.hjq.shape), not served by the registry: builds the view's
// background as a rounded GradientDrawable per state (normal / selected) from the colours the app sets.
package com.hjq.shape.builder

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

class ShapeDrawableBuilder(private val view: View) {
    private var solidColor = 0
    private var solidSelectedColor: Int? = null
    private var strokeColor = 0
    private var strokeSelectedColor: Int? = null
    private val radius = 12 * view.resources.displayMetrics.density
    private val strokeWidth = (1 * view.resources.displayMetrics.density).toInt().coerceAtLeast(1)

    fun setSolidColor(color: Int) = apply { solidColor = color }
    fun setSolidSelectedColor(color: Int) = apply { solidSelectedColor = color }
    fun setStrokeColor(color: Int) = apply { strokeColor = color }
    fun setStrokeSelectedColor(color: Int) = apply { strokeSelectedColor = color }

    private fun shape(solid: Int, stroke: Int) = GradientDrawable().apply {
        cornerRadius = radius
        setColor(solid)
        if (stroke != 0) setStroke(strokeWidth, stroke)
    }

    fun intoBackground() {
        view.background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected),
                shape(solidSelectedColor ?: solidColor, strokeSelectedColor ?: strokeColor))
            addState(intArrayOf(), shape(solidColor, strokeColor))
        }
    }
}
