package ai.cyrelio.analytics.api

import ai.cyrelio.analytics.OnCyreLioIdListener
import ai.cyrelio.analytics.config.SdkConfig
import ai.cyrelio.analytics.core.EventCore
import ai.cyrelio.analytics.core.SdkCore
import ai.cyrelio.analytics.utils.PresetPropManager
import ai.cyrelio.analytics.utils.ServerTimeSync
import ai.cyrelio.analytics.utils.SessionTracker
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import java.util.Locale
import org.json.JSONObject

/**
 * The SDK's API, and the steps of its start: prepare (at once), initAsync (on the task queue),
 * resume (after the first init).
 */
abstract class CyreLioApi {
    /** Null until prepare. */
    internal var config: SdkConfig? = null

    abstract fun setDistinctId(distinctId: String)
    abstract fun trackEvent(eventName: String, immediate: Boolean, properties: JSONObject?)
    abstract fun setAccountId(accountId: String)
    abstract fun registerIdListener(listener: OnCyreLioIdListener)
    abstract fun appendUserProperties(properties: JSONObject?)
    abstract fun setUserProperties(properties: JSONObject?)
    abstract fun trackEventWithProperties(eventName: String, immediate: Boolean, properties: Map<String, Any?>?)

    /** Takes the config, fills the preset properties and starts following the app's sessions. */
    fun prepare(context: Context) {
        val cfg = SdkConfig.getInstance().also { config = it }
        val pm = PresetPropManager.getInstance(context)
        pm.presetProperties.apply {
            put("#app_id", cfg.appKey)
            put("#bundle_id", context.packageName)
            put("#debug", cfg.debugMode)
        }
        val pkg = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            null
        }
        val metrics = context.resources.displayMetrics
        pm.eventProperties.apply {
            put("#sdk_type", cfg.getSdkType())
            put("#sdk_version_name", cfg.getSdkVersion())
            put("#channel", cfg.channel)
            put("#os", "Android")
            put("#os_version_name", Build.VERSION.RELEASE)
            put("#device_manufacturer", Build.MANUFACTURER)
            put("#device_model", Build.MODEL)
            put("#app_version_name", pkg?.versionName)
            put("#app_version_code", pkg?.let { PackageInfoCompat.getLongVersionCode(it) })
            put("#screen_width", metrics.widthPixels)
            put("#screen_height", metrics.heightPixels)
            put("#system_language", Locale.getDefault().language)
        }
        SdkCore.getInstance().addSdkInfo(pm.activeUserProperties)
        (context.applicationContext as? Application)?.let { SessionTracker.register(it) }
    }

    /** Ids, stores and listeners (SdkCore), then the uploader. */
    suspend fun initAsync(context: Context) {
        SdkCore.getInstance().initialize(context, config ?: SdkConfig.getInstance())
        EventCore.init()
    }

    /** Starts reporting: the server time first, whose sync then uploads what is pending. */
    fun resume(context: Context) {
        ServerTimeSync.getInstance().startSync()
    }
}
