/*
 * Keeps an in-memory cache of AdMob ad objects per ad unit ID and uses it to serve, preload and
 * expire ads for the core ad SDK. Preloading creates ads, starts their loads and caches them at
 * once; a failed load drops the ad, and a finished load can chain more preloads when the cache
 * counts from IaaAdSdk.admobCacheConfig() allow it. getAd first takes a ready cached ad; otherwise
 * it suspends while one ad per configured unit loads, and checkAdResume resumes it with the best
 * ready ad or null. Ads handed out get a one-shot show listener that re-caches them on show
 * failure or preloads again after a show. initializeSdk starts the 15-minute expiry loop, and
 * adCacheMap is shared by every path under adCacheLock.
 */
package com.solralin.ad.admob.adapter

import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.solralin.ad.admob.ad.IaaAdmobAppOpenAd
import com.solralin.ad.admob.ad.IaaAdmobBannerAd
import com.solralin.ad.admob.ad.IaaAdmobInterstitialAd
import com.solralin.ad.admob.ad.IaaAdmobNativeAd
import com.solralin.ad.admob.ad.IaaAdmobRewardedAd
import com.solralin.ad.admob.ad.IaaAdmobRewardedInterstitialAd
import com.solralin.ad.core.IaaAdSdk
import com.solralin.ad.core.R
import com.solralin.ad.core.ad.IaaAd
import com.solralin.ad.core.ad.IaaRewardedInterstitialAd
import com.solralin.ad.core.adapter.IaaAdAdapter
import com.solralin.ad.core.config.IaaAdConfig
import com.solralin.ad.core.config.IaaAdDebuggerConfig
import com.solralin.ad.core.config.IaaDefaultAdConfig
import com.solralin.ad.core.config.IaaNativeAdConfig
import com.solralin.ad.core.enum_.IaaAdShowFailedType
import com.solralin.ad.core.enum_.IaaAdState
import com.solralin.ad.core.ext.createNativeAdView
import com.solralin.ad.core.listener.IaaAdListener
import com.solralin.ad.core.listener.IaaAdLoadListener
import com.solralin.ad.core.other.IaaAdLog
import com.solralin.base.enum_.IaaAdLoadType
import com.solralin.base.enum_.IaaAdType
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements IaaAdAdapter for AdMob. The public get and preload methods only choose the concrete
 * ad class and its constructor, then delegate to the generic getAd, getReadyAd and preloadAd.
 */
class IaaAdmobAdAdapter : IaaAdAdapter {

    /**
     * A ReentrantLock is needed because getAdFromCache calls getAdCaches while holding it, and
     * checkExpiredAd preloads while holding it, so the same thread takes the lock again.
     */
    private val adCacheLock: ReentrantLock = ReentrantLock()
    /**
     * Keyed only by ad unit ID. The Class arguments passed to the helpers only fix the generic
     * type for the cast in getAdCaches, so ads of two classes under one unit ID would share a
     * list.
     */
    private val adCacheMap: MutableMap<String, MutableList<IaaAd>> = mutableMapOf()

    /**
     * Appends without checking for duplicates. The same ad added twice appears twice and can be
     * handed out twice.
     */
    private fun <T : IaaAd> addAdToCache(adUnitId: String, clazz: Class<T>, ad: T) {
        val caches = getAdCaches(adUnitId, clazz)
        adCacheLock.withLock { caches.add(ad) }
    }

    /**
     * The count includes ads still loading, because preloadAd caches an ad as soon as its load
     * starts.
     */
    private fun <T : IaaAd> canPreloadAd(adUnitId: String, clazz: Class<T>): Boolean {
        val count = getAdCaches(adUnitId, clazz).size
        return IaaAdSdk.admobCacheConfig().canPreloadAd(adUnitId, count)
    }

    /**
     * Runs after each load event of the ads raced by getAd. It resumes the continuation at most
     * once: with the first ready ad in list order, or with null when none is ready.
     */
    private fun <T : IaaAd> checkAdResume(
        list: List<T>,
        clazz: Class<T>,
        resumed: AtomicBoolean,
        continuation: Continuation<T?>
    ) {
        // The first resume wins. Later load events that reach this point do nothing.
        if (resumed.get()) return

        // Waits for a decision while an earlier unit is still loading, so earlier ad unit IDs take
        // priority. For example, [A LOADING, B SUCCESS] returns and waits, but [A SUCCESS, B
        // LOADING] stops at A and goes on.
        for (ad in list) {
            if (ad.state == IaaAdState.LOADING) return

            if (ad.state == IaaAdState.SUCCESS) break
        }

        for (ad in list) {
            if (ad.state == IaaAdState.FAILURE) {
                // A failed ad is reported as no fill and is not put back in the cache.
                ad.notifyShowFailed(IaaAdShowFailedType.NO_FILL.format())
            } else {
                // Only the first ready ad can win the compareAndSet. Every other ad that has not
                // failed, including one still loading, is told another ad was shown and is
                // returned to the cache for later use.
                if (ad.isReady() && resumed.compareAndSet(false, true)) {
                    continuation.resume(ad)
                } else {
                    ad.notifyShowFailed(IaaAdShowFailedType.SHOW_OTHER_AD.format())
                    addAdToCache(ad.adUnitId, clazz, ad)
                }
            }
        }

        // Covers the case where every ad in the list has finished without a ready one. The caller
        // then gets null instead of waiting forever.
        if (resumed.compareAndSet(false, true)) {
            continuation.resume(null)
        }
    }

    /**
     * The coroutine loops forever on Dispatchers.Default, and this class keeps no handle to its
     * job, so each call starts another loop that nothing here cancels.
     */
    private fun checkExpiredAd(context: Context) {
        CoroutineScope(Dispatchers.Default).launch {

            // 15 × 60 × 1000 = 900,000 ms, or 15 minutes between sweeps.
            val interval = 15 * 60 * 1000L

            while (true) {
                delay(interval)

                val cacheConfig = IaaAdSdk.admobCacheConfig()
                IaaAdLog.logMessage(R.string.checkExpiredAd, withArrow = true)

                adCacheLock.withLock {
                    for ((adUnitId, adList) in adCacheMap) {
                        if (adList.isEmpty()) continue

                        // The type is read before any removal, so it is still known when every ad
                        // in the list has expired and the list ends up empty.
                        val type = adList.last().type
                        val expiredList = adList.filter { cacheConfig.isAdExpired(adUnitId, it.loadEndTime) }
                        // The count is taken before removal. For example, 5 cached ads with 2
                        // expired gives 3, which isAutoPreloadAd then judges against that unit's
                        // threshold.
                        val availableCount = adList.size - expiredList.size

                        IaaAdLog.logMessage(R.string.allAdCount, "${adList.size} | $adUnitId")
                        IaaAdLog.logMessage(R.string.expiredAdCount, "${expiredList.size} | $adUnitId")

                        adList.removeAll(expiredList)

                        if (cacheConfig.isAutoPreloadAd(adUnitId, availableCount)) {
                            // Preloads just this one unit while adCacheLock is still held. The
                            // cache calls inside preloadAd take the lock again on the same thread.
                            preloadAdByType(context, type, IaaDefaultAdConfig(listOf(adUnitId), location = "check_expired_ad"))
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs the global switch on, config.show true and at least one ad unit ID, or it returns
     * null. waitingTimeMillis is applied only when a ready cached ad is found.
     */
    private suspend fun <T : IaaAd, C : IaaAdConfig> getAd(
        context: Context,
        config: C,
        clazz: Class<T>,
        waitingTimeMillis: Long = 0,
        create: (adUnitId: String, adConfig: C) -> T
    ): T? {
        if (IaaAdSdk.globalAdSwitch() && config.show && !config.adUnitIds.isNullOrEmpty()) {
            var ad = getReadyAd(context, config, clazz, create)
            if (ad != null && waitingTimeMillis > 0) {
                delay(waitingTimeMillis)
            }
            if (ad == null) {
                // Suspends until checkAdResume resumes the continuation. list holds one ad per ad
                // unit ID in config order, and that order is the priority checkAdResume uses.
                ad = suspendCoroutine { continuation ->
                    val list = mutableListOf<T>()
                    val resumed = AtomicBoolean(false)
                    val scenarioId = UUID.randomUUID().toString()
                    config.adUnitIds.forEachIndexed { index, adUnitId ->
                        var requestAd = getAdFromCache(adUnitId, clazz)
                        if (requestAd == null) {
                            requestAd = create.invoke(adUnitId, config)
                            requestAd.applyLoadType(IaaAdLoadType.REQUEST)
                        }
                        list.add(requestAd)
                        // index is the position in adUnitIds, so ignoreIntervalIndexes refers to
                        // config positions.
                        if (config.ignoreInterval || config.ignoreIntervalIndexes.contains(index)) {
                            requestAd.ignoreAdInterval()
                        }
                        // All ads raced in one call share a single scenario ID.
                        requestAd.enterAdScenario(config.location, scenarioId)
                        requestAd.addLoadListener(object : IaaAdLoadListener() {
                            override fun onAdLoadFailed() {
                                checkAdResume(list, clazz, resumed, continuation)
                                // Runs after checkAdResume so the decision sees the failed state.
                                // The listener then removes itself, which makes it one-shot.
                                removeAdFromCache(adUnitId, clazz, requestAd)
                                requestAd.removeLoadListener(this)
                            }

                            override fun onAdLoaded() {
                                checkAdResume(list, clazz, resumed, continuation)
                                requestAd.removeLoadListener(this)
                            }
                        })
                        requestAd.load(context)
                        // An ad taken from the cache may already be ready, so the check runs now
                        // instead of waiting on the load listener.
                        if (requestAd.isReady()) {
                            checkAdResume(list, clazz, resumed, continuation)
                        }
                    }
                }
            }
            // A null ad is ignored by setAdShowListener.
            setAdShowListener(context, ad, config, clazz, create)
            return ad
        }
        return null
    }

    /**
     * Creates an empty list on a unit's first use. It returns the live list stored in the map, so
     * callers' changes alter the cache directly.
     */
    private fun <T : IaaAd> getAdCaches(adUnitId: String, clazz: Class<T>): MutableList<T> {
        val adList = adCacheLock.withLock {
            return@withLock adCacheMap.getOrPut(adUnitId) {
                return@getOrPut mutableListOf()
            }
        }
        @Suppress("UNCHECKED_CAST")
        return adList as MutableList<T>
    }

    /**
     * Prefers a ready ad, otherwise takes the first one, even if it is still loading. It removes
     * the ad so only one caller holds it. An empty list gives null.
     */
    private fun <T : IaaAd> getAdFromCache(adUnitId: String, clazz: Class<T>): T? {
        return adCacheLock.withLock {
            val caches = getAdCaches(adUnitId, clazz)
            val ad = caches.firstOrNull { it.isReady() } ?: caches.firstOrNull()
            ad?.let { caches.remove(it) }
            return@withLock ad
        }
    }

    /**
     * Checks synchronously without starting any load. It scans highestAdUnitIds first, then
     * adUnitIds, and looks only at the single ad getAdFromCache picks for each unit.
     */
    private fun <T : IaaAd, C : IaaAdConfig> getReadyAd(
        context: Context,
        config: C,
        clazz: Class<T>,
        create: (adUnitId: String, adConfig: C) -> T
    ): T? {
        if (IaaAdSdk.globalAdSwitch() && config.show) {
            var ad: T? = null
            val list = config.highestAdUnitIds + config.adUnitIds
            val scenarioId = UUID.randomUUID().toString()
            for (adUnitId in list) {
                val cachedAd = getAdFromCache(adUnitId, clazz) ?: continue
                if (cachedAd.isReady()) {
                    cachedAd.enterAdScenario(config.location, scenarioId)
                    setAdShowListener(context, cachedAd, config, clazz, create)
                    ad = cachedAd
                    break
                } else {
                    // A not-ready ad goes back to the end of its list. For example, [A, B], both
                    // loading, becomes [B, A], so the next lookup tries B first.
                    addAdToCache(adUnitId, clazz, cachedAd)
                }
            }
            IaaAdLog.logObjects(R.string.hasReadyAd, arrayOf(config), msg = (ad != null).toString(), withArrow = true)
            return ad
        }
        return null
    }

    /**
     * Each of these wrappers passes only a constructor. The config argument of create is ignored
     * because the ad classes take just the unit ID here.
     */
    override fun getReadyAppOpenAd(context: Context, adConfig: IaaAdConfig): IaaAdmobAppOpenAd? {
        return getReadyAd(context, adConfig, IaaAdmobAppOpenAd::class.java, { adUnitId, _ ->
            return@getReadyAd IaaAdmobAppOpenAd(adUnitId)
        })
    }

    override fun getReadyInterstitialAd(context: Context, adConfig: IaaAdConfig): IaaAdmobInterstitialAd? {
        return getReadyAd(context, adConfig, IaaAdmobInterstitialAd::class.java, { adUnitId, _ ->
            return@getReadyAd IaaAdmobInterstitialAd(adUnitId)
        })
    }

    fun getReadyRewardedAd(context: Context, adConfig: IaaAdConfig): IaaAdmobRewardedAd? {
        return getReadyAd(context, adConfig, IaaAdmobRewardedAd::class.java, { adUnitId, _ ->
            return@getReadyAd IaaAdmobRewardedAd(adUnitId)
        })
    }

    fun getReadyRewardedInterstitialAd(context: Context, adConfig: IaaAdConfig): IaaRewardedInterstitialAd? {
        return getReadyAd(context, adConfig, IaaAdmobRewardedInterstitialAd::class.java, { adUnitId, _ ->
            return@getReadyAd IaaAdmobRewardedInterstitialAd(adUnitId)
        })
    }

    /**
     * Asks the cache config whether the current count of cached ads for this unit calls for a
     * preload after an ad is shown.
     */
    private fun <T : IaaAd> isAutoPreloadAd(adUnitId: String, clazz: Class<T>): Boolean {
        val count = getAdCaches(adUnitId, clazz).size
        return IaaAdSdk.admobCacheConfig().isAutoPreloadAd(adUnitId, count)
    }

    /**
     * Asks the same question as above, but after a preload finishes loading.
     */
    private fun <T : IaaAd> isContinuePreloadAd(adUnitId: String, clazz: Class<T>): Boolean {
        val count = getAdCaches(adUnitId, clazz).size
        return IaaAdSdk.admobCacheConfig().isContinuePreloadAd(adUnitId, count)
    }

    /**
     * Walks adUnitIds in order and starts one load per unit. Each started ad is cached at once, so
     * a getAd call can pick it up and wait on its load.
     */
    private fun <T : IaaAd, C : IaaAdConfig> preloadAd(
        context: Context,
        config: C,
        clazz: Class<T>,
        create: (adUnitId: String, adConfig: C) -> T
    ) {
        var index = 0
        for (adUnitId in config.adUnitIds) {
            val canPreload = canPreloadAd(adUnitId, clazz)
            // Uses break, not continue: the first unit whose cache is full stops preloading for
            // every unit after it in the config.
            if (!IaaAdSdk.globalAdSwitch() || !config.show || !canPreload) {
                break
            }
            val ad = create.invoke(adUnitId, config)
            ad.applyLoadType(IaaAdLoadType.PRELOAD)
            ad.updateLocation(config.location)
            if (config.ignoreInterval || config.ignoreIntervalIndexes.contains(index)) {
                ad.ignoreAdInterval()
            }
            ad.load(context)
            addAdToCache(adUnitId, clazz, ad)
            ad.addLoadListener(object : IaaAdLoadListener() {
                override fun onAdLoaded() {
                    // After a load, the whole config is preloaded again when the cache count
                    // still allows it.
                    if (isContinuePreloadAd(adUnitId, clazz)) {
                        preloadAd(context, config, clazz, create)
                    }
                    ad.removeLoadListener(this)
                }

                override fun onAdLoadFailed() {
                    // A failed preload leaves the cache, so the cache keeps only ads that are
                    // loading or loaded.
                    removeAdFromCache(adUnitId, clazz, ad)
                    ad.removeLoadListener(this)
                }
            })
            index++
        }
    }

    override fun preloadAppOpenAd(context: Context, adConfig: IaaAdConfig) {
        preloadAd(context, adConfig, IaaAdmobAppOpenAd::class.java, { adUnitId, _ ->
            return@preloadAd IaaAdmobAppOpenAd(adUnitId)
        })
    }

    /**
     * The banner constructor also gets adConfig.extras from the config passed to this method.
     */
    fun preloadBannerAd(context: Context, adConfig: IaaAdConfig) {
        preloadAd(context, adConfig, IaaAdmobBannerAd::class.java, { adUnitId, _ ->
            return@preloadAd IaaAdmobBannerAd(adUnitId, adConfig.extras)
        })
    }

    override fun preloadInterstitialAd(context: Context, adConfig: IaaAdConfig) {
        preloadAd(context, adConfig, IaaAdmobInterstitialAd::class.java, { adUnitId, _ ->
            return@preloadAd IaaAdmobInterstitialAd(adUnitId)
        })
    }

    override fun preloadNativeAd(context: Context, adConfig: IaaAdConfig) {
        preloadAd(context, adConfig, IaaAdmobNativeAd::class.java, { adUnitId, _ ->
            return@preloadAd IaaAdmobNativeAd(adUnitId)
        })
    }

    fun preloadRewardedAd(context: Context, adConfig: IaaAdConfig) {
        preloadAd(context, adConfig, IaaAdmobRewardedAd::class.java, { adUnitId, _ ->
            return@preloadAd IaaAdmobRewardedAd(adUnitId)
        })
    }

    fun preloadRewardedInterstitialAd(context: Context, adConfig: IaaAdConfig) {
        preloadAd(context, adConfig, IaaAdmobRewardedInterstitialAd::class.java, { adUnitId, _ ->
            return@preloadAd IaaAdmobRewardedInterstitialAd(adUnitId)
        })
    }

    /**
     * Removes by equality and does nothing when the ad is not in the list.
     */
    private fun <T : IaaAd> removeAdFromCache(adUnitId: String, clazz: Class<T>, ad: T) {
        val caches = getAdCaches(adUnitId, clazz)
        adCacheLock.withLock { caches.remove(ad) }
    }

    /**
     * Attaches a one-shot listener. Show failure returns the ad to its unit's cache for a later
     * caller. A successful show preloads again with the same config and constructor when the count
     * allows it.
     */
    private fun <T : IaaAd, C : IaaAdConfig> setAdShowListener(
        context: Context,
        ad: T?,
        config: C,
        clazz: Class<T>,
        create: (adUnitId: String, adConfig: C) -> T
    ) {
        ad?.addAdListener(object : IaaAdListener() {
            override fun onAdShowFailed() {
                addAdToCache(ad.adUnitId, clazz, ad)
                ad.removeAdListener(this)
            }

            override fun onAdShown() {
                if (isAutoPreloadAd(ad.adUnitId, clazz)) {
                    preloadAd(context, config, clazz, create)
                }
                ad.removeAdListener(this)
            }
        })
    }

    /**
     * Repeats each item's unit ID count times. For example, count 3 gives [U, U, U], so preloadAd
     * tries up to three loads of U, each gated by canPreloadAd. A count of 0 gives the empty range
     * 1..0 and nothing is loaded.
     */
    fun checkPreloadAd(context: Context, tag: String) {
        val preloadConfigList = IaaAdSdk.admobPreloadConfig().getItem(tag)
        IaaAdLog.logObjects(R.string.checkPreloadAd, arrayOf(preloadConfigList), withArrow = true)
        for (item in preloadConfigList) {
            // An item without a type becomes IDLE, which preloadAdByType ignores.
            val type = item.type ?: IaaAdType.IDLE
            val count = item.count
            val adUnitIds = mutableListOf<String>()
            for (j in 1..count) {
                adUnitIds.add(item.adUnitId)
            }
            preloadAdByType(context, type, IaaDefaultAdConfig(adUnitIds.toList(), location = tag))
        }
    }

    /**
     * Maps an ad type to its preload method. IDLE and any type not listed do nothing.
     */
    private fun preloadAdByType(context: Context, type: IaaAdType, config: IaaAdConfig) {
        when (type) {
            IaaAdType.IDLE -> {
            }

            IaaAdType.BANNER -> {
                preloadBannerAd(context, config)
            }

            IaaAdType.NATIVE -> {
                preloadNativeAd(context, config)
            }

            IaaAdType.INTERSTITIAL -> {
                preloadInterstitialAd(context, config)
            }

            IaaAdType.REWARDED -> {
                preloadRewardedAd(context, config)
            }

            IaaAdType.REWARDED_INTERSTITIAL -> {
                preloadRewardedInterstitialAd(context, config)
            }

            IaaAdType.APP_OPEN -> {
                preloadAppOpenAd(context, config)
            }

            else -> {
            }
        }
    }

    override suspend fun getAppOpenAd(context: Context, config: IaaAdConfig): IaaAdmobAppOpenAd? {
        return getAd(context, config, IaaAdmobAppOpenAd::class.java, create = { adUnitId, _ ->
            return@getAd IaaAdmobAppOpenAd(adUnitId)
        })
    }

    override suspend fun getBannerAd(context: Context, config: IaaAdConfig): IaaAdmobBannerAd? {
        return getAd(context, config, IaaAdmobBannerAd::class.java, create = { adUnitId, _ ->
            return@getAd IaaAdmobBannerAd(adUnitId, config.extras)
        })
    }

    suspend fun getInterstitialAd(context: Context, config: IaaAdConfig): IaaAdmobInterstitialAd? {
        return getAd(context, config, IaaAdmobInterstitialAd::class.java, create = { adUnitId, _ ->
            return@getAd IaaAdmobInterstitialAd(adUnitId)
        })
    }

    /**
     * Shows a shimmer placeholder before loading when asked. If no ad comes back and shimmerKeep
     * is false, the container is cleared; if an ad is returned, the placeholder stays for the
     * caller to replace.
     */
    override suspend fun getNativeAd(context: Context, config: IaaNativeAdConfig, adContainer: ViewGroup?): IaaAdmobNativeAd? {
        if (config.shimmerShow && adContainer != null) {
            adContainer.removeAllViews()
            adContainer.addView(config.createNativeAdView(context))
        }
        // Passed as waitingTimeMillis, so the delay applies only when a ready cached native ad is
        // served.
        val showDelay = IaaAdSdk.nativeAdShowDelay()
        val ad = getAd(context, config, IaaAdmobNativeAd::class.java, showDelay, create = { adUnitId, _ ->
            return@getAd IaaAdmobNativeAd(adUnitId)
        })
        if (ad == null && !config.shimmerKeep && adContainer != null) {
            adContainer.removeAllViews()
        }
        return ad
    }

    suspend fun getRewardedAd(context: Context, config: IaaAdConfig): IaaAdmobRewardedAd? {
        return getAd(context, config, IaaAdmobRewardedAd::class.java, create = { adUnitId, _ ->
            return@getAd IaaAdmobRewardedAd(adUnitId)
        })
    }

    suspend fun getRewardedInterstitialAd(context: Context, config: IaaAdConfig): IaaRewardedInterstitialAd? {
        return getAd(context, config, IaaAdmobRewardedInterstitialAd::class.java, create = { adUnitId, _ ->
            return@getAd IaaAdmobRewardedInterstitialAd(adUnitId)
        })
    }

    override fun initializeSdk(context: Context, appId: String, key: String, isTest: Boolean) {
        // The request configuration is set before MobileAds.initialize so the test device setting
        // applies to later requests.
        CoroutineScope(Dispatchers.Main).launch {
            if (isTest) {
                // 添加测试设备 ID
                val configuration = RequestConfiguration.Builder().setTestDeviceIds(listOf(IaaAdDebuggerConfig.testDeviceId)).build()
                MobileAds.setRequestConfiguration(configuration)
            }
            MobileAds.initialize(context) {
                onInitializationComplete(it)
            }
        }
        // The expiry loop starts right away without waiting for initialization to complete.
        checkExpiredAd(context)
    }

    private fun onInitializationComplete(status: InitializationStatus) {}

    /**
     * Looks only at adUnitIds, not highestAdUnitIds. It returns true if any cached ad for those
     * units is ready, and leaves the cache unchanged. Units that were never cached are skipped.
     */
    override fun isAdReady(adConfig: IaaAdConfig): Boolean {
        for (adUnitId in adConfig.adUnitIds) {
            val list = adCacheLock.withLock { adCacheMap[adUnitId] } ?: continue
            adCacheLock.withLock {
                if (list.any { it.isReady() }) {
                    return true
                }
            }
        }
        return false
    }
}
