// Stand-in for Google Mobile Ads (play-services-ads), an ad service not rebuilt here: the values, errors,
// response info and listeners that the placeholder ads hand to their callers.
package com.google.android.gms.ads

import android.os.Bundle
import java.util.UUID

/** A paid event; the placeholder ads always report a value of 0. */
class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long) {
    internal companion object { val ZERO = AdValue(0, "USD", 0L) }
}

fun interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem)
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

/** The placeholder ads are served by the AdMob network itself, under the ad unit id asked for. */
class ResponseInfo internal constructor(val responseId: String?, val loadedAdapterResponseInfo: AdapterResponseInfo?) {
    internal companion object {
        fun placeholder() = ResponseInfo(UUID.randomUUID().toString(), AdapterResponseInfo(
            "com.google.ads.mediation.admob.AdMobAdapter", "", "AdMob Network", "", "", Bundle()))
    }
}

class AdapterResponseInfo internal constructor(
    val adapterClassName: String,
    val adSourceId: String,
    val adSourceName: String,
    val adSourceInstanceId: String,
    val adSourceInstanceName: String,
    val credentials: Bundle,
)

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

/** Answers a load on the main thread with the placeholder ad. */
internal fun <AdT> answerLoad(callback: AdLoadCallback<AdT>, ad: AdT) {
    mainHandler.post { callback.onAdLoaded(ad) }
}

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
}
