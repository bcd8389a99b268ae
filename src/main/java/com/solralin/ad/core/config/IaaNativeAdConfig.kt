package com.solralin.ad.core.config

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.solralin.ad.core.enum_.IaaNativeAdFlagPosition
import com.solralin.ad.core.enum_.IaaNativeAdLayout
import com.solralin.ad.core.ext.dpToPx

interface IaaNativeAdConfig : IaaAdConfig {

    /** Layout style variant */
    val layout: IaaNativeAdLayout?

    /** Custom layout if set, else the layout's resource, defaulting to ICON_IMG_BTN */
    val layoutRes: Int
        get() = customLayoutRes ?: layout?.res ?: IaaNativeAdLayout.ICON_IMG_BTN.res

    /** Info container horizontal padding, in dp */
    val paddingHorizontal: Int

    /** Show shimmer effect */
    val shimmerShow: Boolean

    /** Keep shimmer visible */
    val shimmerKeep: Boolean

    /** Corner radius for icon, in dp */
    val iconRadius: Int

    /** Media width, in dp */
    val mediaWidth: Int

    /** Media height, in dp */
    val mediaHeight: Int

    /** Media corner radius, in dp */
    val mediaRadius: Int

    /** Background color */
    val bgColor: String

    /** Text color */
    val textColor: String

    /** Show/hide border */
    var borderShow: Boolean

    /** Border color */
    val borderColor: String

    /** Ad flag position */
    val adFlagPosition: IaaNativeAdFlagPosition?

    /** Button background color */
    val btnColor: String

    /** Button text color */
    val btnTextColor: String

    /** Button corner radius, in dp */
    val btnRadius: Int

    /** Shimmer effect color */
    val shimmerColor: String

    /** Limit clickable area */
    val isLimitClick: Boolean

    // -----------------------------
    // CONVERSION HELPERS
    // -----------------------------

    fun iconRadiusPx(context: Context) =
        if (iconRadius < 0) -1f else iconRadius.dpToPx(context)

    /**
     * A negative width returns the -1 sentinel unconverted; otherwise it is clamped to 80..200 dp
     * first, so 300 becomes 200 dp.
     */
    fun mediaWidthPx(context: Context) =
        if (mediaWidth < 0) -1 else mediaWidth.coerceIn(80, 200).dpToPx(context).toInt()

    /**
     * Same sentinel rule; height is clamped to 76..150 dp, so 40 becomes 76 dp before conversion.
     */
    fun mediaHeightPx(context: Context) =
        if (mediaHeight < 0) -1 else mediaHeight.coerceIn(76, 150).dpToPx(context).toInt()

    /**
     * Negative gives -1f; unlike the media size, the radius is not clamped.
     */
    fun mediaRadiusPx(context: Context) =
        if (mediaRadius < 0) -1f else mediaRadius.dpToPx(context)

    /**
     * No negative check or clamp here, so any value is converted as given.
     */
    fun paddingHorizontalPx(context: Context) =
        paddingHorizontal.dpToPx(context).toInt()

    /**
     * Negative gives an Int -1 rather than -1f; the pixel result is truncated by toInt.
     */
    fun btnRadiusPx(context: Context) =
        if (btnRadius < 0) -1 else btnRadius.dpToPx(context).toInt()

    /** Resource ID for a custom layout (optional) */
    @get:LayoutRes
    val customLayoutRes: Int?

    val isCustomLayout: Boolean
        get() = customLayoutRes != null

    /** Drawable resource for the ad flag */
    @get:DrawableRes
    val adFlagRes: Int
}
