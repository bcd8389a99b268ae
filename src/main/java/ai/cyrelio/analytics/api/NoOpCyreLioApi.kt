/*
 * Overrides every abstract call with an empty body. prepare, initAsync and resume come from
 * CyreLioApi without overrides, so they still do their work.
 */
package ai.cyrelio.analytics.api

import ai.cyrelio.analytics.OnCyreLioIdListener
import org.json.JSONObject

/** Stands for the SDK while it is disabled: every call does nothing. */
class NoOpCyreLioApi : CyreLioApi() {
    override fun setDistinctId(distinctId: String) {}
    override fun trackEvent(eventName: String, immediate: Boolean, properties: JSONObject?) {}
    override fun setAccountId(accountId: String) {}
    override fun registerIdListener(listener: OnCyreLioIdListener) {}
    override fun appendUserProperties(properties: JSONObject?) {}
    override fun setUserProperties(properties: JSONObject?) {}
    override fun trackEventWithProperties(eventName: String, immediate: Boolean, properties: Map<String, Any?>?) {}
}
