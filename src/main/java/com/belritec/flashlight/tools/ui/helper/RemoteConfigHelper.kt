/*
 * Reads the app's tunable values from Firebase Remote Config. Scalars come straight from getLong,
 * getBoolean or getDouble, and structured settings are JSON strings decoded by Gson in
 * parseRemoteConfig. Every object getter falls back to a default-constructed bean when parsing
 * fails or yields null. The matching Value getters fall back again when the bean's value field is
 * null, so these callers get non-null results. Several timing getters multiply a seconds value by
 * 1000 to return milliseconds. Nothing is cached here, and each call reads whatever values Remote
 * Config has active at that moment.
 */
package com.belritec.flashlight.tools.ui.helper

import com.belritec.flashlight.tools.ui.bean.BannerAdConfigBean
import com.belritec.flashlight.tools.ui.bean.GuideModeConfig
import com.belritec.flashlight.tools.ui.bean.HomeAnimationConfigBean
import com.belritec.flashlight.tools.ui.bean.InterstitialAdConfigBean
import com.belritec.flashlight.tools.ui.bean.NativeAdConfigBean
import com.belritec.flashlight.tools.ui.bean.SplashAdConfigBean
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solralin.ad.core.config.IaaAdmobCacheConfig
import com.solralin.ad.core.config.IaaAdmobPreloadConfig
import com.solralin.analytics.config.IaaAdPaidReportLimit
import java.lang.reflect.Type

object RemoteConfigHelper {


    /**
     * Returned as stored, with no unit conversion, unlike the splash timing getters below.
     */
    fun getSplashPreloadAdDelay(): Long = FirebaseRemoteConfig.getInstance().getLong("splash_preload_ad_delay")


    fun isFirstLanguageSwitchOn(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean("FirstLanguage_Switch")


    fun getNoticeAllNum(): Long = FirebaseRemoteConfig.getInstance().getLong("notice_all_num")

    fun getNoticeIntervalTime(): Long = FirebaseRemoteConfig.getInstance().getLong("notice_interval_time")


    /**
     * A missing key or malformed JSON gives a default IaaAdPaidReportLimit rather than null.
     */
    fun getAdPaidReportLimit(): IaaAdPaidReportLimit {
        return parseRemoteConfig<IaaAdPaidReportLimit>(
            "ad_paid_report_limit",
            object : TypeToken<IaaAdPaidReportLimit>() {}.type
        )
            ?: IaaAdPaidReportLimit()
    }

    fun getAdPurchaseDiscount() = FirebaseRemoteConfig.getInstance().getDouble("ad_purchase_discount")
    fun getAdValueDiscount() = FirebaseRemoteConfig.getInstance().getDouble("ad_value_discount")

    // Remote value is in seconds; falls back to 7000 ms when unset or left at 7000
    fun getSplashTime(): Long {
        // The key is read up to three times. An unset long reads as 0 and takes the fallback. A
        // stored 5 becomes 5000 ms. A stored 7 also yields 7000, through the multiply branch.
        return if ((FirebaseRemoteConfig.getInstance().getLong("SplashTime") == 7000L) || (FirebaseRemoteConfig.getInstance().getLong("SplashTime") == 0L)){
            7000
        }else{
            FirebaseRemoteConfig.getInstance().getLong("SplashTime") * 1000
        }
    }
    fun getSplashLoadingLong(): Long{
        // Seconds to milliseconds. For example, 3 becomes 3000, and an unset key gives 0.
        return FirebaseRemoteConfig.getInstance().getLong("Splash_loading_Long") * 1000
    }
    fun getSplashLoadingShort(): Long{
        return FirebaseRemoteConfig.getInstance().getLong("Splash_loading_Short") * 1000

    }
    fun getSplashIntervalTime(): Long {
        return FirebaseRemoteConfig.getInstance().getLong("Splash_interval_Time") * 1000

    }
    fun getSplashAdConfig(): SplashAdConfigBean {
        return parseRemoteConfig<SplashAdConfigBean>(
            "admob_open_ad_config",
            object : TypeToken<SplashAdConfigBean>() {}.type
        )
            ?: SplashAdConfigBean()
    }


    /**
     * This is a two-level fallback: a default bean when the JSON fails, then a default Value when
     * the bean's value is null.
     */
    fun getSplashAdConfigValue(): SplashAdConfigBean.Value {
        return getSplashAdConfig().value ?: SplashAdConfigBean.Value()
    }
    fun getNativeAdConfig(): NativeAdConfigBean {
        return parseRemoteConfig<NativeAdConfigBean>(
            "admob_native_ad_config",
            object : TypeToken<NativeAdConfigBean>() {}.type
        )
            ?: NativeAdConfigBean()
    }


    fun getNativeAdConfigValue(): NativeAdConfigBean.Value {
        return getNativeAdConfig().value ?: NativeAdConfigBean.Value()
    }

    /**
     * Returned raw, with no seconds-to-milliseconds conversion.
     */
    fun getNativeAdShowDelay() = FirebaseRemoteConfig.getInstance().getLong("native_ad_show_delay")


    fun getInterstitialAdConfig(): InterstitialAdConfigBean {

        return parseRemoteConfig<InterstitialAdConfigBean>(
            "admob_interstitial_ad_config",
            object : TypeToken<InterstitialAdConfigBean>() {}.type
        ) ?: InterstitialAdConfigBean()
    }


    fun getInterstitialAdConfigValue(): InterstitialAdConfigBean.Value {
        return getInterstitialAdConfig().value ?: InterstitialAdConfigBean.Value()
    }



    /**
     * A plain Class is passed instead of a TypeToken. That is enough for a non-generic type, and
     * parseRemoteConfig accepts either as a Type.
     */
    fun getAdmobCacheConfig(): IaaAdmobCacheConfig = parseRemoteConfig<IaaAdmobCacheConfig>(
        "admob_cache_config",
        IaaAdmobCacheConfig::class.java
    )
        ?: IaaAdmobCacheConfig()

    fun getAdmobPreloadConfig(): IaaAdmobPreloadConfig = parseRemoteConfig<IaaAdmobPreloadConfig>(
        "admob_preload_config",
        IaaAdmobPreloadConfig::class.java
    )
        ?: IaaAdmobPreloadConfig()


    // Reads a JSON string from remote config; null when missing or unparsable
    private fun <T> parseRemoteConfig(key: String, type: Type): T? {
        // Any exception, including Gson syntax errors, is swallowed and turned into null, so
        // callers apply their own defaults.
        return try {
            val jsonString = FirebaseRemoteConfig.getInstance().getString(key)
            // The result is cast to T without a check, and a new Gson instance is built on each
            // call.
            Gson().fromJson<T>(jsonString, type)
        } catch (e: Exception) {
            null
        }
    }


    fun isNetworkErrorPopEnabled(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("network_error_pop_config")


    fun getBannerAdConfig(): BannerAdConfigBean {
        return parseRemoteConfig<BannerAdConfigBean>(
            "admob_banner_ad_config",
            object : TypeToken<BannerAdConfigBean>() {}.type
        ) ?: BannerAdConfigBean()
    }


    fun getBannerAdConfigValue(): BannerAdConfigBean.Value {
        return getBannerAdConfig().value ?: BannerAdConfigBean.Value()
    }



    fun getSoundSensitivityDefault(): Long =
        FirebaseRemoteConfig.getInstance().getLong("sound_sensitivity_default")


    fun isInterstitialAdSwitchOn(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean("InterstitialAd_Switch")




    /**
     * Seconds to milliseconds. For example, 30 becomes 30000.
     */
    fun getAdInterstitialIntervalTime(): Long = FirebaseRemoteConfig.getInstance().getLong("ad_interstitial_interval_time") *1000
    fun isLanguageBtnStyleOn(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean("LanguageBtnStyle")


    fun getGuideModeConfig(): GuideModeConfig {
        return parseRemoteConfig<GuideModeConfig>(
            "guide_mode_config",
            object : TypeToken<GuideModeConfig>() {}.type
        ) ?: GuideModeConfig()
    }

    fun getHomeAnimationConfig(): HomeAnimationConfigBean {
        return parseRemoteConfig<HomeAnimationConfigBean>(
            "home_animation",
            object : TypeToken<HomeAnimationConfigBean>() {}.type
        ) ?: HomeAnimationConfigBean()
    }



    /**
     * Only a switch value of exactly 1 enables guide mode. A missing or unparsable config falls
     * back to a default GuideModeConfig.Value.
     */
    fun isGuideModeEnabled(): Boolean = (getGuideModeConfig().value ?: GuideModeConfig.Value()).switch == 1


}
