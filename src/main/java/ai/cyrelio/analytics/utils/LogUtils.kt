package ai.cyrelio.analytics.utils

import ai.cyrelio.analytics.config.SdkConfig
import android.util.Log

/**
 * The SDK's log. Debug output shows only in debug mode at a log level of DEBUG (3) or lower;
 * warnings and exceptions always show.
 */
object LogUtils {
    private const val TAG = "CyreLio"

    private val debugOn: Boolean
        get() = SdkConfig.getInstance().let { it.debugMode && it.logLevel <= Log.DEBUG }

    fun log(tag: String, msg: String?) {
        if (debugOn) Log.d(TAG, "$tag: $msg")
    }

    fun debug(tag: String, vararg values: Any?) = log(tag, values.joinToString())

    fun warn(tag: String, msg: String?) {
        Log.w(TAG, "$tag: $msg")
    }

    fun logException(e: Throwable) {
        Log.w(TAG, "exception", e)
    }

    fun printStackTrace(e: Throwable) = logException(e)
}
