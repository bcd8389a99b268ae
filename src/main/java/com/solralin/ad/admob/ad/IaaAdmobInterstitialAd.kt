/*
 * Wraps an AdMob interstitial behind the shared IaaInterstitialAd contract. startLoad requests an
 * ad with a default AdRequest, and AdLoadCallback handles the result. On success it records the
 * response info, stores the loaded InterstitialAd (which makes isReady true) and calls
 * notifyLoaded; on failure it maps the error into notifyLoadFailed. onShowInterstitial then
 * attaches ContentCallback and this object as the paid listener before showing, so click, close,
 * impression, show-failure and revenue events all go to the base class notify methods.
 */
package com.solralin.ad.admob.ad

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.solralin.ad.admob.ext.fillAdInfo
import com.solralin.ad.admob.ext.reportPaidInfo
import com.solralin.ad.admob.ext.toIaaAdError
import com.solralin.ad.admob.ext.toIaaLoadAdError
import com.solralin.ad.core.ad.IaaInterstitialAd
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdType

class IaaAdmobInterstitialAd(adUnitId: String) : IaaInterstitialAd(adUnitId),
    OnPaidEventListener {
    private var interstitialAd: InterstitialAd? = null
    /**
     * Does nothing when no ad has loaded yet. The callbacks are set right before show so that
     * every event from this display reaches this instance.
     */
    override fun onShowInterstitial(activity: Activity) {
        interstitialAd?.run {
            fullScreenContentCallback = ContentCallback()
            onPaidEventListener = this@IaaAdmobInterstitialAd
            show(activity)
        }
    }

    override fun startLoad(context: Context) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            adUnitId,
            adRequest,
            AdLoadCallback()
        )
    }

    override fun isReady(): Boolean = interstitialAd != null

    /**
     * The revenue values go to setPaidInfo first, so they are stored before notifyPaid runs.
     */
    override fun onPaidEvent(value: AdValue) {
        value.reportPaidInfo { revenue, precision, currency ->
            setPaidInfo(revenue, precision, currency)
        }
        notifyPaid()
    }

    internal inner class AdLoadCallback : InterstitialAdLoadCallback() {
        /**
         * Ad info is filled before the ad is stored and notifyLoaded is called, so anything
         * reacting to the load sees the response details and a true isReady.
         */
        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            this@IaaAdmobInterstitialAd.fillAdInfo(
                adUnitId,
                interstitialAd.responseInfo,
                properties,
                ::setBaseInfo
            )
            this@IaaAdmobInterstitialAd.interstitialAd = interstitialAd
            notifyLoaded()
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            notifyLoadFailed(loadAdError.toIaaLoadAdError())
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

        override fun onAdImpression() {
            super.onAdImpression()
            notifyShown()
        }
    }

    init {
        mediation = IaaAdMediation.ADMOB
        type = IaaAdType.INTERSTITIAL
    }
}
