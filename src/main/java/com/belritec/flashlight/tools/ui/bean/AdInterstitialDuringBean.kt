package com.belritec.flashlight.tools.ui.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//插屏广告配置
@Parcelize
data class AdInterstitialDuringBean(
    val id: String = "ad_interstitial_control_config_default",
    val value: MutableMap<String, Long> = hashMapOf()
) : Parcelable
