// Stand-in for Google Mobile Ads (play-services-ads), an ad service not rebuilt here: a placeholder
// interstitial ad.
package com.google.android.gms.ads.interstitial

import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenPlaceholderAd
import com.google.android.gms.ads.answerLoad

class InterstitialAd private constructor() : FullScreenPlaceholderAd() {
    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            answerLoad(callback, InterstitialAd())
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
