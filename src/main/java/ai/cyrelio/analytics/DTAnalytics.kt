package ai.cyrelio.analytics

import ai.cyrelio.analytics.api.CyreLioApiImpl
import ai.cyrelio.analytics.config.SdkConfig
import ai.cyrelio.analytics.core.SdkCore
import org.json.JSONObject

/**
 * The analytics facade. a: ask for the CyreLio id; c: the AppsFlyer id; d: the Firebase instance
 * id; e: an event with a property map; g: append user properties; h: set user properties;
 * track: one of the SDK's own (#) events.
 */
object DTAnalytics {
    val isEnabled: Boolean
        get() = CyreLioApiImpl.getSdkInstance() != null && SdkConfig.getInstance().let { !it.disabled && it.trackingEnabled.get() }

    fun track(eventName: String, properties: JSONObject) {
        (CyreLioApiImpl.getOrCreateInstance() as? CyreLioApiImpl)?.trackInternal(eventName, properties)
    }

    fun a(listener: OnCyreLioIdListener) = CyreLioApiImpl.getOrCreateInstance().registerIdListener(listener)

    fun c(appsFlyerId: String) = SdkCore.getInstance().setAppsFlyerId(appsFlyerId)

    fun d(firebaseIid: String) = SdkCore.getInstance().setFirebaseIid(firebaseIid)

    fun e(eventName: String, properties: Map<String, Any?>) =
        CyreLioApiImpl.getOrCreateInstance().trackEventWithProperties(eventName, false, properties)

    fun g(properties: JSONObject) = CyreLioApiImpl.getOrCreateInstance().appendUserProperties(properties)

    fun h(properties: JSONObject) = CyreLioApiImpl.getOrCreateInstance().setUserProperties(properties)
}
