// Stand-in for Google Mobile Ads (play-services-ads), an ad service not rebuilt here: a placeholder native
// ad whose headline, body and button text say it is a placeholder, and the views it is bound into; once its view is
// on screen it reports an impression and a paid event of 0.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

class NativeAd internal constructor(private val listener: AdListener?) {
    val headline = "Placeholder ad"
    val body = "A placeholder stands here for an ad: no ad service is built in."
    val callToAction = "Placeholder"
    val icon: Image? = null
    val starRating: Double? = null
    val responseInfo: ResponseInfo? = ResponseInfo.placeholder()
    var onPaidEventListener: OnPaidEventListener? = null
    private var seen = false

    internal fun onShown() {
        if (seen) return
        seen = true
        listener?.onAdImpression()
        onPaidEventListener?.onPaidEvent(AdValue.ZERO)
    }

    fun destroy() {}

    abstract class Image {
        abstract val drawable: Drawable?
        abstract val uri: Uri?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun build() = NativeAdOptions()
    }
}

class MediaView(context: Context) : FrameLayout(context) {
    var imageScaleType: ImageView.ScaleType? = null
}

class NativeAdView(context: Context) : FrameLayout(context) {
    var headlineView: View? = null
    var bodyView: View? = null
    var iconView: View? = null
    var callToActionView: View? = null
    var mediaView: MediaView? = null
    private var nativeAd: NativeAd? = null

    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
        if (isAttachedToWindow) ad.onShown()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        nativeAd?.onShown()
    }
}
