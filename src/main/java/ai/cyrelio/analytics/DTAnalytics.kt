/*
 * A facade that sends each call to CyreLioApiImpl or SdkCore, and keeps no state of its own.
 */
package ai.cyrelio.analytics

import ai.cyrelio.analytics.api.CyreLioApiImpl
import ai.cyrelio.analytics.config.SdkConfig
import ai.cyrelio.analytics.core.SdkCore
import org.json.JSONObject

/**
 * The analytics facade: the app's events and user properties, the third-party ids, the CyreLio id,
 * and track for one of the SDK's own (#) events.
 */
object DTAnalytics {
    /**
     * True only when an SDK instance exists, the config is not disabled and tracking is on;
     * EventCore.flush checks this before it queues an upload.
     */
    val isEnabled: Boolean
        get() = CyreLioApiImpl.getSdkInstance() != null && SdkConfig.getInstance().let { !it.disabled && it.trackingEnabled.get() }

    /**
     * Because of the safe cast, the event is dropped silently when the instance is not a
     * CyreLioApiImpl.
     */
    fun track(eventName: String, properties: JSONObject) {
        (CyreLioApiImpl.getOrCreateInstance() as? CyreLioApiImpl)?.trackInternal(eventName, properties)
    }

    fun requestCyreLioId(listener: OnCyreLioIdListener) = CyreLioApiImpl.getOrCreateInstance().registerIdListener(listener)

    fun setAppsFlyerId(appsFlyerId: String) = SdkCore.getInstance().setAppsFlyerId(appsFlyerId)

    fun setFirebaseIid(firebaseIid: String) = SdkCore.getInstance().setFirebaseIid(firebaseIid)

    /**
     * Sent with immediate false, so the event is not marked for immediate sending.
     */
    fun trackEvent(eventName: String, properties: Map<String, Any?>) =
        CyreLioApiImpl.getOrCreateInstance().trackEventWithProperties(eventName, false, properties)

    fun appendUserProperties(properties: JSONObject) = CyreLioApiImpl.getOrCreateInstance().appendUserProperties(properties)

    fun setUserProperties(properties: JSONObject) = CyreLioApiImpl.getOrCreateInstance().setUserProperties(properties)
}
