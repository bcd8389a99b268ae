/*
 * Wraps an anchored adaptive AdView banner for the IaaBannerAd base class. startLoad sizes the
 * banner to the screen width, builds the request with optional network extras, attaches the
 * listeners, starts the load and keeps the view. onRenderBanner later moves that view into a
 * container. BannerAdListener forwards click, close, load and impression events to the base notify
 * methods, and paid events store revenue before notifyPaid.
 */
package com.solralin.ad.admob.ad

import android.content.Context
import android.view.ViewGroup
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.solralin.ad.admob.ext.fillAdInfo
import com.solralin.ad.admob.ext.reportPaidInfo
import com.solralin.ad.admob.ext.toIaaLoadAdError
import com.solralin.ad.core.ad.IaaBannerAd
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdType
import com.solralin.base.ext.toBundle

class IaaAdmobBannerAd(
    adUnitId: String,
    private val extras: Map<String, Any>?,
) : IaaBannerAd(adUnitId), OnPaidEventListener {

    init {
        mediation = IaaAdMediation.ADMOB
        type = IaaAdType.BANNER
    }

    private var adView: AdView? = null

    override fun onRenderBanner(
        context: Context,
        container: ViewGroup?
    ) {
        // Does nothing until startLoad has created a view.
        adView?.let { view ->
            bannerView = view
            // Detach the banner from any previous parent before attaching it to the container
            bannerView?.parent?.let {
                // A View may have only one parent; adding it to the container while it is still
                // attached elsewhere would throw IllegalStateException.
                if (it is ViewGroup) {
                    it.removeView(bannerView)
                }
            }
            // Clears the container first so this banner is its only child.
            container?.removeAllViews()
            container?.addView(bannerView)
        }
    }

    override fun destroy() {
        super.destroy()
        // The AdView is destroyed whether or not it recorded an impression.
        adView?.destroy()
    }

    override fun startLoad(context: Context) {
        val outMetrics = context.resources.displayMetrics
        // Converts pixels to dp for the adaptive size API, e.g. 1080 px at density 2.75 gives 392
        // dp.
        val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)

        val builder = AdRequest.Builder()
        // Without extras, the request is sent with no network extras bundle.
        extras?.let { builder.addNetworkExtrasBundle(AdMobAdapter::class.java, it.toBundle()) }

        val view = AdView(context)
        view.adUnitId = adUnitId
        view.adListener = BannerAdListener()
        view.onPaidEventListener = this
        view.setAdSize(adSize)
        view.loadAd(builder.build())

        // The view is kept as soon as loading starts, so isReady returns true before onAdLoaded
        // fires.
        this.adView = view
    }

    override fun isReady(): Boolean = adView != null

    /**
     * Revenue is recorded before notifyPaid so listeners read the current values.
     */
    override fun onPaidEvent(value: AdValue) {
        value.reportPaidInfo { revenue, precision, currency ->
            setPaidInfo(revenue, precision, currency)
        }
        notifyPaid()
    }

    private inner class BannerAdListener : AdListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            notifyClicked()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            notifyClosed()
        }

        /**
         * The AdView stays stored after a failed load.
         */
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            notifyLoadFailed(error.toIaaLoadAdError())
        }

        /**
         * Shown follows the SDK impression, not the moment the banner is rendered into the
         * container.
         */
        override fun onAdImpression() {
            super.onAdImpression()
            notifyShown()
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            // If responseInfo is null, base info is not set, but notifyLoaded is still called.
            adView?.let {
                it.responseInfo?.let { info ->
                    fillAdInfo(adUnitId, info, properties) { placementId, platform ->
                        setBaseInfo(placementId, platform)
                    }
                }
            }
            notifyLoaded()
        }
    }
}
