/*
 * Holds the settings for one native ad slot: which ad unit IDs to load, where the slot is, and how
 * it is drawn (colours, radii, sizes, layout, ad-flag icon and position, shimmer). Each property
 * overrides a member of IaaNativeAdConfig, so code typed against that interface reads these
 * values.
 */
package com.belritec.flashlight.tools.ui.bean

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.belritec.flashlight.tools.R
import com.solralin.ad.core.config.IaaNativeAdConfig
import com.solralin.ad.core.enum_.IaaNativeAdFlagPosition
import com.solralin.ad.core.enum_.IaaNativeAdLayout
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomNativeAdConfig(
    override val adUnitIds: List<String> = arrayListOf(),
    override val highestAdUnitIds: List<String> = arrayListOf(),
    override val ignoreIntervalIndexes: List<Int> = arrayListOf(),
    override val ignoreInterval: Boolean = false,
    override val location: String = "",

    override val show: Boolean = true,
    @LayoutRes override val customLayoutRes: Int? = null,
    @DrawableRes override val adFlagRes: Int = R.drawable.ic_ad_flag,
    override val textColor: String = "#FFFFFF",
    override val btnColor: String = "#E77421",
    override val btnTextColor: String = "#FFFFFF",
    override val bgColor: String = "#F8F8F8",
    override val borderColor: String = "#F8F8F8",
    override var borderShow: Boolean = true,
    override val shimmerColor: String = "#334674AE",
    override val isLimitClick: Boolean = false,
    override val adFlagPosition: IaaNativeAdFlagPosition = IaaNativeAdFlagPosition.TOP,
    override val shimmerShow: Boolean = false,
    override val shimmerKeep: Boolean = false,
    override val layout: IaaNativeAdLayout = IaaNativeAdLayout.ICON_IMG_BTN,
    override val paddingHorizontal: Int = -1,
    override val mediaWidth: Int = -1,
    override val mediaHeight: Int = -1,
    override val iconRadius: Int = -1,
    override val mediaRadius: Int = -1,
    override val btnRadius: Int = 10,
    override val extras: Map<String, Serializable>? = null,
) : IaaNativeAdConfig
