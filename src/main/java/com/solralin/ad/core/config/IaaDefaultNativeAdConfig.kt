/*
 * Bundles every setting a native ad needs (ad unit lists, placement, colours, flag and layout
 * choices, sizes) into one mostly read-only value whose constructor defaults give a ready-made
 * IaaNativeAdConfig.
 */
package com.solralin.ad.core.config

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.solralin.ad.core.R
import com.solralin.ad.core.enum_.IaaNativeAdFlagPosition
import com.solralin.ad.core.enum_.IaaNativeAdLayout
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor, so every listed property
 * travels with the object. borderShow is the only var; as a data-class constructor property,
 * changing it after construction also changes the results of equals, hashCode and copy. The
 * shimmer colour default has eight hex digits, the other colours six.
 */
@Parcelize
data class IaaDefaultNativeAdConfig(
        override val adUnitIds: List<String> = ArrayList(),
        override val highestAdUnitIds: List<String> = ArrayList(),
        override val ignoreIntervalIndexes: List<Int> = ArrayList(),
        override val ignoreInterval: Boolean = false,
        override val location: String = "",
        override val extras: Map<String, @JvmSuppressWildcards Serializable>? = null,
        override val show: Boolean = true,
        @LayoutRes override val customLayoutRes: Int? = null,
        @DrawableRes override val adFlagRes: Int = R.drawable.iaa_ic_ad_flag,
        override val textColor: String = "#000000",
        override val btnColor: String = "#8176FF",
        override val btnTextColor: String = "#FFFFFF",
        override val bgColor: String = "#FFFFFF",
        override val borderColor: String = "#8176FF",
        override  var borderShow :Boolean = true,
        override val shimmerColor: String = "#05000000",
        override val isLimitClick: Boolean = false,
        override val adFlagPosition: IaaNativeAdFlagPosition? = IaaNativeAdFlagPosition.TITLE_LEFT,
        override val shimmerShow: Boolean = true,
        override val shimmerKeep: Boolean = false,
        override val layout: IaaNativeAdLayout? = IaaNativeAdLayout.ICON_IMG_BTN,
        override val paddingHorizontal: Int = -1,
        override val mediaWidth: Int = -1,
        override val mediaHeight: Int = -1,
        override val iconRadius: Int = -1,
        override val mediaRadius: Int = -1,
        override val btnRadius: Int = -1
) : IaaNativeAdConfig
