/*
 * Adapts a Google Mobile Ads app-open ad to the IaaAppOpenAd base class. startLoad requests an ad.
 * AdLoadCallback fills base info, keeps the loaded ad (which makes isReady true) and calls
 * notifyLoaded, or reports the converted error. showAdInternal attaches ContentCallback and the
 * paid listener before showing, so clicks, dismissal, show failures and impressions reach the base
 * notify methods. Paid events store revenue through setPaidInfo before notifyPaid.
 */
package com.solralin.ad.admob.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.solralin.ad.admob.ext.fillAdInfo
import com.solralin.ad.admob.ext.reportPaidInfo
import com.solralin.ad.admob.ext.toIaaAdError
import com.solralin.ad.admob.ext.toIaaLoadAdError
import com.solralin.ad.core.ad.IaaAppOpenAd
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdType

class IaaAdmobAppOpenAd(
    adUnitId: String
) : IaaAppOpenAd(adUnitId), OnPaidEventListener {

    /**
     * Tags the instance with its mediation and format for the base class.
     */
    init {
        mediation = IaaAdMediation.ADMOB
        type = IaaAdType.APP_OPEN
    }

    private var appOpenAd: AppOpenAd? = null

    /**
     * Does nothing if no ad has loaded; the callbacks are attached before show so events from this
     * display are not missed.
     */
    override fun showAdInternal(activity: Activity, container: ViewGroup?) {
        appOpenAd?.let {
            it.fullScreenContentCallback = ContentCallback()
            it.onPaidEventListener = this
            it.show(activity)
        }
    }

    /**
     * The result arrives later through AdLoadCallback; this method stores nothing itself.
     */
    override fun startLoad(context: Context) {
        val request = AdRequest.Builder().build()
        AppOpenAd.load(context, adUnitId, request, AdLoadCallback())
    }

    override fun isReady(): Boolean = appOpenAd != null

    /**
     * Revenue fields are set before notifyPaid so listeners that read them see this event's
     * values.
     */
    override fun onPaidEvent(value: AdValue) {
        value.reportPaidInfo { revenue, precision, currency ->
            setPaidInfo(revenue, precision, currency)
        }
        notifyPaid()
    }

    private inner class AdLoadCallback : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdLoaded(appOpenAd: AppOpenAd) {
            // Base info is filled before the ad is stored and notifyLoaded runs, so load listeners
            // can already read it.
            fillAdInfo(adUnitId, appOpenAd.responseInfo, properties) { placementId, platform ->
                setBaseInfo(placementId, platform)
            }
            this@IaaAdmobAppOpenAd.appOpenAd = appOpenAd
            notifyLoaded()
        }

        /**
         * A failed load leaves any previously stored ad in place.
         */
        override fun onAdFailedToLoad(error: LoadAdError) {
            notifyLoadFailed(error.toIaaLoadAdError())
        }
    }

    private inner class ContentCallback : FullScreenContentCallback() {
        override fun onAdClicked() {
            super.onAdClicked()
            notifyClicked()
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            notifyClosed()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            notifyShowFailed(adError.toIaaAdError())
        }

        /**
         * Shown is reported on the SDK's impression event, not when show is called.
         */
        override fun onAdImpression() {
            super.onAdImpression()
            notifyShown()
        }
    }
}
