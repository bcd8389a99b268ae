/*
 * A custom view that draws a horizontal row of stars and lets a touch set the grade. The
 * attributes read once in init fix the star count, size, spacing and step. onMeasure sizes the row
 * from these plus padding. onDraw picks each star's drawable by comparing grade with the star's
 * index. onTouchEvent turns the touch x into a grade and notifies the listener only when the grade
 * changes, and each assignment to grade clamps and redraws.
 */
package com.belritec.flashlight.tools.ui.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.belritec.flashlight.tools.R
import kotlin.math.ceil

/**
 * A row of gradeCount stars: whole stars drawn with fillDrawable, a half star with halfDrawable and the
 * rest with normalDrawable. A touch sets the grade, rounded up to gradeStep (0 = half, 1 = whole star).
 */
class SimpleRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnRatingChangeListener {
        fun onRatingChanged(ratingBar: SimpleRatingBar, rating: Float, fromUser: Boolean)
    }

    private val fillDrawable: Drawable?
    private val halfDrawable: Drawable?
    private val normalDrawable: Drawable?
    private val gradeCount: Int
    private val gradeWidth: Int
    private val gradeHeight: Int
    private val gradeSpace: Int
    private val halfStep: Boolean
    private var listener: OnRatingChangeListener? = null

    var grade: Float = 0f
        set(value) {
            // Clamped to 0..gradeCount, so setting 7 on a five-star bar stores 5.
            field = value.coerceIn(0f, gradeCount.toFloat())
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SimpleRatingBar, defStyleAttr, 0)
        // Default star size is 24dp in pixels, for example 72 px at density 3.
        val size = (24 * resources.displayMetrics.density).toInt()
        fillDrawable = a.getDrawable(R.styleable.SimpleRatingBar_fillDrawable)
        halfDrawable = a.getDrawable(R.styleable.SimpleRatingBar_halfDrawable)
        normalDrawable = a.getDrawable(R.styleable.SimpleRatingBar_normalDrawable)
        gradeCount = a.getInt(R.styleable.SimpleRatingBar_gradeCount, 5)
        gradeWidth = a.getDimensionPixelSize(R.styleable.SimpleRatingBar_gradeWidth, size)
        gradeHeight = a.getDimensionPixelSize(R.styleable.SimpleRatingBar_gradeHeight, size)
        gradeSpace = a.getDimensionPixelSize(R.styleable.SimpleRatingBar_gradeSpace, 0)
        // A gradeStep of 0 means half-star steps; any other value, including the default 1, means
        // whole stars.
        halfStep = a.getInt(R.styleable.SimpleRatingBar_gradeStep, 1) == 0
        // Assigned after gradeCount is read, so the setter clamps against the configured count.
        grade = a.getFloat(R.styleable.SimpleRatingBar_grade, 0f)
        a.recycle()
    }

    fun setOnRatingBarChangeListener(listener: OnRatingChangeListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Five 24 px stars with 8 px spacing and no padding need 5*24 + 4*8 = 152 px.
        val width = gradeCount * gradeWidth + (gradeCount - 1) * gradeSpace + paddingLeft + paddingRight
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(gradeHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until gradeCount) {
            // At grade 2.5, stars 0-1 are full, star 2 uses halfDrawable (or fillDrawable when
            // none is set), and stars 3-4 are normal. A missing drawable leaves that slot blank
            // but keeps its space.
            val drawable = when {
                grade >= i + 1 -> fillDrawable
                grade > i -> halfDrawable ?: fillDrawable
                else -> normalDrawable
            } ?: continue
            val left = paddingLeft + i * (gradeWidth + gradeSpace)
            drawable.setBounds(left, paddingTop, left + gradeWidth, paddingTop + gradeHeight)
            drawable.draw(canvas)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE ||
            event.action == MotionEvent.ACTION_UP
        ) {
            // Position in star slots. With 24 px stars, 8 px spacing and no padding, x = 70 gives
            // 70/32 = 2.19.
            val stars = (event.x - paddingLeft) / (gradeWidth + gradeSpace)
            val step = if (halfStep) 0.5f else 1f
            // Rounded up to the step and at least one step. 2.19 becomes 3 with whole steps, or
            // 2.5 with half steps (ceil of 4.38 is 5, times 0.5). A touch left of the first star
            // still gives one step.
            val newGrade = (ceil(stars / step) * step).coerceIn(step, gradeCount.toFloat())
            // The listener hears only real changes, so dragging within one star reports once.
            if (newGrade != grade) {
                grade = newGrade
                listener?.onRatingChanged(this, grade, true)
            }
        }
        // Every event is consumed while the view is enabled, so the move and up events of a
        // gesture keep arriving here.
        return true
    }
}
