package com.belritec.flashlight.tools.ui.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Remote config "admob_native_ad_config": one native ad slot per screen or dialog. value is null until parsed,
 * so readers fall back on Value(), whose slots carry the placeholder unit and a location named after the slot.
 * The slots are CustomNativeAdConfig, a concrete class Gson can build, with the app's own look as defaults.
 */
@Parcelize
data class NativeAdConfigBean(
    val id: String = "native_ad_config_default",
    val value: Value? = null,
) : Parcelable {
    @Parcelize
    data class Value(
        val guide: CustomNativeAdConfig = slot("NativeAd_guide"),
        val guide1: CustomNativeAdConfig = slot("NativeAd_guide1"),
        val guide2: CustomNativeAdConfig = slot("NativeAd_guide2"),
        val guide3: CustomNativeAdConfig = slot("NativeAd_guide3"),
        val guide4: CustomNativeAdConfig = slot("NativeAd_guide4"),
        val firstLanguage: CustomNativeAdConfig = slot("NativeAd_firstLanguage"),
        val language: CustomNativeAdConfig = slot("NativeAd_language"),
        val home: CustomNativeAdConfig = slot("NativeAd_home"),
        val homeHalf: CustomNativeAdConfig = slot("NativeAd_home_half"),
        val findPhone: CustomNativeAdConfig = slot("NativeAd_findPhone"),
        val helpFindPhone: CustomNativeAdConfig = slot("NativeAd_helpFindPhone"),
        val flashlight: CustomNativeAdConfig = slot("NativeAd_flashlight"),
        val belriTec: CustomNativeAdConfig = slot("NativeAd_belriTec"),
        val helpBelriTec: CustomNativeAdConfig = slot("NativeAd_helpBelriTec"),
        val settingBelriTec: CustomNativeAdConfig = slot("NativeAd_settingBelriTec"),
        val flashType: CustomNativeAdConfig = slot("NativeAd_flashType"),
        val flashMode: CustomNativeAdConfig = slot("NativeAd_flashMode"),
        val vibrationMode: CustomNativeAdConfig = slot("NativeAd_vibrationMode"),
        val selectApp: CustomNativeAdConfig = slot("NativeAd_selectApp"),
        val screenLight: CustomNativeAdConfig = slot("NativeAd_screenLight"),
        val helpScreenLight: CustomNativeAdConfig = slot("NativeAd_helpScreenLight"),
        val shake: CustomNativeAdConfig = slot("NativeAd_shake"),
        val settingShake: CustomNativeAdConfig = slot("NativeAd_settingShake"),
        val settings: CustomNativeAdConfig = slot("NativeAd_settings"),
        val exitDialog: CustomNativeAdConfig = slot("NativeAd_exitDialog"),
        val modeDialog: CustomNativeAdConfig = slot("NativeAd_modeDialog"),
        val uninstallNote: CustomNativeAdConfig = slot("NativeAd_uninstallNote"),
    ) : Parcelable
}

private fun slot(location: String) =
    CustomNativeAdConfig(listOf("ca-app-pub-0000000000000000/0000000000"), location = location)
