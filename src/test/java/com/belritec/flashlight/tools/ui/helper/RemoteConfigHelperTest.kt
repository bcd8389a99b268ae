/*
 * Defines loadRemoteDefaults, which other tests share, and checks how RemoteConfigHelper turns
 * remote-config strings into ad and guide-mode beans. The helper starts Firebase at most once per
 * application and sets either the XML defaults or a given map. It then pumps the main looper until
 * the defaults task completes, so any getter called afterwards sees the new values. One test reads
 * each bean from the XML; the other gives unparsable text for every JSON key and expects default
 * instances.
 */
package com.belritec.flashlight.tools.ui.helper

import android.os.Looper
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.ui.bean.BannerAdConfigBean
import com.belritec.flashlight.tools.ui.bean.CustomNativeAdConfig
import com.belritec.flashlight.tools.ui.bean.GuideModeConfig
import com.belritec.flashlight.tools.ui.bean.InterstitialAdConfigBean
import com.belritec.flashlight.tools.ui.bean.NativeAdConfigBean
import com.belritec.flashlight.tools.ui.bean.SplashAdConfigBean
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts Firebase (offline) and sets the remote config defaults: the app's XML, or [map] in its place. */
fun loadRemoteDefaults(map: Map<String, Any>? = null) {
    val app = RuntimeEnvironment.getApplication()
    // Initializing the default FirebaseApp a second time throws, so it runs only while no app
    // exists.
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    val config = FirebaseRemoteConfig.getInstance()
    // A null map means the app's XML defaults. Otherwise the given map is passed as it stands.
    val task: Task<Void> = if (map == null) config.setDefaultsAsync(R.xml.remote_config_defaults) else config.setDefaultsAsync(map)
    // The task can finish through work posted to the main looper, so each turn idles the looper
    // and sleeps 5 ms. There is no timeout, so a task that never completes would hang the test.
    while (!task.isComplete) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

@RunWith(RobolectricTestRunner::class)
class RemoteConfigHelperTest {
    /**
     * The keys whose values are parsed as JSON beans. fallsBackOnABadValue maps each of them to
     * the same non-JSON string.
     */
    private val keys = listOf(
        "admob_open_ad_config", "admob_interstitial_ad_config", "admob_native_ad_config", "admob_banner_ad_config",
        "guide_mode_config",
    )

    /** Each ad bean and the guide mode come from the XML defaults, every native slot included. */
    @Test
    fun parsesEachBeanFromTheDefaults() {
        loadRemoteDefaults()
        assertEquals(listOf("ca-app-pub-0000000000000000/1111111111"), RemoteConfigHelper.getSplashAdConfigValue().back.adUnitIds)
        assertEquals(listOf("ca-app-pub-0000000000000000/2222222222"), RemoteConfigHelper.getInterstitialAdConfigValue().touchOff.adUnitIds)
        assertEquals(listOf("ca-app-pub-0000000000000000/3333333333"), RemoteConfigHelper.getBannerAdConfigValue().language.adUnitIds)
        val native = RemoteConfigHelper.getNativeAdConfig().value!!
        // Finds the native slots by reflection, as every field whose type is CustomNativeAdConfig,
        // so all 27 are checked without naming them. Adding or removing a slot changes the count
        // and fails here.
        val slots = NativeAdConfigBean.Value::class.java.declaredFields.filter { it.type == CustomNativeAdConfig::class.java }
        assertEquals(27, slots.size)
        slots.forEach {
            // The fields are read by reflection, so each is made accessible first. The field name
            // is the assertion message, so a failure names its slot.
            it.isAccessible = true
            assertEquals(it.name, listOf("ca-app-pub-0000000000000000/4444444444"), (it.get(native) as CustomNativeAdConfig).adUnitIds)
        }
        // With these defaults the switch value is 2, and guide mode reads as disabled.
        assertEquals(2, RemoteConfigHelper.getGuideModeConfig().value!!.switch)
        assertFalse(RemoteConfigHelper.isGuideModeEnabled())
    }

    /** A value that is not the bean's JSON gives the default bean, and its Value(). */
    @Test
    fun fallsBackOnABadValue() {
        loadRemoteDefaults(keys.associateWith { "not json" })
        // Both the whole bean and its Value are compared, so a failed parse must give a default
        // bean holding a default value, not null.
        assertEquals(SplashAdConfigBean(), RemoteConfigHelper.getSplashAdConfig())
        assertEquals(SplashAdConfigBean.Value(), RemoteConfigHelper.getSplashAdConfigValue())
        assertEquals(InterstitialAdConfigBean.Value(), RemoteConfigHelper.getInterstitialAdConfigValue())
        assertEquals(NativeAdConfigBean(), RemoteConfigHelper.getNativeAdConfig())
        assertEquals(NativeAdConfigBean.Value(), RemoteConfigHelper.getNativeAdConfigValue())
        assertEquals(BannerAdConfigBean.Value(), RemoteConfigHelper.getBannerAdConfigValue())
        assertEquals(GuideModeConfig(), RemoteConfigHelper.getGuideModeConfig())
    }
}
