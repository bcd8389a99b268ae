/*
 * Contract for an ad-network adapter: initialize the SDK, then preload, check or fetch native,
 * interstitial, banner and app-open ads for a given IaaAdConfig. Preload methods start loading
 * without returning anything, getReady methods return an already loaded ad or null, and suspend
 * getters load on demand.
 */
package com.solralin.ad.core.adapter

import android.content.Context
import android.view.ViewGroup
import com.solralin.ad.core.ad.IaaAppOpenAd
import com.solralin.ad.core.ad.IaaInterstitialAd
import com.solralin.ad.core.config.IaaAdConfig
import com.solralin.ad.core.config.IaaNativeAdConfig

interface IaaAdAdapter {

    fun initializeSdk(context: Context, appId: String, key: String, isTest: Boolean)

    fun preloadNativeAd(
        context: Context, config: IaaAdConfig,
    )

    /**
     * The result is typed Any?, so the concrete ad object depends on the implementing network; the
     * container may be null.
     */
    suspend fun getNativeAd(
        context: Context, config: IaaNativeAdConfig, container: ViewGroup?
    ): Any?

    fun preloadInterstitialAd(context: Context, config: IaaAdConfig)

    fun getReadyInterstitialAd(
        context: Context, config: IaaAdConfig
    ): IaaInterstitialAd?

    suspend fun getBannerAd(
        context: Context, config: IaaAdConfig,
    ): Any?

    fun preloadAppOpenAd(context: Context, config: IaaAdConfig)

    fun getReadyAppOpenAd(
        context: Context, config: IaaAdConfig
    ): IaaAppOpenAd?

    suspend fun getAppOpenAd(context: Context, config: IaaAdConfig): Any?

    fun isAdReady(config: IaaAdConfig): Boolean

}
