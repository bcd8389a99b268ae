// Stand-in for Google Mobile Ads (play-services-ads), an ad service not rebuilt here: a placeholder
// rewarded interstitial ad (the code only loads it).
package com.google.android.gms.ads.rewardedinterstitial

import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.answerLoad

class RewardedInterstitialAd private constructor(val responseInfo: ResponseInfo) {
    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedInterstitialAdLoadCallback) =
            answerLoad(callback, RewardedInterstitialAd(ResponseInfo.placeholder()))
    }
}

abstract class RewardedInterstitialAdLoadCallback : AdLoadCallback<RewardedInterstitialAd>()
