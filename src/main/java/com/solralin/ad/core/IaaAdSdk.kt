/*
 * Routes ad requests to one ad-network adapter per mediation, cached in an EnumMap. initialize
 * must run first: it loads the adapter by reflection, stores it with the application context, and
 * can make that mediation the default. Every other method logs its config, looks up the adapter
 * for the given mediation, which is the current default unless one is passed, and forwards the
 * call. Before initialize, or after loading failed, those calls do nothing and return null or
 * false. The config fields are lambdas, so each read can compute a fresh value.
 */
package com.solralin.ad.core

import android.content.Context
import android.view.ViewGroup
import com.solralin.ad.core.ad.IaaAppOpenAd
import com.solralin.ad.core.ad.IaaBannerAd
import com.solralin.ad.core.ad.IaaInterstitialAd
import com.solralin.ad.core.ad.IaaNativeAd
import com.solralin.ad.core.adapter.IaaAdAdapter
import com.solralin.ad.core.config.IaaAdConfig
import com.solralin.ad.core.config.IaaAdmobCacheConfig
import com.solralin.ad.core.config.IaaAdmobPreloadConfig
import com.solralin.ad.core.config.IaaNativeAdConfig
import com.solralin.ad.core.other.IaaAdLog
import com.solralin.base.enum_.IaaAdMediation
import java.util.EnumMap

object IaaAdSdk {
    // admob 全局配置
    var admobPreloadConfig: () -> IaaAdmobPreloadConfig = { IaaAdmobPreloadConfig() }
    /**
     * Like the preload config, this is re-evaluated on every read, so assigning a new lambda
     * changes later results.
     */
    var admobCacheConfig: () -> IaaAdmobCacheConfig = { IaaAdmobCacheConfig() }

    // 原生广告 展示延迟
    var nativeAdShowDelay: () -> Long = { 0 }

    // 插屏广告的展示间隔，针对所有的广告
    var interstitialAdInterval: () -> Long = { 0 }

    // 开关
    val globalAdSwitch: () -> Boolean = { true }

    var lastInterstitialShowTime = 0L
    // 应用上下文
    var appContext: Context? = null
        /**
         * Only initialize writes this, so it stays null until initialize runs.
         */
        private set

    // 默认广告中介
    private var defaultMediation: IaaAdMediation? = null

    // 各中介的适配器实例
    private val adapters = EnumMap<IaaAdMediation, IaaAdAdapter?>(IaaAdMediation::class.java)

    fun preloadNativeAd(
        context: Context,
        adConfig: IaaAdConfig,
        mediation: IaaAdMediation? = defaultMediation
    ) {
        IaaAdLog.logObjects(R.string.preloadNativeAd, arrayOf(adConfig), withArrow = true)
        // EnumMap returns null for a null key, so with no default mediation set the call is
        // silently skipped.
        val adapter = adapters[mediation]
        adapter?.preloadNativeAd(context, adConfig)
    }

    suspend fun getAppOpenAd(
        context: Context,
        config: IaaAdConfig,
        mediation: IaaAdMediation? = defaultMediation
    ): Any? {
        IaaAdLog.logObjects(R.string.getAppOpenAd, arrayOf(config), withArrow = true)
        val adapter = adapters[mediation]
        return adapter?.getAppOpenAd(context, config)
    }

    suspend fun getBannerAd(
        context: Context,
        config: IaaAdConfig,
        mediation: IaaAdMediation? = defaultMediation
    ): IaaBannerAd? {
        IaaAdLog.logObjects(R.string.getBannerAd, arrayOf(config), withArrow = true)
        val adapter = adapters[mediation]
        // The cast throws ClassCastException if the adapter returns a non-null object that is not
        // an IaaBannerAd; null passes through.
        return adapter?.getBannerAd(context, config) as IaaBannerAd?
    }

    suspend fun getNativeAd(
        context: Context,
        config: IaaNativeAdConfig,
        group: ViewGroup? = null,
        mediation: IaaAdMediation? = defaultMediation
    ): IaaNativeAd? {
        IaaAdLog.logObjects(R.string.getNativeAd, arrayOf(config), withArrow = true)
        val adapter = adapters[mediation]
        return adapter?.getNativeAd(context, config, group) as IaaNativeAd?
    }

    fun getReadyAppOpenAd(
        context: Context,
        adConfig: IaaAdConfig,
        mediation: IaaAdMediation? = defaultMediation
    ): IaaAppOpenAd? {
        IaaAdLog.logObjects(R.string.getReadyAppOpenAd, arrayOf(adConfig), withArrow = true)
        val adapter = adapters[mediation]
        return adapter?.getReadyAppOpenAd(context, adConfig)
    }

    fun getReadyInterstitialAd(
        context: Context,
        adConfig: IaaAdConfig,
        mediation: IaaAdMediation? = defaultMediation
    ): IaaInterstitialAd? {
        IaaAdLog.logObjects(R.string.getReadyInterstitialAd, arrayOf(adConfig), withArrow = true)
        val adapter = adapters[mediation]
        return adapter?.getReadyInterstitialAd(context, adConfig)
    }

    fun initialize(
        context: Context,
        mediation: IaaAdMediation,
        appId: String = "",
        key: String = "",
        isTest: Boolean = false,
        isDebug: Boolean = false,
        isDefault: Boolean = true
    ) {
        // 适配器通过反射从对应的中介模块加载
        val currentAdapter: IaaAdAdapter? =
            adapters[mediation] ?: try {
                // Reached only when no adapter is cached for this mediation; a cached adapter is
                // reused without reflection.
                val adapterClassName = when (mediation) {
                    IaaAdMediation.MAX -> "com.solralin.ad.max.adapter.IaaMaxAdAdapter"
                    IaaAdMediation.ADMOB -> "com.solralin.ad.admob.adapter.IaaAdmobAdAdapter"
                    IaaAdMediation.TOPON -> "com.solralin.ad.topon.adapter.IaaToponAdAdapter"
                    else -> ""
                }
                // If the mediation's module is not on the classpath, forName throws and the catch
                // below yields null instead of crashing.
                val adapterClass = Class.forName(adapterClassName)
                val constructor = adapterClass.getDeclaredConstructor()
                // Needs a no-argument constructor; an object of another type makes the cast throw,
                // which also ends in null.
                constructor.newInstance() as IaaAdAdapter
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        // The default switches even if loading failed, so calls that use the default mediation
        // then become no-ops.
        if (isDefault) defaultMediation = mediation
        appContext = context.applicationContext
        // Storing null lets a later initialize retry the reflection, because the elvis above
        // treats null as missing.
        adapters[mediation] = currentAdapter
        // Debug is set before the init message, so that message follows the new flag.
        IaaAdLog.setDebugEnabled(isDebug)
        IaaAdLog.logMessage(R.string.init)
        // The adapter gets the caller's context, not the stored application context.
        currentAdapter?.initializeSdk(context, appId, key, isTest)
    }

    fun isAdReady(
        adConfig: IaaAdConfig,
        mediation: IaaAdMediation? = defaultMediation
    ): Boolean {
        val adapter = adapters[mediation]
        // Returns false when no adapter is found for the mediation.
        return adapter?.isAdReady(adConfig) ?: false
    }

    fun preloadAppOpenAd(
        context: Context,
        adConfig: IaaAdConfig,
        mediation: IaaAdMediation? = defaultMediation
    ) {
        IaaAdLog.logObjects(R.string.preloadAppOpenAd, arrayOf(adConfig), withArrow = true)
        val adapter = adapters[mediation]
        adapter?.preloadAppOpenAd(context, adConfig)
    }

    fun preloadInterstitialAd(
        context: Context,
        adConfig: IaaAdConfig,
        mediation: IaaAdMediation? = defaultMediation
    ) {
        IaaAdLog.logObjects(R.string.preloadInterstitialAd, arrayOf(adConfig), withArrow = true)
        val adapter = adapters[mediation]
        adapter?.preloadInterstitialAd(context, adConfig)
    }
}
