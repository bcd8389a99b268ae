// Stand-in for Google Mobile Ads (play-services-ads), an ad service not rebuilt here: a placeholder
// rewarded interstitial ad, shown like the others, that grants its reward before it is dismissed.
package com.google.android.gms.ads.rewardedinterstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenPlaceholderAd
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.answerLoad
import com.google.android.gms.ads.rewarded.RewardItem

class RewardedInterstitialAd private constructor() : FullScreenPlaceholderAd() {
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
        show(activity) { listener.onUserEarnedReward(object : RewardItem {}) }

    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedInterstitialAdLoadCallback) =
            answerLoad(callback, RewardedInterstitialAd())
    }
}

abstract class RewardedInterstitialAdLoadCallback : AdLoadCallback<RewardedInterstitialAd>()
