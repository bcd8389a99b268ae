// Stand-in for Google Mobile Ads (play-services-ads), an ad service not rebuilt here: a placeholder
// rewarded ad, shown like the others, that grants its reward before it is dismissed.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenPlaceholderAd
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.answerLoad

class RewardedAd private constructor() : FullScreenPlaceholderAd() {
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
        show(activity) { listener.onUserEarnedReward(object : RewardItem {}) }

    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) =
            answerLoad(callback, RewardedAd())
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

/** The reward a rewarded ad grants; the code reads nothing from it. */
interface RewardItem
