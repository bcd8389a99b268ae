// Replacement for BannerViewPager (com.zhpan.bannerview), not served by the registry: a ViewPager2 in a
// FrameLayout that shows a BaseBannerAdapter's pages and keeps an IIndicator in step with the current page.
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.indicator.base.IIndicator

/**
 * Shows the adapter's data in a ViewPager2 and forwards each selected page to the indicator;
 * create fills the adapter and needs setAdapter first.
 */
class BannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val viewPager = ViewPager2(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private var adapter: BaseBannerAdapter<T>? = null
    private var indicator: IIndicator? = null

    val data: List<T> get() = adapter?.data ?: emptyList()

    init {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator?.onPageSelected(position)
            }
        })
    }

    fun setAdapter(adapter: BaseBannerAdapter<T>) = apply { this.adapter = adapter }

    /** Unregisters the page callbacks when the owner is destroyed. */
    fun setLifecycleRegistry(lifecycle: Lifecycle) = apply {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                viewPager.adapter = null
            }
        })
    }

    fun setPageMargin(margin: Int) = apply { viewPager.setPageTransformer(MarginPageTransformer(margin)) }

    fun setOffScreenPageLimit(limit: Int) = apply { viewPager.offscreenPageLimit = limit }

    fun setIndicatorView(indicator: IIndicator) = apply { this.indicator = indicator }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) = apply {
        viewPager.registerOnPageChangeCallback(callback)
    }

    /** Shows the pages of [list] from the first one. */
    fun create(list: List<T>) {
        val adapter = requireNotNull(adapter) { "setAdapter first" }
        adapter.data.clear()
        adapter.data.addAll(list)
        viewPager.adapter = adapter
        indicator?.setPageSize(list.size)
        indicator?.onPageSelected(viewPager.currentItem)
    }

    var currentItem: Int
        get() = viewPager.currentItem
        set(value) { viewPager.currentItem = value }

    /**
     * This stub has no auto-play or looping, so nextPage stops at the last page.
     */
    fun nextPage() {
        if (currentItem < data.size - 1) currentItem += 1
    }
}
