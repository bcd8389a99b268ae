// Replacement for BannerViewPager's DrawableIndicator (com.zhpan.bannerview.indicator), not served by the
// registry: a row of dots, the current page's dot drawn with the checked drawable, the others unchecked.
package com.zhpan.bannerview.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.zhpan.indicator.base.IIndicator

class DrawableIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), IIndicator {
    private var gap = 0
    private var normalRes = 0
    private var checkedRes = 0
    private var normalWidth = LayoutParams.WRAP_CONTENT
    private var normalHeight = LayoutParams.WRAP_CONTENT
    private var checkedWidth = LayoutParams.WRAP_CONTENT
    private var checkedHeight = LayoutParams.WRAP_CONTENT
    private var current = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setIndicatorGap(gap: Int) = apply { this.gap = gap }

    fun setIndicatorDrawable(normalRes: Int, checkedRes: Int) = apply {
        this.normalRes = normalRes
        this.checkedRes = checkedRes
    }

    fun setIndicatorSize(normalWidth: Int, normalHeight: Int, checkedWidth: Int, checkedHeight: Int) = apply {
        this.normalWidth = normalWidth
        this.normalHeight = normalHeight
        this.checkedWidth = checkedWidth
        this.checkedHeight = checkedHeight
    }

    override fun setPageSize(pageSize: Int) {
        removeAllViews()
        repeat(pageSize) { addView(ImageView(context)) }
        onPageSelected(current.coerceAtMost(pageSize - 1).coerceAtLeast(0))
    }

    override fun onPageSelected(position: Int) {
        current = position
        for (i in 0 until childCount) {
            val checked = i == position
            val dot = getChildAt(i) as ImageView
            dot.setImageResource(if (checked) checkedRes else normalRes)
            dot.layoutParams = LayoutParams(
                if (checked) checkedWidth else normalWidth, if (checked) checkedHeight else normalHeight
            ).apply { if (i > 0) marginStart = gap }
        }
    }
}
