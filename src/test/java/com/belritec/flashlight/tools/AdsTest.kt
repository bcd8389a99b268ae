package com.belritec.flashlight.tools

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.belritec.flashlight.tools.AppKit.adsShown
import com.belritec.flashlight.tools.AppKit.launch
import com.belritec.flashlight.tools.AppKit.remoteUpdate
import com.belritec.flashlight.tools.service.Torch
import com.belritec.flashlight.tools.service.Torch.idle
import com.belritec.flashlight.tools.ui.activity.LanguageActivity
import com.belritec.flashlight.tools.ui.activity.MainActivity
import com.belritec.flashlight.tools.ui.activity.ScreenActivity
import com.belritec.flashlight.tools.ui.activity.SplashActivity
import com.belritec.flashlight.tools.ui.activity.SplashBackActivity
import com.belritec.flashlight.tools.ui.activity.started
import com.belritec.flashlight.tools.ui.activity.startedClasses
import com.belritec.flashlight.tools.ui.dialog.BackDialog
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.CacheUtil
import com.google.android.gms.ads.AdView
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.google.android.gms.ads.nativead.NativeAdView
import com.lxj.xpopup.XPopup
import com.solralin.ad.core.IaaAdSdk
import com.solralin.ad.core.ad.IaaAd
import com.solralin.ad.core.ad.IaaAppOpenAd
import com.solralin.ad.core.adapter.IaaAdAdapter
import com.solralin.ad.core.config.IaaAdConfig
import com.solralin.ad.core.config.IaaDefaultAdConfig
import com.solralin.ad.core.enum_.IaaAdShowFailedType
import com.solralin.base.enum_.IaaAdMediation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 20: the app's ads, from its start, over the ad stand-in (the default remote config's ad units). */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val openUnit = "adUnitId: ca-app-pub-0000000000000000/1111111111,"

    @Before
    fun agreed() {
        CacheUtil.setAgree(true)
        AppKit.logAds()
        IaaAdSdk.lastInterstitialShowTime = 0 // no interstitial shown yet in this process
    }

    @After
    fun close() = AppKit.closeAll()

    private fun nativeIn(container: View) = (container as ViewGroup).getChildAt(0) is NativeAdView

    @Test
    fun splashShowsTheAppOpenAdThenMovesOn() {
        launch(SplashActivity::class.java)
        idle()
        assertTrue(adsShown("APP_OPEN").single().contains(openUnit))
        assertEquals(listOf("LanguageActivity"), startedClasses())
        assertEquals(0, adsShown("INTERSTITIAL").size)
    }

    /** With the app-open placement and the interstitial switch off, Splash moves on with no ad when its countdown ends. */
    @Test
    fun splashWithItsAdsSwitchedOffMovesOnWithoutOne() {
        remoteUpdate(
            "admob_open_ad_config" to """{"value":{"normal":{"adUnitIds":["open-unit"],"show":false}}}""",
            "InterstitialAd_Switch" to "false",
        )
        launch(SplashActivity::class.java)
        idle()
        assertEquals(listOf<String>(), startedClasses())
        idle(RemoteConfigHelper.getSplashTime())
        assertEquals(listOf("LanguageActivity"), startedClasses())
        assertEquals(0, adsShown("APP_OPEN").size + adsShown("INTERSTITIAL").size)
    }

    /**
     * The ad service takes app-open ads but reports each show failed (as for an app not in the foreground) during
     * [block].
     */
    private fun appOpenShowsFail(block: () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val adapters = IaaAdSdk::class.java.getDeclaredField("adapters").apply { isAccessible = true }
            .get(IaaAdSdk) as MutableMap<IaaAdMediation, IaaAdAdapter?>
        val real = adapters[IaaAdMediation.ADMOB]!!
        class NotShown(ad: IaaAd) : IaaAppOpenAd(ad.adUnitId) {
            override fun showAdInternal(activity: Activity, containerView: ViewGroup?) {
                Handler(Looper.getMainLooper()).post { notifyShowFailed(IaaAdShowFailedType.NO_FILL.format()) }
            }
            override fun startLoad(context: Context) {}
            override fun isReady() = true
        }
        adapters[IaaAdMediation.ADMOB] = object : IaaAdAdapter by real {
            override suspend fun getAppOpenAd(context: Context, config: IaaAdConfig) = (real.getAppOpenAd(context, config) as IaaAd?)?.let(::NotShown)
            override fun getReadyAppOpenAd(context: Context, config: IaaAdConfig) = real.getReadyAppOpenAd(context, config)?.let(::NotShown)
        }
        try { block() } finally { adapters[IaaAdMediation.ADMOB] = real }
    }

    /**
     * An app-open ad that fails to show holds no splash: Splash on the first start (Begin), a later start (whose
     * interstitial is then refused within the interval) and SplashBack.
     */
    @Test
    fun splashesMoveOnWhenTheAppOpenAdFailsToShow() = appOpenShowsFail {
        val defaults = DefaultsXmlParser.getDefaultsFromXml(Torch.app, R.xml.remote_config_defaults)
        remoteUpdate("admob_open_ad_config" to defaults["admob_open_ad_config"]!!, "InterstitialAd_Switch" to "true")
        CacheUtil.setAgree(false)
        val first = launch(SplashActivity::class.java).get()
        idle()
        assertTrue(IaaAdSdk.isAdReady(RemoteConfigHelper.getSplashAdConfigValue().normal))
        Torch.click(first.findViewById<View>(R.id.tv_begin)!!)
        idle(RemoteConfigHelper.getSplashTime())
        assertEquals(listOf("LanguageActivity"), startedClasses())
        launch(SplashActivity::class.java)
        idle(RemoteConfigHelper.getSplashTime())
        assertEquals(listOf("LanguageActivity"), startedClasses())
        val splashBack = launch(SplashBackActivity::class.java).get()
        idle(RemoteConfigHelper.getSplashLoadingLong())
        assertTrue(splashBack.isFinishing)
        assertEquals(0, adsShown("APP_OPEN").size)
    }

    /** Back from the background after the remote Splash_interval_Time, SplashBack shows the app-open ad, then closes. */
    @Test
    fun returnFromBackgroundShowsTheBackAppOpenAd() {
        val early = launch(MainActivity::class.java)
        early.pause().stop()
        early.restart().resume()
        assertTrue("within the default 30 s", "SplashBackActivity" !in startedClasses())
        AppKit.closeAll()
        remoteUpdate("Splash_interval_Time" to "0")
        val main = launch(MainActivity::class.java)
        main.pause().stop()
        Thread.sleep(2)
        main.restart().resume()
        val back = started().single { it.component!!.className == SplashBackActivity::class.java.name }
        val splashBack = launch(SplashBackActivity::class.java, back)
        idle(RemoteConfigHelper.getSplashLoadingShort())
        assertTrue(adsShown("APP_OPEN").single().contains(openUnit))
        assertTrue(splashBack.get().isFinishing)
    }

    /**
     * Home: its two native ads; a tile's exit shows the interstitial; with auto preload on (remote cache config) the next
     * one is ready but waits out the remote interval (30 s); back asks with a native ad.
     */
    @Test
    fun homeShowsNativesAndAnInterstitialPerIntervalOnItsExits() {
        remoteUpdate("admob_cache_config" to """{"default":{"isAutoPreload":true}}""")
        val main = launch(MainActivity::class.java).get()
        idle()
        assertTrue(nativeIn(main.findViewById(R.id.native_ad_view)!!) && nativeIn(main.findViewById(R.id.native_ad_view_center)!!))
        startedClasses()
        Torch.click(main.findViewById(R.id.flashlight)!!)
        idle()
        Torch.click(main.findViewById(R.id.shake)!!)
        idle()
        assertEquals(listOf("FlashlightActivity", "ShakeActivity"), startedClasses())
        assertEquals(1, adsShown("INTERSTITIAL").size)
        IaaAdSdk.lastInterstitialShowTime -= 31_000
        Torch.click(main.findViewById(R.id.screenLight)!!)
        idle()
        assertEquals(2, adsShown("INTERSTITIAL").size)

        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(nativeIn(ShadowDialog.getLatestDialog().findViewById(R.id.native_ad_view)!!))
    }

    /** The back dialog shows the native ad of the placement it is given. */
    @Test
    fun backDialogShowsItsNativeAd() {
        val main = launch(MainActivity::class.java).get()
        val native = RemoteConfigHelper.getNativeAdConfigValue().exitDialog
        XPopup.Builder(main).asCustom(BackDialog(main, native, IaaDefaultAdConfig())).show()
        idle()
        assertTrue(nativeIn(ShadowDialog.getLatestDialog().findViewById(R.id.native_ad_view)!!))
    }

    /** Screen light preloads its own placement (screenLight) and shows it on the way out. */
    @Test
    fun screenLightExitShowsItsOwnPlacement() {
        remoteUpdate(
            "admob_interstitial_ad_config" to """{"value":{"screenLight":{"adUnitIds":["screen-unit"]},"languageSetting":{"adUnitIds":["language-unit"]}}}""",
        )
        val screen = launch(ScreenActivity::class.java).get()
        idle()
        @Suppress("DEPRECATION") screen.onBackPressed() // the back key, as Android delivers it
        idle()
        assertTrue(adsShown("INTERSTITIAL").single().contains("adUnitId: screen-unit,"))
    }

    /** No screen asks for a banner yet (see LanguageActivity); one renders through a screen's banner slot. */
    @Test
    fun bannerRendersInAScreensBannerSlot() {
        val language = launch(LanguageActivity::class.java).get()
        val slot = language.findViewById<ViewGroup>(R.id.banner_ad_view)!!
        language.initBannerAd(slot, RemoteConfigHelper.getBannerAdConfigValue().language)
        idle()
        assertTrue(slot.getChildAt(0) is AdView)
        assertEquals(1, adsShown("BANNER").size)
    }
}
