// Stand-in for Google Mobile Ads (play-services-ads), an ad service not rebuilt here: a banner view that
// loads a plain placeholder banner (a line of text saying so) and, once on screen, reports an impression and a
// paid event of 0.
package com.google.android.gms.ads

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdSize(val width: Int, val height: Int) {
    companion object {
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    var onPaidEventListener: OnPaidEventListener? = null
    var responseInfo: ResponseInfo? = null
        private set
    private var adSize = AdSize(320, 50)
    private var seen = false

    fun setAdSize(size: AdSize) { adSize = size }

    fun loadAd(request: AdRequest) {
        mainHandler.post {
            removeAllViews()
            val text = TextView(context).apply { text = "Placeholder banner ad"; gravity = Gravity.CENTER }
            addView(text, LayoutParams(LayoutParams.MATCH_PARENT, (adSize.height * resources.displayMetrics.density).toInt()))
            responseInfo = ResponseInfo.placeholder()
            adListener?.onAdLoaded()
            if (isAttachedToWindow) onShown()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (responseInfo != null) onShown()
    }

    private fun onShown() {
        if (seen) return
        seen = true
        adListener?.onAdImpression()
        onPaidEventListener?.onPaidEvent(AdValue.ZERO)
    }

    fun destroy() = removeAllViews()
}
