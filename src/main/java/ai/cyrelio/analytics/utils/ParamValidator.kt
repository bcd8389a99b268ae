package ai.cyrelio.analytics.utils

import ai.cyrelio.analytics.config.SdkConfig
import ai.cyrelio.analytics.data.DataManager
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * Checks event names and properties before an event is stored: names are a letter (or # for the
 * SDK's own) then up to 63 letters, digits or underscores; at most 300 properties; values are
 * strings of at most 2048 characters, finite numbers, booleans, JSON objects or arrays.
 */
object ParamValidator {
    private val namePattern = Regex("^#?[a-zA-Z][a-zA-Z0-9_]{0,63}$")
    private const val MAX_PROPERTIES = 300
    private const val MAX_STRING = 2048

    fun isValidName(name: String?): Boolean = name != null && namePattern.matches(name)

    fun validate(properties: JSONObject?): Boolean {
        if (properties == null) return true
        if (properties.length() > MAX_PROPERTIES) return fail("more than $MAX_PROPERTIES properties")
        for (key in properties.keys()) {
            if (!isValidName(key)) return fail("property name '$key'")
            val ok = when (val value = properties.opt(key)) {
                is String -> value.length <= MAX_STRING
                is Double -> value.isFinite()
                is Float -> value.isFinite()
                is Number, is Boolean, is JSONObject, is JSONArray -> true
                else -> false
            }
            if (!ok) return fail("value of '$key'")
        }
        return true
    }

    private fun fail(what: String): Boolean {
        LogUtils.warn("ParamValidator", "invalid $what")
        return false
    }

    /** The app's common properties go on every event: invalid ones are dropped once, here. */
    fun prepare(context: Context) {
        val config = SdkConfig.getInstance()
        if (!validate(config.commonProperties)) config.commonProperties = null
    }

    /** Drops stored events whose data can no longer be read, so they do not block the upload. */
    suspend fun load(context: Context, dataManager: DataManager?) {
        dataManager?.dropUnreadableEvents()
    }

    /** Warns about a set-up that cannot report: no app id, no server, or no INTERNET permission. */
    fun verify(context: Context) {
        if (!ConfigChecker.isValid(SdkConfig.getInstance())) LogUtils.warn("ParamValidator", "app id or server url missing")
        if (context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            LogUtils.warn("ParamValidator", "INTERNET permission missing")
        }
    }
}
