/*
 * Parcelable splash-ad configuration with a fixed default id and an optional Value holding two ad
 * configs, one per location.
 */
package com.belritec.flashlight.tools.ui.bean

import android.os.Parcelable
import com.solralin.ad.core.config.IaaDefaultAdConfig
import kotlinx.parcelize.Parcelize

/**
 * value defaults to null, so Value's normal and back defaults apply only when a Value is
 * constructed explicitly.
 */
@Parcelize
data class SplashAdConfigBean(
    val id: String = "splash_ad_config_default",
    val value: Value? = null

) : Parcelable {

    /**
     * Parcelize needs IaaDefaultAdConfig to be parcelable. normal and back keep distinct locations.
     */
    @Parcelize
    data class Value(
        val normal: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"),
            location = "SplashAd_normal"
        ),
        val back: IaaDefaultAdConfig = IaaDefaultAdConfig(
            listOf("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"),
            location = "SplashAd_back"
        )
    ) : Parcelable

}
