/*
 * Holds the interstitial ad setup as one Parcelable record: a string id plus an optional Value
 * that maps each screen or action to an IaaDefaultAdConfig. The kotlinx.parcelize plugin generates
 * the Parcel writing and reading for both the outer class and the nested Value. Because Value is
 * written inside the outer record, every IaaDefaultAdConfig property must be a type that Parcelize
 * can write. Nothing here reads or shows ads; the code only carries lists of ad unit ids and
 * location keys. Another part of the app decides which placement to use and how to load it.
 */
package com.belritec.flashlight.tools.ui.bean

import android.os.Parcelable
import com.solralin.ad.core.config.IaaDefaultAdConfig
import kotlinx.parcelize.Parcelize

/**
 * A no-argument InterstitialAdConfigBean() has a null value, not a filled Value, so the default
 * placements exist only if a caller builds Value() itself. Readers of value must handle null. As
 * data classes, both types compare by their fields. Calling bean.copy(value = Value(home = x))
 * swaps one placement and keeps the other defaults. Location keys are used exactly as written, so
 * touchOff uses "IntAd_TouchOff" with a capital T, unlike its property name. The spOpen, spBack
 * and languageSetting entries each pass a single id, while most other entries pass two.
 */
@Parcelize
data class InterstitialAdConfigBean(
    val id: String = "interstitial_ad_config_default",
    val value: Value? = null
): Parcelable {
    /**
     * One IaaDefaultAdConfig per placement. Each one pairs its ad unit id list with its own
     * location key. Every parameter has a default, so Value() builds the full set, and a caller
     * can override a single placement by name. Unlike the others, home passes a second id list by
     * position and sets isPreload = false. Every other entry keeps the isPreload default. Any new
     * placement needs its own location key.
     */
    @Parcelize
    data class Value(
        val spOpen: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf("YOUR_INTERSTITIAL_AD_UNIT_ID_1"),
            location = "IntAd_spOpen",
        ),
        val spBack: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf("YOUR_INTERSTITIAL_AD_UNIT_ID_3"),
            location = "IntAd_spBack",
        ),
        val selectApp: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            ),
            location = "IntAd_selectApp",
        ),
        val settingBelriTec: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            ),
            location = "IntAd_settingBelriTec",
        ),
        val languageSetting: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_3",
            ),
            location = "IntAd_languageSetting",
        ),
        val flashType: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            ),
            location = "IntAd_flashType",
        ),
        val shortcut: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            ),
            location = "IntAd_shortcut",
        ),
        val flashMode: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            ),
            location = "IntAd_flashMode",
        ),
        val vibrationMode: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            ),
            location = "IntAd_vibrationMode",
        ),
        val soundType: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            ),
            location = "IntAd_soundType",
        ),
        val settingShake: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            ),
            location = "IntAd_settingShake",
        ),
        val uninstallNote: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            ),
            location = "IntAd_uninstallNote",
        ),
        val guide: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            ),
            location = "IntAd_guide",
        ),
        val home: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
            ),
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
            ),
            location = "IntAd_home",
            isPreload = false,
        ),
        val screenLight: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            ),
            location = "IntAd_screenLight",
        ),
        val findPhone: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            ),
            location = "IntAd_findPhone",
        ),
        val belriTec: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            ),
            location = "IntAd_belriTec",
        ),
        val shake: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            ),
            location = "IntAd_shake",
        ),
        val led: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            ),
            location = "IntAd_led",
        ),
        val touchOff: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            ),
            location = "IntAd_TouchOff",
        ),
    ) : Parcelable

}
