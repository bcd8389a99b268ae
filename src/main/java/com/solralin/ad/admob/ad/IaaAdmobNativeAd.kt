/*
 * Loads an AdMob native ad and renders it into a caller-supplied container as a NativeAdView built
 * from a configurable layout. In startLoad, the AdLoader's native callback records response info,
 * hooks up revenue reporting, stores the ad and calls notifyLoaded. NativeAdListener forwards load
 * failures, clicks, closes and impressions to the base class. isReady turns true once an ad is
 * stored, and onRenderNative does nothing until then. createNativeAdView inflates the configured
 * layout, fills whichever known child views it contains with the ad's assets, and registers them
 * with the NativeAdView so the SDK can track them.
 */
package com.solralin.ad.admob.ad

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.solralin.ad.admob.ext.fillAdInfo
import com.solralin.ad.admob.ext.reportPaidInfo
import com.solralin.ad.admob.ext.toIaaLoadAdError
import com.solralin.ad.core.R
import com.solralin.ad.core.ad.IaaNativeAd
import com.solralin.ad.core.config.IaaNativeAdConfig
import com.solralin.ad.core.enum_.IaaNativeAdFlagPosition
import com.solralin.ad.core.ext.createAdBackground
import com.solralin.ad.core.view.RatingBarView
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdType
import com.solralin.base.ext.setBtnColor
import kotlin.math.roundToInt
import xyz.peridy.shimmerlayout.ShimmerLayout

class IaaAdmobNativeAd(adUnitId: String) : IaaNativeAd(adUnitId), OnPaidEventListener {
    private var adLoader: AdLoader? = null
    private var nativeAd: NativeAd? = null

    /**
     * Every child view is looked up by id and may be null, so a layout can leave any of them out
     * and the matching block is skipped. Sizes and radii use a negative value to mean "keep the
     * layout's own value": a padding of -1 leaves the container padding alone, while 16 sets both
     * horizontal sides to 16 px. Color.parseColor throws IllegalArgumentException if textColor or
     * btnTextColor is not a color string such as "#FFFFFF".
     */
    private fun createNativeAdView(context: Context, nativeAd: NativeAd, config: IaaNativeAdConfig): NativeAdView {
        val isCustomLayout = config.isCustomLayout
        val adFlagRes = config.adFlagRes
        val layoutRes = config.layoutRes
        val textColor = config.textColor
        val btnColor = config.btnColor
        val btnTextColor = config.btnTextColor
        val limitClick = config.isLimitClick
        val position = config.adFlagPosition
        val padding = config.paddingHorizontalPx(context)
        val mediaWidthPx = config.mediaWidthPx(context)
        val mediaHeightPx = config.mediaHeightPx(context)
        val iconRadius = config.iconRadiusPx(context)
        val mediaRadius = config.mediaRadiusPx(context)
        val btnRadius = config.btnRadiusPx(context)

        val adView = NativeAdView(context)
        val adMedia = MediaView(context)
        val contentView = LayoutInflater.from(context).inflate(layoutRes, null)

        val adShimmer: ShimmerLayout? =
            contentView.findViewById(R.id.iaa_shimmer_layout)
        val adContainer: ViewGroup? =
            contentView.findViewById(R.id.iaa_native_ad_container)
        val adFlagTop: ImageView? =
            contentView.findViewById(R.id.iaa_native_ad_top_flag)
        val adFlagTitle: ImageView? =
            contentView.findViewById(R.id.iaa_native_ad_title_flag)
        val adTextTitle: TextView? =
            contentView.findViewById(R.id.iaa_native_ad_title)
        val adTextBody: TextView? =
            contentView.findViewById(R.id.iaa_native_ad_body)
        val adIcon: CardView? =
            contentView.findViewById(R.id.iaa_native_ad_icon)
        val adButton: MaterialButton? =
            contentView.findViewById(R.id.iaa_native_ad_btn)
        val adMediaCard: CardView? =
            contentView.findViewById(R.id.iaa_native_ad_media)
        val adRating: FrameLayout? =
            contentView.findViewById(R.id.iaa_native_ad_star)

        adView.addView(contentView)

        adShimmer?.visibility = View.GONE

        adContainer?.run {
            if (padding >= 0) {
                setPadding(padding, paddingTop, padding, paddingBottom)
            }
            background = config.createAdBackground(context)
        }

        // Custom layouts keep their flag views as designed. For built-in layouts exactly one flag
        // view shows adFlagRes: the top one for TOP, the title one for any other position.
        if (!isCustomLayout) {
            if (position == IaaNativeAdFlagPosition.TOP) {
                adFlagTop?.setImageResource(adFlagRes)
                adFlagTop?.visibility = View.VISIBLE
                adFlagTitle?.visibility = View.GONE
            } else {
                adFlagTitle?.setImageResource(adFlagRes)
                adFlagTitle?.visibility = View.VISIBLE
                adFlagTop?.visibility = View.GONE
            }
        }

        adTextTitle?.run {
            text = nativeAd.headline
            // With isLimitClick set, the title is disabled, so a tap on it is not handled as a
            // click; the body below gets the same treatment.
            isEnabled = !limitClick
            background = null
            setTextColor(Color.parseColor(textColor))
            adView.headlineView = this
        }
        adTextBody?.run {
            text = nativeAd.body
            isEnabled = !limitClick
            background = null
            setTextColor(Color.parseColor(textColor))
            adView.bodyView = this
        }

        adIcon?.run {
            // The icon image is created in code and registered as iconView; a missing icon
            // drawable leaves it empty rather than failing.
            val imageView = AppCompatImageView(context)
            imageView.id = R.id.iaa_native_ad_icon_image
            imageView.setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView = imageView
            if (iconRadius >= 0f) {
                radius = iconRadius
            }
            setCardBackgroundColor(null)
            addView(imageView)
        }

        adButton?.run {
            text = nativeAd.callToAction
            setBtnColor(btnColor)
            setTextColor(Color.parseColor(btnTextColor))
            if (btnRadius >= 0) {
                cornerRadius = btnRadius
            }
            adView.callToActionView = this
        }

        // The MediaView is attached only when the layout has a media card. Its width and height
        // come from the config when non-negative: a mediaHeightPx of 0 collapses it, while -1
        // keeps the layout's size.
        adMediaCard?.run {
            adMedia.imageScaleType = ImageView.ScaleType.CENTER_CROP
            adView.mediaView = adMedia
            if (mediaRadius >= 0f) {
                radius = mediaRadius
            }
            setCardBackgroundColor(null)
            val lp = layoutParams
            if (mediaWidthPx >= 0) {
                lp.width = mediaWidthPx
            }
            if (mediaHeightPx >= 0) {
                lp.height = mediaHeightPx
            }
            layoutParams = lp
            addView(adMedia)
        }

        adRating?.run {
            val starCount = nativeAd.starRating
            // Only a positive rating is drawn, rounded to whole stars (4.5 becomes 5, 4.2 becomes
            // 4); a missing or zero rating hides the container.
            if (starCount != null && starCount > 0.0) {
                val rating = RatingBarView(context)
                rating.setStar(starCount.roundToInt())
                addView(rating)
            } else {
                visibility = View.GONE
            }
        }
        // setNativeAd is called last, after every asset view is registered, so the SDK binds the
        // ad to the full set of views.
        adView.setNativeAd(nativeAd)
        return adView
    }

    override fun onRenderNative(
        context: Context,
        adConfig: IaaNativeAdConfig,
        group: ViewGroup?
    ) {
        // A new view is built on each call. It is detached from any existing parent and replaces
        // whatever the group held; with a null group the view is built but not attached.
        nativeAd?.run {
            adView = createNativeAdView(context, this, adConfig)
            adView?.run {
                parent?.run {
                    if (this is ViewGroup) {
                        removeView(adView)
                    }
                }
            }
            group?.removeAllViews()
            group?.addView(adView)
        }
    }

    override fun destroy() {
        super.destroy()
        nativeAd?.destroy()
    }

    override fun startLoad(context: Context) {
        val adRequest = AdRequest.Builder().build()
        AdLoader.Builder(context, adUnitId)
            .forNativeAd {
                it.responseInfo?.run {
                    this@IaaAdmobNativeAd.fillAdInfo(
                        adUnitId,
                        this,
                        properties,
                        ::setBaseInfo
                    )
                }
                it.onPaidEventListener = this@IaaAdmobNativeAd
                nativeAd = it
                notifyLoaded()
            }
            .withAdListener(NativeAdListener())
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .run {
                adLoader = this
                loadAd(adRequest)
            }
    }

    override fun isReady(): Boolean = nativeAd != null

    /**
     * Revenue values are stored through setPaidInfo before notifyPaid is called.
     */
    override fun onPaidEvent(value: AdValue) {
        value.reportPaidInfo { revenue, precision, currency ->
            setPaidInfo(revenue, precision, currency)
        }
        notifyPaid()
    }

    /**
     * Success is handled in the forNativeAd callback, so this listener covers only load failures
     * and the later click, close and impression events.
     */
    private inner class NativeAdListener : AdListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            notifyClicked()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            notifyClosed()
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            notifyLoadFailed(loadAdError.toIaaLoadAdError())
        }

        override fun onAdImpression() {
            super.onAdImpression()
            notifyShown()
        }
    }

    init {
        mediation = IaaAdMediation.ADMOB
        type = IaaAdType.NATIVE
    }
}
