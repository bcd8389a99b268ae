// Replacement for the BannerViewPager indicator library (com.zhpan.indicator), not served by the registry:
// what a page indicator hears from the pager.
package com.zhpan.indicator.base

interface IIndicator {
    fun setPageSize(pageSize: Int)
    fun onPageSelected(position: Int)
}
