/*
 * Draws one filled circle in a fixed colour at a centre and radius supplied by setCircle.
 */
package com.belritec.flashlight.tools.ui.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.belritec.flashlight.tools.R

class RippleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint()
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f

    init {
        paint.color = ColorUtils.getColor(R.color.color_FF9435)
        paint.style = Paint.Style.FILL
    }

    /**
     * Coordinates are in the view's own pixels; each call replaces the previous circle and
     * triggers a redraw.
     */
    fun setCircle(x: Float, y: Float, radius: Float) {
        centerX = x
        centerY = y
        this.radius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With the default radius of 0, nothing visible is drawn until setCircle is called.
        canvas.drawCircle(centerX, centerY, radius, paint)
    }
}
