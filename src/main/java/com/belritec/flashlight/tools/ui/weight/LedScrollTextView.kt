/*
 * A single-line text view that scrolls its text sideways like a marquee. A self-reposting Handler
 * runnable calls scrollBy every 20 ms. When the text has fully left the view, it either jumps back
 * to its start position or pauses, depending on looping. Text width and start position depend on
 * layout, so they are computed in posted callbacks after creation and again after every size
 * change. The companion holds accessors used by the runnable.
 */
package com.belritec.flashlight.tools.ui.weight

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class LedScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val handler: Handler
    private var scrollPosition = 0
    private var scrollingLeft: Boolean
    private var looping: Boolean
    /**
     * Pixels moved per 20 ms tick; the default of 5 gives about 250 px per second.
     */
    private var scrollSpeed: Int
    /**
     * Width of the first text line in pixels; it stays 0 until measureTextWidth runs with a layout
     * available.
     */
    private var textWidth = 0
    /**
     * The runnable reposts itself only while not paused, so once paused the loop stops until
     * resumeScroll posts it again.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            if (!isPaused(this@LedScrollTextView)) {
                // A positive step raises scrollX, which moves the text leftward across the view.
                scrollBy(
                    if (isScrollingLeft(this@LedScrollTextView)) getScrollSpeed(this@LedScrollTextView
                    ) else -getScrollSpeed(this@LedScrollTextView), 0
                )
                setScrollPosition(this@LedScrollTextView, getScrollX())
                if (hasReachedEdge(this@LedScrollTextView)) {
                    if (isLooping(this@LedScrollTextView)) {
                        scrollToStart()
                    } else {
                        // This tick still reposts below, but the next run sees paused set and ends
                        // the loop without scrolling.
                        pauseScroll()
                    }
                }
                scrollHandler(this@LedScrollTextView).postDelayed(this, 20)
            }
        }
    }
    private var paused = false


    init {
        this.handler = Handler()
        this.scrollSpeed = 5
        this.looping = true
        this.scrollingLeft = true
        // Scrolling starts as soon as the view is constructed, before any layout exists.
        setupScroll()
    }


    private fun setupScroll() {
        // Keeping the text on one unellipsized line makes the first line's width the full width to
        // scroll across.
        setSingleLine(true)
        setEllipsize(null)
        setGravity(Gravity.START or Gravity.CENTER_VERTICAL)

        // Use post to ensure the view has completed layout
        post { resetAfterMeasure(this) }

        // Start the scrolling loop
        handler.post(runnable)
    }

    /**
     * For example, with text 400px wide in a view 300px wide, scrolling left runs from scrollX
     * -300, with the text just off the right edge, to scrollX 400, with the text off the left
     * edge. Scrolling right runs from the line width down to -300.
     */
    private fun isAtScrollEnd(): Boolean {
        val layout = getLayout()
        // Returning false before layout lets the loop keep ticking until measurements become
        // possible.
        if (layout == null) {
            return false // Exit if layout is not yet available
        }

        // Determine the condition based on scroll direction
        return if (scrollingLeft) {
            // When scrolling left, check if scrollX has passed the textWidth
            scrollX >= textWidth
        } else {
            // When scrolling right, check if scrollX has moved beyond the starting point,
            // which means it's scrolled more than its width to the left
            scrollX <= -width
        }
    }

    /**
     * The measurement is posted, so textWidth updates after the current message, not before
     * scrollToStart runs.
     */
    fun requestMeasure() {
        post { measureTextWidth(this) }
    }

    /**
     * Centering only changes gravity; setScrollingLeft sets it back to start alignment.
     */
    fun requestCenter() {
        post { centerText(this) }
    }

    fun pauseScroll() {
        paused = true
        handler.removeCallbacks(runnable)
        scrollPosition = getScrollX()
    }

    fun scrollToStart() {
        // Requires an existing layout; callers reach this only from posted callbacks or after
        // isAtScrollEnd has seen a layout.
        val line = getLayout().getLineWidth(0)
        if (scrollingLeft) {
            scrollTo(-width, 0)
        } else {
            scrollTo(line.toInt(), 0)
        }
    }

    fun resumeScroll() {
        // Removing pending callbacks first keeps only one runnable chain alive, because two chains
        // would double the speed.
        handler.removeCallbacks(runnable)
        paused = false
        handler.post(runnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // resumeScroll must be called again after reattaching, because nothing shown here restarts
        // the loop.
        handler.removeCallbacks(runnable)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The start offset depends on the view width, so both measurement and position are reset
        // after each resize.
        post { resetAfterSize(this) }
    }


    fun setLooping(looping: Boolean) {
        this.looping = looping
    }


    fun setScrollSpeed(scrollSpeed: Int) {
        this.scrollSpeed = scrollSpeed
    }


    /**
     * The new direction takes effect on the next tick without repositioning, and the edge test
     * switches to the matching bound.
     */
    fun setScrollingLeft(scrollingLeft: Boolean) {
        setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        this.scrollingLeft = scrollingLeft
    }

    companion object {
        private fun scrollHandler(scroller: LedScrollTextView): Handler {
            return scroller.handler
        }

        private fun getScrollSpeed(scroller: LedScrollTextView): Int {
            return scroller.scrollSpeed
        }

        private fun isLooping(scroller: LedScrollTextView): Boolean {
            return scroller.looping
        }

        private fun isPaused(scroller: LedScrollTextView): Boolean {
            return scroller.paused
        }

        private fun hasReachedEdge(scroller: LedScrollTextView): Boolean {
            return scroller.isAtScrollEnd()
        }

        private fun isScrollingLeft(scroller: LedScrollTextView): Boolean {
            return scroller.scrollingLeft
        }

        private fun setScrollPosition(scroller: LedScrollTextView, value: Int) {
            scroller.scrollPosition = value
        }

        private fun measureTextWidth(scroller: LedScrollTextView) {
            if (scroller.getLayout() != null) {
                // Only the first line is measured, which matches the single-line setup.
                scroller.textWidth = scroller.getLayout().getLineWidth(0).toInt()
            }
        }

        private fun centerText(scroller: LedScrollTextView) {
            scroller.setGravity(Gravity.CENTER)
        }

        private fun resetAfterMeasure(scroller: LedScrollTextView) {
            scroller.requestMeasure()
            scroller.scrollToStart()
        }

        private fun resetAfterSize(scroller: LedScrollTextView) {
            scroller.requestMeasure()
            scroller.scrollToStart()
        }
    }
}
