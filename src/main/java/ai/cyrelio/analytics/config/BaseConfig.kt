/*
 * Holds configuration fields shared by SDK configs, with defaults of tracking, sending and caching
 * on, verbose logging, and an empty server URL and channel.
 */
package ai.cyrelio.analytics.config

import android.content.Context
import android.util.Log

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

abstract class BaseConfig {
    /**
     * Must be set, as withContext does, before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mContext: Context
    internal var appKey: String? = null
    internal var debugMode: Boolean = false
    // 32 MiB
    internal var maxCacheBytes: Long = 33554432L
    internal var logLevel: Int = Log.VERBOSE
    internal var serverUrl: String = ""
    internal var sendEnabled: Boolean = true
    internal var cacheEnabled: Boolean = true
    internal var channel: String = ""
    internal var trackingEnabled = AtomicBoolean(true)

    internal var commonProperties: JSONObject? = null
}
