// Replacement for ShimmerLayout (xyz.peridy.shimmerlayout), not served by the registry: a FrameLayout that
// sweeps a band of the shimmer colour across its children while it is shown.
package xyz.peridy.shimmerlayout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

class ShimmerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var shimmerColor = 0x33FFFFFF
    private var offset = 0f
    private val paint = Paint()
    private val animator = ValueAnimator.ofFloat(-1f, 1f).apply {
        duration = 1200
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { offset = it.animatedValue as Float; invalidate() }
    }

    init {
        setWillNotDraw(false)
    }

    fun setShimmerColor(color: Int) {
        shimmerColor = color
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (width == 0) return
        val x = offset * width
        paint.shader = LinearGradient(x, 0f, x + width / 2f, 0f,
            intArrayOf(0, shimmerColor, 0), null, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
