/*
 * Builds native ad views from an IaaNativeAdConfig. createNativeAdView inflates the configured
 * layout, colours its shimmer, pads the ad container and shows one flag view, and it uses
 * createAdBackground to recolour the layered background behind the placeholder. dpToPx converts dp
 * through app dimension resources named dp_N when one exists, and otherwise through a computed
 * conversion. isWithinInterval checks whether two timestamps are at most a given gap apart.
 */
package com.solralin.ad.core.ext

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.solralin.ad.core.R
import com.solralin.ad.core.config.IaaNativeAdConfig
import com.solralin.ad.core.enum_.IaaNativeAdFlagPosition
import com.solralin.base.ext.dpToPxFloat
import com.solralin.base.ext.dpToPxInt

import xyz.peridy.shimmerlayout.ShimmerLayout

/**
 * createAdBackground
 *
 * @receiver IaaNativeAdConfig
 * @param context Context
 * @return Drawable
 */
fun IaaNativeAdConfig.createAdBackground(context: Context): Drawable {
    // mutate() gives this ad its own drawable state, so recolouring it leaves other ads' backgrounds
    // as they were.
    val adBgDrawable = ContextCompat.getDrawable(context, R.drawable.iaa_bg_native_ad)?.mutate()
    // The background resource is a layer list with the stroke layer at index 0 and the fill layer
    // at index 1.
    val bgLayerDrawable = adBgDrawable as LayerDrawable
    try {
        val gradientDrawableItemBg = bgLayerDrawable.getDrawable(1) as GradientDrawable
        val gradientDrawableItemStroke = bgLayerDrawable.getDrawable(0) as GradientDrawable
        // The stroke is 1dp wide; when borderShow is false, it takes bgColor so that no border is
        // visible.
        gradientDrawableItemStroke.setStroke(dpToPxInt(1), Color.parseColor(if (borderShow) borderColor else bgColor))
        gradientDrawableItemBg.setColor(Color.parseColor(bgColor))
    } catch (e: Exception) {
    }
    return adBgDrawable
}

/**
 * Looks up a dimen named "dp_<value>" (12 becomes "dp_12"); it returns 0 when no such resource
 * exists or the lookup throws.
 */
private fun getDpDimenId(value: Int, context: Context): Int {
    val id: Int
    try {
        val dpString = "dp_${value}"
        id = context.resources.getIdentifier(dpString, "dimen", context.packageName)
    } catch (e: Exception) {
        e.printStackTrace()
        return 0
    }
    return id
}

fun Int.dpToPx(context: Context): Float {
    val dpDimenId = getDpDimenId(this, context)
    // A resource id of 0 means no dp_N dimen exists, so the value falls back to dpToPxFloat.
    return if (dpDimenId != 0) {
        context.resources.getDimension(dpDimenId)
    } else {
        dpToPxFloat(this)
    }
}

/**
 * createNativeAdView
 *
 * @receiver IaaNativeAdConfig
 * @param context Context
 * @return View
 */
fun IaaNativeAdConfig.createNativeAdView(context: Context): View {
    val isCustomLayout = this@createNativeAdView.isCustomLayout
    val nativeLayoutRes = this@createNativeAdView.layoutRes
    val adFlagRes = this@createNativeAdView.adFlagRes
    val adFlagPosition = this@createNativeAdView.adFlagPosition
    val paddingHorizontalPx = this@createNativeAdView.paddingHorizontalPx(context)
    // Inflating with a null parent means the root's XML layout params are not applied, so the
    // caller must size the view when adding it.
    val nativeAdContainer = LayoutInflater.from(context).inflate(nativeLayoutRes, null)
    val shimmerLayout = nativeAdContainer.findViewById<ShimmerLayout>(R.id.iaa_shimmer_layout)
    val shimmerPlaceholder = nativeAdContainer.findViewById<View>(R.id.iaa_shimmer_layout_placeholder)
    val nativeAdViewFromXml = nativeAdContainer.findViewById<ViewGroup>(R.id.iaa_native_ad_container)
    val topAdFlag = nativeAdContainer.findViewById<ImageView>(R.id.iaa_native_ad_top_flag)
    val titleAdFlag = nativeAdContainer.findViewById<ImageView>(R.id.iaa_native_ad_title_flag)
    // 属性
    shimmerLayout?.setShimmerColor(Color.parseColor(this.shimmerColor))
    // Every layout used here must contain iaa_shimmer_layout_placeholder, or the !! throws.
    shimmerPlaceholder!!.background = createAdBackground(context)
    // A negative horizontal padding keeps the padding set in the XML.
    if (nativeAdViewFromXml != null && paddingHorizontalPx >= 0) {
        nativeAdViewFromXml.setPadding(paddingHorizontalPx, nativeAdViewFromXml.paddingTop, paddingHorizontalPx, nativeAdViewFromXml.paddingBottom)
    }
    // Custom layouts manage their own flag views, so both flags are left as inflated.
    if (!isCustomLayout) {
        // Any position other than TOP, which means TITLE_LEFT, shows the title flag and hides the
        // top one.
        when (adFlagPosition) {
            IaaNativeAdFlagPosition.TOP -> {
                topAdFlag?.setImageResource(adFlagRes)
                topAdFlag?.visibility = View.VISIBLE
                titleAdFlag?.visibility = View.GONE
            }

            else -> {
                titleAdFlag?.setImageResource(adFlagRes)
                titleAdFlag?.visibility = View.VISIBLE
                topAdFlag?.visibility = View.GONE
            }
        }
    }
    return nativeAdContainer
}

/**
 * The gap is an absolute difference, so argument order does not matter, and the bound is
 * inclusive: with interval 1000, the times 5000 and 4000 give 1000 and return true.
 */
fun isWithinInterval(interval: Long, time1: Long, time2: Long): Boolean {
    val duration = Math.abs(time1 - time2)
    return duration <= interval
}
