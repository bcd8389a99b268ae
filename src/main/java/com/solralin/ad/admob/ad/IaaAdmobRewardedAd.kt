/*
 * Adapts a Google Mobile Ads rewarded ad to the IaaRewardedAd base type. startLoad requests an ad;
 * AdLoadCallback stores it and calls notifyLoaded; showAdInternal then attaches ContentCallback
 * and this object as paid and reward listener before showing. Each SDK event is passed on as the
 * matching notify call of the base class.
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
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.solralin.ad.admob.ext.fillAdInfo
import com.solralin.ad.admob.ext.reportPaidInfo
import com.solralin.ad.admob.ext.toIaaAdError
import com.solralin.ad.admob.ext.toIaaLoadAdError
import com.solralin.ad.core.ad.IaaRewardedAd
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdType

/**
 * Acts as its own paid-event and reward listener, so onPaidEvent and onUserEarnedReward below
 * receive the shown ad's events.
 */
class IaaAdmobRewardedAd(adUnitId: String): IaaRewardedAd(adUnitId), OnPaidEventListener,
    OnUserEarnedRewardListener {

    init {
        mediation = IaaAdMediation.ADMOB
        type = IaaAdType.REWARDED
    }

    override fun startLoad(context: Context) {
        val adRequest = AdRequest.Builder().build()
        // Loading is asynchronous: the result arrives on a new AdLoadCallback, not as a return
        // value.
        RewardedAd.load(context, adUnitId, adRequest, AdLoadCallback())
    }

    /**
     * Set only in onAdLoaded; a failed load leaves any earlier value in place.
     */
    private var rewardedAd: RewardedAd? = null

    override fun isReady(): Boolean {
        return rewardedAd != null
    }

    /**
     * Does nothing when no ad has loaded. The callbacks are attached just before show, so
     * show-time events, revenue and the reward reach this instance.
     */
    override fun showAdInternal(activity: Activity) {
        rewardedAd?.let {
            it.fullScreenContentCallback = ContentCallback()
            it.onPaidEventListener = this
            it.show(activity, this)
        }
    }

    inner class AdLoadCallback : RewardedAdLoadCallback() {

        override fun onAdLoaded(rewardedAd: RewardedAd) {
            // fillAdInfo runs and the ad is stored before notifyLoaded, so listeners reacting to
            // the load already find isReady true.
            this@IaaAdmobRewardedAd.fillAdInfo(adUnitId, rewardedAd.responseInfo, properties, ::setBaseInfo)
            this@IaaAdmobRewardedAd.rewardedAd = rewardedAd
            notifyLoaded()
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // Only maps the SDK error to the library's error type; rewardedAd is left untouched.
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
            // Shown is reported on the SDK impression, not when show is called.
            notifyShown()
        }
    }

    override fun onPaidEvent(value: AdValue) {
        // Paid info is set before notifyPaid, so listeners read the new value.
        value.reportPaidInfo(::setPaidInfo)
        notifyPaid()
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // The type and amount in rewardItem are not passed on; only the fact of a reward is
        // reported.
        notifyRewarded()
    }
}
