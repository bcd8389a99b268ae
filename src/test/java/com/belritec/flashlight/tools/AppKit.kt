package com.belritec.flashlight.tools

import android.app.Activity
import android.content.Intent
import com.belritec.flashlight.tools.service.Torch.app
import com.belritec.flashlight.tools.service.Torch.idle
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.solralin.ad.core.other.IaaAdLog
import java.util.Date
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/** The started app as the tests drive it (FlashApplication has run: see TestFlashApplication). */
object AppKit {
    private val opened = mutableListOf<ActivityController<*>>()

    /** A screen started as Android would, with [intent]; closeAll ends it. */
    fun <T : Activity> launch(screen: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(screen, intent).setup().also { opened += it }

    /** Ends the screens a test launched: utilcode's activity stack and foreground count outlive a test's app. */
    fun closeAll() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    private fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    /**
     * A remote config update as Firebase's realtime channel delivers one (no network here): the fetched values are
     * stored, then the listeners FlashApplication registered hear of it; its listener activates them.
     */
    fun remoteUpdate(vararg values: Pair<String, String>) {
        val config = FirebaseRemoteConfig.getInstance()
        val fetched = ConfigContainer.newBuilder().replaceConfigsWith(values.toMap()).withFetchTime(Date()).build()
        val put = (field(config, "fetchedConfigsCache") as ConfigCacheClient).put(fetched)
        while (!put.isComplete) { idle(); Thread.sleep(5) }
        @Suppress("UNCHECKED_CAST")
        (field(field(config, "configRealtimeHandler"), "listeners") as Set<ConfigUpdateListener>).toList()
            .forEach { it.onUpdate(ConfigUpdate.create(values.map { it.first }.toSet())) }
        repeat(500) {
            if (values.all { (k, v) -> config.getString(k) == v }) return
            idle()
            Thread.sleep(5)
        }
        error("update not activated")
    }

    /** What the ad SDK logs (its debug log, which FlashApplication leaves off): "Ad shown____adUnitId: ..., type: ...". */
    fun logAds() = IaaAdLog.setDebugEnabled(true)

    fun adsShown(type: String): List<String> = ShadowLog.getLogsForTag("IaaAdSdk").map { it.msg }
        .filter { it.startsWith("Ad shown") && "type: $type," in it }
}
