// Stand-in for Google Mobile Ads (play-services-ads), an ad service not rebuilt here: a placeholder
// app-open ad.
package com.google.android.gms.ads.appopen

import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenPlaceholderAd
import com.google.android.gms.ads.answerLoad

class AppOpenAd private constructor() : FullScreenPlaceholderAd() {
    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) =
            answerLoad(callback, AppOpenAd())
    }
}
