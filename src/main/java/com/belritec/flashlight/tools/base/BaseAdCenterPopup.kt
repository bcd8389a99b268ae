/*
 * Centered popup base that loads native and banner ads into given containers, the same way the
 * activity base does but with the popup's context. Each fetch runs in a coroutine on the popup's
 * lifecycleScope. Ads that load are kept in lists, and onDestroy destroys and clears them.
 */
package com.belritec.flashlight.tools.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.solralin.ad.core.IaaAdSdk
import com.solralin.ad.core.ad.IaaBannerAd
import com.solralin.ad.core.ad.IaaNativeAd
import com.solralin.ad.core.config.IaaAdConfig
import com.solralin.ad.core.config.IaaNativeAdConfig
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.launch

abstract class BaseAdCenterPopup(context: Context) : CenterPopupView(context) {

    val nativeAdList = mutableListOf<IaaNativeAd>()
    val bannerAdList = mutableListOf<IaaBannerAd>()

    fun initNativeAd(
        container: ViewGroup,
        adConfig: IaaNativeAdConfig,
    ) {
        lifecycleScope.launch {
            //无广也隐藏容器
            container.visibility = View.GONE
            // show native ad
            IaaAdSdk.getNativeAd(
                context,
                adConfig,
                container
            )?.let {
                // Shown only when getNativeAd returned an ad; otherwise the container stays gone.
                container.visibility = View.VISIBLE
                it.renderNativeInto(context, adConfig, container)

                nativeAdList.add(it)
            }
        }
    }

    fun initBannerAd(container: ViewGroup, adConfig: IaaAdConfig) {
        lifecycleScope.launch {
            // A null banner leaves the container untouched and nothing is recorded.
            IaaAdSdk.getBannerAd(context, adConfig)?.let {
                // show banner ad
                it.renderBannerInto(context, container)
                bannerAdList.add(it)
            }
        }
    }

    override fun onDestroy() {
        // Ads are destroyed before the lists are cleared and before the popup's own teardown.
        nativeAdList.forEach {
            it.destroy()
        }
        bannerAdList.forEach { it.destroy() }
        bannerAdList.clear()
        nativeAdList.clear()
        super.onDestroy()
    }
}
