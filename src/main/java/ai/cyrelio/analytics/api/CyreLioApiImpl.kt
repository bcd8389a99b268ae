/*
 * Implements the public analytics API as one shared instance that forwards calls to SdkCore and
 * EventDispatcher. Each public call returns early when config reports disabled. Events are stamped
 * with the call time before dispatch, and user property updates go through trackInternal under
 * reserved event names. The companion owns the instance: initialize creates it with double-checked
 * locking and runs prepare on the calling thread. It then queues a job that finishes async setup,
 * signals TaskWorker and quality tracking, and resumes the SDK only when this call created the
 * instance.
 */
package ai.cyrelio.analytics.api

import ai.cyrelio.analytics.OnCyreLioIdListener
import ai.cyrelio.analytics.config.SdkConfig
import ai.cyrelio.analytics.core.EventDispatcher
import ai.cyrelio.analytics.core.SdkCore
import ai.cyrelio.analytics.taskqueue.TaskQueueManager
import ai.cyrelio.analytics.taskqueue.TaskWorker
import ai.cyrelio.analytics.taskqueue.launchJob
import ai.cyrelio.quality.QualityAction
import ai.cyrelio.quality.QualityMonitor
import ai.cyrelio.quality.QualityReporter

import android.content.Context
import android.os.SystemClock

import org.json.JSONObject

class CyreLioApiImpl : CyreLioApi() {

    override fun setDistinctId(distinctId: String) {
        if (config?.disabled == true) return
        SdkCore.getInstance().setDistinctId(distinctId)
    }

    override fun trackEvent(eventName: String, immediate: Boolean, properties: JSONObject?) {
        if (config?.disabled == true) return
        // The time is taken here, so the recorded moment is the call itself rather than when
        // dispatch runs; elapsedRealtime is monotonic and ignores wall-clock changes.
        val callTime = SystemClock.elapsedRealtime()
        if (immediate) {
            EventDispatcher.getInstance().dispatchEvent(eventName, callTime, properties)
        } else {
            EventDispatcher.getInstance().dispatch(eventName, callTime, properties)
        }
    }

    override fun setAccountId(accountId: String) {
        if (config?.disabled == true) return
        SdkCore.getInstance().setAccountId(accountId)
    }

    override fun registerIdListener(listener: OnCyreLioIdListener) {
        if (config?.disabled == true) return
        SdkCore.getInstance().requestCyreLioId(listener)
    }

    override fun appendUserProperties(properties: JSONObject?) {
        if (config?.disabled == true) return
        trackInternal("#user_append", properties)
    }

    override fun setUserProperties(properties: JSONObject?) {
        if (config?.disabled == true) return
        trackInternal("#user_set", properties)
    }

    /**
     * Shared by appendUserProperties and setUserProperties, which pass the reserved names
     * #user_append and #user_set; it uses dispatchInternal rather than the public dispatch paths.
     */
    fun trackInternal(eventName: String, properties: JSONObject?) {
        if (config?.disabled == true) return
        val callTime = SystemClock.elapsedRealtime()
        EventDispatcher.getInstance().dispatchInternal(eventName, callTime, properties)
    }

    override fun trackEventWithProperties(
        eventName: String,
        immediate: Boolean,
        properties: Map<String, Any?>?
    ) {
        if (config?.disabled == true) return
        try {
            // A null map becomes an empty JSONObject, so the event is still tracked with no
            // properties; any exception from conversion or from trackEvent goes to QualityReporter
            // instead of reaching the caller.
            val toJsonObject = JSONObject(properties?.toMap() ?: LinkedHashMap<String, Any?>())
            trackEvent(eventName, immediate, toJsonObject)
        } catch (ex: Exception) {
            QualityReporter.getInstance()
                .report(
                    2001,
                    "event name: $eventName, properties map to json error${ex.stackTraceToString()}"
                )
        }
    }

    companion object {
        /**
         * Volatile so a thread that reads instance outside the lock sees a fully built object, as
         * the double-checked locking below needs.
         */
        @Volatile
        private var instance: CyreLioApiImpl? = null

        fun getSdkInstance(): CyreLioApiImpl? {
            return instance
        }

        fun initialize(context: Context?, configOptions: SdkConfig?) {
            if (context == null || configOptions == null) {
                throw IllegalStateException("Context and configOptions can not be null")
            }
            QualityMonitor.track(QualityAction.SDKINITBEGIN)
            // True when this call creates the SDK instance
            val isFirstInit: Boolean = getSdkInstance() == null
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = CyreLioApiImpl()
                    }
                }
            }

            // prepare runs synchronously, so its work is finished before the queued job calls
            // initAsync.
            instance?.prepare(context)


            // The rest of init runs as a queued job whose steps are ordered, so onSdkInitEnd and
            // SDKINITEND come only after initAsync returns.
            TaskQueueManager.get().launchJob {
                getSdkInstance()?.initAsync(context)
                TaskWorker.getInstance()?.onSdkInitEnd()
                QualityMonitor.track(QualityAction.SDKINITEND)
                // Skipped on a repeat initialize, and also when getOrCreateInstance had already
                // created the instance before this call.
                if (isFirstInit) {
                    resumeSdk(context)
                }
            }
        }

        fun getOrCreateInstance(): CyreLioApi {
            // While disabled, each call returns a new NoOpCyreLioApi and no real instance is
            // created.
            if (SdkConfig.getInstance().disabled) {
                return NoOpCyreLioApi()
            }
            val currentSdkInstance = getSdkInstance()
            if (currentSdkInstance != null) {
                return currentSdkInstance
            }
            synchronized(this) {
                if (instance == null) {
                    instance = CyreLioApiImpl()
                }
                // The cast cannot fail because the lock is held and instance was set just above if
                // it was null.
                return instance as CyreLioApiImpl
            }
        }

        /**
         * Does nothing when no instance exists yet.
         */
        fun resumeSdk(context: Context) = getSdkInstance()?.resume(context)


    }
}
