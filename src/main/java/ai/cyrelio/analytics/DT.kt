package ai.cyrelio.analytics

import ai.cyrelio.analytics.api.CyreLioApiImpl
import ai.cyrelio.analytics.config.SdkConfig
import android.content.Context

object DT {
    /**
     * Where the SDK reports instead of the given serverUrl, when set: the system property
     * cyrelio.server.url (e.g. -Dcyrelio.server.url=http://127.0.0.1:8765), read at init.
     */
    const val SERVER_URL_PROPERTY = "cyrelio.server.url"

    /** Initialises the SDK: the config from these values, then CyreLioApiImpl. */
    fun init(context: Context, appId: String, serverUrl: String, channel: String, debug: Boolean, logLevel: Int) {
        val config = SdkConfig.getInstance().withContext(context.applicationContext).withServerUrl(serverUrl).withChannel(channel)
        config.appKey = appId
        config.debugMode = debug
        config.logLevel = logLevel
        System.getProperty(SERVER_URL_PROPERTY)?.let { config.customServerUrl = it }
        CyreLioApiImpl.initialize(context, config)
    }
}
