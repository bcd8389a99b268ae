// Stand-in for Google Mobile Ads (play-services-ads), an ad service not rebuilt here: the callbacks of a
// full-screen placeholder ad; show() reports shown (impression), a paid event of 0, a rewarded format's reward,
// then dismissed.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
}

/** A full-screen placeholder ad: shown, paid 0, [earned] (a rewarded format's reward), then dismissed, on the main thread. */
abstract class FullScreenPlaceholderAd internal constructor() {
    val responseInfo: ResponseInfo = ResponseInfo.placeholder()
    var fullScreenContentCallback: FullScreenContentCallback? = null
    var onPaidEventListener: OnPaidEventListener? = null

    fun show(activity: android.app.Activity, earned: () -> Unit = {}) {
        mainHandler.post {
            fullScreenContentCallback?.onAdImpression()
            onPaidEventListener?.onPaidEvent(AdValue.ZERO)
            earned()
            fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }
}
