/*
 * Adapts a Google Mobile Ads rewarded interstitial ad to the IaaRewardedInterstitialAd base type,
 * mirroring the rewarded adapter. startLoad starts an asynchronous request whose outcome reaches
 * AdLoadCallback, which keeps the loaded ad. showAdInternal registers ContentCallback and this
 * object for revenue and reward. SDK lifecycle events are then forwarded as the base class's
 * notify calls.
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
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.solralin.ad.admob.ext.fillAdInfo
import com.solralin.ad.admob.ext.reportPaidInfo
import com.solralin.ad.admob.ext.toIaaAdError
import com.solralin.ad.admob.ext.toIaaLoadAdError
import com.solralin.ad.core.ad.IaaRewardedInterstitialAd
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdType

/**
 * Implements the SDK paid and reward listener interfaces so the shown ad can report to this
 * instance directly.
 */
class IaaAdmobRewardedInterstitialAd(adUnitId: String): IaaRewardedInterstitialAd(adUnitId), OnPaidEventListener,
    OnUserEarnedRewardListener {

    init {
        mediation = IaaAdMediation.ADMOB
        // Set in init so mediation and type hold from construction on.
        type = IaaAdType.REWARDED_INTERSTITIAL
    }

    override fun startLoad(context: Context) {
        val adRequest = AdRequest.Builder().build()
        // A default AdRequest with no extras is used; each call creates a new AdLoadCallback.
        RewardedInterstitialAd.load(context, adUnitId, adRequest, AdLoadCallback())
    }

    /**
     * Null until a load succeeds, which is all isReady checks.
     */
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null

    override fun isReady(): Boolean {
        return rewardedInterstitialAd != null
    }

    /**
     * Does nothing when no ad has loaded. The callbacks are attached just before show, so
     * show-time events, revenue and the reward reach this instance.
     */
    override fun showAdInternal(activity: Activity) {
        rewardedInterstitialAd?.let {
            it.fullScreenContentCallback = ContentCallback()
            it.onPaidEventListener = this
            it.show(activity, this)
        }
    }

    inner class AdLoadCallback : RewardedInterstitialAdLoadCallback() {

        override fun onAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
            // Ad info is filled from the response before the ad is stored and notifyLoaded runs,
            // so listeners see a ready instance.
            this@IaaAdmobRewardedInterstitialAd.fillAdInfo(
                adUnitId, rewardedInterstitialAd.responseInfo, properties, ::setBaseInfo
            )
            this@IaaAdmobRewardedInterstitialAd.rewardedInterstitialAd = rewardedInterstitialAd
            notifyLoaded()
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // A failed load does not clear rewardedInterstitialAd.
            notifyLoadFailed(loadAdError.toIaaLoadAdError())
        }

    }

    /**
     * Each override calls super first, then forwards the event to the base class.
     */
    private inner class ContentCallback : FullScreenContentCallback() {

        override fun onAdClicked() {
            super.onAdClicked()
            notifyClicked()
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            // Dismissal of the full-screen ad is reported as closed.
            notifyClosed()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            notifyShowFailed(adError.toIaaAdError())
        }

        override fun onAdImpression() {
            super.onAdImpression()
            // Shown follows the SDK impression rather than the show call.
            notifyShown()
        }
    }

    override fun onPaidEvent(value: AdValue) {
        // setPaidInfo is filled before notifyPaid so the revenue is available to listeners.
        value.reportPaidInfo(::setPaidInfo)
        notifyPaid()
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Ignores the reward details in rewardItem; only notifyRewarded is raised.
        notifyRewarded()
    }

}
