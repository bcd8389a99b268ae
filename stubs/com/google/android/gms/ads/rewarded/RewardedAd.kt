// Stand-in for Google Mobile Ads (play-services-ads), an ad service not rebuilt here: a placeholder
// rewarded ad (the code only loads it).
package com.google.android.gms.ads.rewarded

import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.answerLoad

class RewardedAd private constructor(val responseInfo: ResponseInfo) {
    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) =
            answerLoad(callback, RewardedAd(ResponseInfo.placeholder()))
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

/** The reward a rewarded ad grants; the code reads nothing from it. */
interface RewardItem
