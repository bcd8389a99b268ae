/*
 * Exercises the ad SDK over its AdMob adapter under Robolectric. Before each test, initAdSdk
 * points the SDK's remote providers at this class's fields, so a test can change interval,
 * showDelay, preloadConfig or cacheConfig and the SDK reads the new value when it next asks.
 * recorded() collects listener callbacks in events. Every check comes after idle() or await,
 * because loads and shows finish through the main looper. The tests cover interstitial pacing,
 * app-open, rewarded, native and banner ads, remote switch-off, preload caps and cache expiry.
 */
package com.solralin.ad

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import com.solralin.ad.admob.adapter.IaaAdmobAdAdapter
import com.solralin.ad.core.IaaAdSdk
import com.solralin.ad.core.R
import com.solralin.ad.core.ad.IaaAd
import com.solralin.ad.core.ad.IaaAppOpenAd
import com.solralin.ad.core.config.IaaAdmobCacheConfig
import com.solralin.ad.core.config.IaaAdmobPreloadConfig
import com.solralin.ad.core.config.IaaDefaultAdConfig
import com.solralin.ad.core.config.IaaDefaultNativeAdConfig
import com.solralin.ad.core.enum_.IaaNativeAdLayout
import com.solralin.ad.core.ext.createAdBackground
import com.solralin.ad.core.listener.IaaAdListener
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdPlatform
import com.solralin.base.enum_.IaaAdType
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ad SDK as FlashApplication.initAdSdk sets it up (AdMob adapter, remote providers), over the ad stand-in. */
@RunWith(RobolectricTestRunner::class)
class IaaAdSdkTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * These values are read by the lambdas set in initAdSdk on every call, so reassigning one
     * inside a test takes effect without initializing again.
     */
    private var interval = 0L
    private var showDelay = 0L
    private var cacheConfig = IaaAdmobCacheConfig()
    private var preloadConfig = IaaAdmobPreloadConfig()
    private val events = mutableListOf<String>()

    @Before
    fun initAdSdk() {
        IaaAdSdk.initialize(app, IaaAdMediation.ADMOB, isTest = false, isDebug = false)
        IaaAdSdk.nativeAdShowDelay = { showDelay }
        IaaAdSdk.interstitialAdInterval = { interval }
        IaaAdSdk.admobPreloadConfig = { preloadConfig }
        IaaAdSdk.admobCacheConfig = { cacheConfig }
        // The last show time is kept on the SDK, not per test, so it is reset here; otherwise a
        // show from an earlier test would count against the interval.
        IaaAdSdk.lastInterstitialShowTime = 0L
        // Lets any work posted during initialization run before the test starts.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A plain, fully set-up activity for the ads to show over, given the ad module's theme.
     */
    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setTheme(R.style.Theme_BelriTec) }

    /**
     * Adds a listener that appends each callback's name to events, and returns the ad itself so
     * the call can be chained.
     */
    private fun <T : IaaAd> T.recorded(): T = apply {
        addAdListener(object : IaaAdListener() {
            override fun onAdShown() { events += "shown" }
            override fun onAdClosed() { events += "closed" }
            override fun onAdShowFailed() { events += "showFailed" }
            override fun onAdRewarded() { events += "rewarded" }
        })
    }

    /** Runs a suspending get on the main thread, as the screens' lifecycleScope does, and lets the loads answer. */
    private fun <T> await(get: suspend () -> T): T? {
        var result: T? = null
        // MainScope runs on the main thread, which the idle below drains. If get is still
        // suspended afterwards, result stays null and the caller's !! fails.
        MainScope().launch { result = get() }
        idle()
        return result
    }

    @Test
    fun interstitialPreloadedReadyAndShownKeepsTheInterval() {
        // A 60-second interval: a second interstitial within 60 000 ms of the last show must be
        // refused.
        interval = 60_000
        val config = IaaDefaultAdConfig(listOf("int-unit"), location = "IntAd_home")
        val activity = activity()
        IaaAdSdk.preloadInterstitialAd(app, config)
        // Preloading only starts a load, so the ad is ready only after the looper has run.
        assertFalse(IaaAdSdk.isAdReady(config))
        idle()
        assertTrue(IaaAdSdk.isAdReady(config))

        val ad = IaaAdSdk.getReadyInterstitialAd(activity, config)!!.recorded()
        ad.showInterstitial(activity)
        idle()
        assertEquals(listOf("shown", "closed"), events)
        assertEquals(IaaAdType.INTERSTITIAL, ad.type)
        assertEquals(IaaAdPlatform.ADMOB, ad.platform)

        events.clear()
        // Preloads again for the same config, because the ad taken by the previous get is not
        // offered a second time.
        IaaAdSdk.preloadInterstitialAd(app, config)
        idle()
        val second = IaaAdSdk.getReadyInterstitialAd(activity, config)!!.recorded()
        second.showInterstitial(activity)
        idle()
        assertEquals("a second interstitial within the interval is refused", listOf("showFailed"), events)

        events.clear()
        // Moving the last show back 61 000 ms, one second past the interval, lets the refused ad
        // show.
        IaaAdSdk.lastInterstitialShowTime -= 61_000
        second.showInterstitial(activity)
        idle()
        assertEquals(listOf("shown", "closed"), events)
    }

    @Test
    fun interstitialMarkedToIgnoreTheIntervalShowsWithinIt() {
        interval = 60_000
        // The last show is now, so an ordinary interstitial would fall inside the interval.
        // ignoreInterval lets this one through.
        IaaAdSdk.lastInterstitialShowTime = System.currentTimeMillis()
        val config = IaaDefaultAdConfig(listOf("int-ignore"), ignoreInterval = true)
        IaaAdSdk.preloadInterstitialAd(app, config)
        idle()
        val activity = activity()
        IaaAdSdk.getReadyInterstitialAd(activity, config)!!.recorded().showInterstitial(activity)
        idle()
        assertEquals(listOf("shown", "closed"), events)
    }

    @Test
    fun appOpenAdLoadsAndShowsWithItsPaidInfo() {
        val config = IaaDefaultAdConfig(listOf("open-unit"), location = "SplashAd_normal")
        val activity = activity()
        // Cast to IaaAppOpenAd so its location and paid info can be read after the show.
        val ad = await { IaaAdSdk.getAppOpenAd(activity, config) as IaaAppOpenAd? }!!.recorded()
        assertEquals("SplashAd_normal", ad.location)
        ad.showAd(activity)
        idle()
        assertEquals(listOf("shown", "closed"), events)
        // The currency and revenue are read after the show has completed.
        assertEquals("USD", ad.currency)
        assertEquals(0.0, ad.revenue, 0.0)
    }

    /** Rewarded and rewarded interstitial ads show, grant their reward and close, with their paid info. */
    @Test
    fun rewardedAdsShowRewardAndClose() {
        val adapter = IaaAdmobAdAdapter()
        val activity = activity()
        // Both rewarded kinds are fetched from the adapter directly, not through IaaAdSdk.
        val rewarded = await { adapter.getRewardedAd(activity, IaaDefaultAdConfig(listOf("rewarded-unit"))) }!!.recorded()
        rewarded.showAd(activity)
        idle()
        val interstitial = await { adapter.getRewardedInterstitialAd(activity, IaaDefaultAdConfig(listOf("rewarded-int-unit"))) }!!
        interstitial.recorded().showAd(activity)
        idle()
        // Each ad fires shown, rewarded and closed in that order, and the second starts only after
        // the first has closed.
        assertEquals(listOf("shown", "rewarded", "closed", "shown", "rewarded", "closed"), events)
        assertEquals(listOf("USD", "USD"), listOf(rewarded.currency, interstitial.currency))
    }

    /** Each native ad's background keeps its own config's colour when another config's is made. */
    @Test
    fun nativeAdBackgroundsKeepTheirOwnColours() {
        // Layer 1 of the red background must keep its colour after a blue background is made, so
        // the two configs never share a drawable.
        val red = IaaDefaultNativeAdConfig(listOf("n"), bgColor = "#FF0000").createAdBackground(app) as LayerDrawable
        IaaDefaultNativeAdConfig(listOf("n"), bgColor = "#0000FF").createAdBackground(app)
        assertEquals(Color.RED, (red.getDrawable(1) as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun nativeAdRendersItsLayoutIntoTheContainer() {
        val activity = activity()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val config = IaaDefaultNativeAdConfig(listOf("native-unit"), layout = IaaNativeAdLayout.BTN_ICON)
        val ad = await {
            IaaAdSdk.getNativeAd(activity, config, container)?.recorded()?.also { it.renderNativeInto(activity, config, container) }
        }!!
        // The container holds a NativeAdView whose first child is the inflated layout. It is
        // compared with a fresh inflation of the same resource by class and child count.
        val adView = container.getChildAt(0) as NativeAdView
        val content = adView.getChildAt(0) as ViewGroup
        val expected = LayoutInflater.from(activity).inflate(IaaNativeAdLayout.BTN_ICON.res, null) as ViewGroup
        assertEquals(expected.javaClass, content.javaClass)
        assertEquals(expected.childCount, content.childCount)
        assertNull("BTN_ICON has no media", adView.mediaView)
        assertEquals("Placeholder ad", (adView.headlineView as TextView).text)
        assertEquals("Placeholder", (adView.callToActionView as TextView).text)
        // The view placed in the container is the ad's own adView. Only shown is recorded, because
        // rendering never closes the ad.
        assertSame(adView, ad.adView)
        assertEquals(listOf("shown"), events)
    }

    @Test
    fun cachedNativeAdWaitsForTheRemoteShowDelay() {
        // shimmerShow is off, so no placeholder is put up while the ad waits.
        val config = IaaDefaultNativeAdConfig(listOf("native-delay"), shimmerShow = false)
        IaaAdSdk.preloadNativeAd(app, config)
        idle()
        // The delay is set after the preload, so only the get waits for it.
        showDelay = 2_000
        var ad: Any? = null
        MainScope().launch { ad = IaaAdSdk.getNativeAd(app, config) }
        idle()
        // idle() runs only tasks already due, so the get is still waiting. idleFor then moves the
        // paused clock by exactly the 2 000 ms delay, which lets it finish.
        assertNull(ad)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000))
        assertNotNull(ad)
    }

    /** A banner renders into its container; one destroyed before it was ever on screen releases its view. */
    @Test
    fun bannerRendersIntoTheContainer() {
        val activity = activity()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val config = IaaDefaultAdConfig(listOf("banner-unit"), location = "BannerAd_home")
        await { IaaAdSdk.getBannerAd(activity, config)?.recorded()?.also { it.renderBannerInto(activity, container) } }!!
        assertTrue(container.getChildAt(0) is AdView)
        assertEquals(listOf("shown"), events)

        // This container is never attached to the activity, so the banner placed in it is never on
        // screen.
        val offScreen = FrameLayout(activity)
        val unseen = await { IaaAdSdk.getBannerAd(activity, config)?.also { it.renderBannerInto(activity, offScreen) } }!!
        val view = offScreen.getChildAt(0) as AdView
        assertTrue(view.childCount > 0)
        unseen.destroy()
        // destroy() on the unseen banner removes every child from its AdView.
        assertEquals(0, view.childCount)
    }

    @Test
    fun placementSwitchedOffRemotelyGivesNoAd() {
        // Built with Gson from JSON, the way a remote value would arrive, with show set to false.
        val config = Gson().fromJson("""{"adUnitIds":["off-unit"],"show":false}""", IaaDefaultAdConfig::class.java)
        IaaAdSdk.preloadInterstitialAd(app, config)
        idle()
        assertFalse(IaaAdSdk.isAdReady(config))
        assertNull(IaaAdSdk.getReadyInterstitialAd(app, config))
        val activity = activity()
        val container = FrameLayout(activity)
        val native = IaaDefaultNativeAdConfig(listOf("off-native"), show = false)
        assertNull(await { IaaAdSdk.getNativeAd(activity, native, container) })
        // With show false the native get returns null, and nothing is left in the container.
        assertEquals("the shimmer placeholder is cleared", 0, container.childCount)
    }

    @Test
    fun preloadConfigFillsTheCacheUpToItsCap() {
        // Preloading at location "splash" asks for 3 interstitials of pre-unit, but the cache
        // config caps pre-unit at 2. Each get below takes one ad out, so the third finds none.
        preloadConfig = Gson().fromJson(
            """{"value":{"splash":[{"adUnitId":"pre-unit","count":3,"type":"INTERSTITIAL"}]}}""", IaaAdmobPreloadConfig::class.java
        )
        cacheConfig = Gson().fromJson("""{"value":{"pre-unit":{"maxCacheCount":2}}}""", IaaAdmobCacheConfig::class.java)
        val adapter = IaaAdmobAdAdapter()
        adapter.checkPreloadAd(app, "splash")
        idle()
        val config = IaaDefaultAdConfig(listOf("pre-unit"))
        assertNotNull(adapter.getReadyInterstitialAd(app, config))
        assertNotNull(adapter.getReadyInterstitialAd(app, config))
        assertNull("only maxCacheCount ads are cached", adapter.getReadyInterstitialAd(app, config))
    }

    @Test
    fun cachedAdsExpireAfterTheirConfiguredMinutes() {
        // expiredTime is in minutes. For "short", an ad loaded 61 s ago has expired and one loaded
        // 59 s ago has not. Units without an entry use 60 minutes. A load time of 0 never expires.
        val config = Gson().fromJson("""{"value":{"short":{"expiredTime":1}}}""", IaaAdmobCacheConfig::class.java)
        val now = System.currentTimeMillis()
        assertTrue(config.isAdExpired("short", now - 61_000))
        assertFalse(config.isAdExpired("short", now - 59_000))
        assertFalse("the default keeps an ad 60 minutes", config.isAdExpired("other", now - 59 * 60_000))
        assertTrue(config.isAdExpired("other", now - 61 * 60_000))
        assertFalse("an ad never loaded does not expire", config.isAdExpired("short", 0L))
    }
}
