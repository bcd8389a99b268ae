/*
 * Holds a banner ad configuration as an id string plus an optional Value that carries one
 * IaaDefaultAdConfig default per banner slot. Both the outer bean and the nested Value are
 * Parcelable through @Parcelize, so the whole tree can be written to a Parcel and read back, for
 * example inside a Bundle or an Intent extra. The outer bean's value is null unless a caller
 * passes one. Constructing Value with no arguments fills every slot with its default, so the two
 * no-argument constructors start from different states. Code that reads a slot must first get past
 * the nullable value and then pick a named property.
 */
package com.belritec.flashlight.tools.ui.bean

import android.os.Parcelable
import com.solralin.ad.core.config.IaaDefaultAdConfig
import kotlinx.parcelize.Parcelize

/**
 * With no arguments the bean gets the id "banner_ad_config_default" and a null value, so
 * BannerAdConfigBean() carries none of the slot defaults below; callers who want them must pass
 * Value() or handle null. Parcelize generates the Parcel writing code and the CREATOR from the
 * primary constructor, writing id and then value and reading them back in that order. Every
 * property type must be one Parcelize can write, which is why Value and its IaaDefaultAdConfig
 * fields have to stay parcelable. Changing the default id changes which beans a
 * default-constructed one equals, because the generated equals compares both properties.
 */
@Parcelize
data class BannerAdConfigBean(
    val id: String = "banner_ad_config_default",
    val value: Value? = null,
) : Parcelable {
    /**
     * One IaaDefaultAdConfig per banner slot. Each default has its own location and the same
     * single-entry unit list. The location strings are written out by hand, not taken from the
     * property names. Renaming a property therefore leaves its key unchanged, and homeHalf already
     * uses "BannerAd_home_half" instead of following the camel-case pattern. Keep each key
     * distinct, because two slots sharing an location could no longer be told apart by that key.
     * findPhoneCenter is the only slot built with memCache = false; every other slot leaves that
     * argument at the IaaDefaultAdConfig default. Since this is a data class, adding, removing or
     * reordering parameters changes the generated copy, equals and componentN functions as well as
     * the Parcel layout.
     */
    @Parcelize
    data class Value(
        val guide: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_guide",
            ),
        val guide1: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_guide1",
            ),
        val guide2: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_guide2",
            ),
        val guide3: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_guide3",
            ),
        val guide4: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_guide4",
            ),
        val firstLanguage: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_firstLanguage",
            ),
        val language: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_language",
            ),
        val belriTec: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_belriTec",
            ),
        val settingBelriTec: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_settingBelriTec",
            ),
        val flashlight: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_flashlight",
            ),
        val flashType: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_flashType",
            ),
        val selectApp: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_selectApp",
            ),
        val modeDialog: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_modeDialog",
            ),
        val exitDialog: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_exitDialog",
            ),
        val soundType: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_soundType",
            ),
        val flashMode: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_flashMode",
            ),
        val vibrationMode: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_vibrationMode",
            ),
        val settings: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_settings",
            ),
        val screenLight: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_screenLight",
            ),
        val helpScreenLight: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_helpScreenLight",
            ),
        val shake: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_shake",
            ),
        val settingShake: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_settingShake",
            ),
        val findPhone: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_findPhone",
            ),
        val findPhoneCenter: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_findPhoneCenter",
                memCache = false,
            ),
        val home: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_home",
            ),
        val homeHalf: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_home_half",
            ),
        val helpFindPhone: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_helpFindPhone",
            ),
        val helpBelriTec: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_helpBelriTec",
            ),
        val uninstallNote: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_uninstallNote",
            ),
        val uninstallDetail: IaaDefaultAdConfig =
            IaaDefaultAdConfig(
                listOf("ca-app-pub-0000000000000000/0000000000"),
                location = "BannerAd_uninstallDetail",
            ),
    ) : Parcelable
}
