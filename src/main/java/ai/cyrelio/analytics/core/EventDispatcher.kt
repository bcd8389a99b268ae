package ai.cyrelio.analytics.core

import ai.cyrelio.ad.utils.IdUtils
import ai.cyrelio.analytics.config.SdkConfig
import ai.cyrelio.analytics.data.DataManager
import ai.cyrelio.analytics.taskqueue.TaskQueueManager
import ai.cyrelio.analytics.utils.ParamValidator
import ai.cyrelio.analytics.utils.PresetPropManager
import ai.cyrelio.analytics.utils.ServerTimeSync
import ai.cyrelio.quality.QualityReporter
import android.os.SystemClock
import java.util.TimeZone
import org.json.JSONObject

/**
 * Turns a tracked event into the stored form and keeps it in the events table (on the task
 * queue, so it carries the ids and properties known at that point). The stored event is
 * {#event_name, #event_type ("track", or "user" for #user_* events), #event_time (server clock
 * when synced, else the device's, at the time of the call), #zone_offset, #event_syn, the id
 * properties (#dt_id, #app_id, ...) and "properties": for track events the super properties, the
 * app's common properties and the event's own; for user events the active user properties and
 * the given ones}.
 */
internal class EventDispatcher {

    /** An app event sent at once: stored, then an upload is queued. */
    fun dispatchEvent(eventName: String, callTime: Long, properties: JSONObject?) {
        dispatch(eventName, callTime, properties)
        EventCore.getInstance()?.flush()
    }

    /** An app event; its name may not start with # (those are the SDK's own). */
    fun dispatch(eventName: String, callTime: Long, properties: JSONObject?) {
        if (eventName.startsWith("#") || !ParamValidator.isValidName(eventName)) {
            QualityReporter.getInstance().report(2002, "invalid event name: $eventName")
            return
        }
        track(eventName, callTime, properties)
    }

    fun dispatchInternal(eventName: String, callTime: Long, properties: JSONObject?) = track(eventName, callTime, properties)

    fun track(eventName: String, callTime: Long, properties: JSONObject?) = trackWithCallback(eventName, callTime, properties) { _, _ -> }

    /** callback(0, msg) once the event is stored; another code when it was dropped. */
    fun trackWithCallback(eventName: String, callTime: Long, properties: JSONObject?, callback: (Int, String) -> Unit) {
        TaskQueueManager.getInstance().submit {
            val code = store(eventName, callTime, properties)
            callback(code, if (code == 0) "stored" else "dropped")
        }
    }

    private fun store(eventName: String, callTime: Long, properties: JSONObject?): Int {
        val config = SdkConfig.getInstance()
        if (config.disabled || !config.trackingEnabled.get() || !config.cacheEnabled) return 1
        if (!ParamValidator.validate(properties)) return 2
        val dataManager = DataManager.getInstance() ?: return 3
        val event = build(eventName, callTime, properties)
        dataManager.insertEvent(event.getString("#event_syn"), event.toString())
        return 0
    }

    private fun build(eventName: String, callTime: Long, properties: JSONObject?): JSONObject {
        val pm = PresetPropManager.getInstance()
        val user = eventName.startsWith("#user_")
        val props = JSONObject()
        if (user) {
            pm?.activeUserProperties?.props?.forEach { (k, v) -> props.put(k, v) }
        } else {
            pm?.eventProperties?.props?.forEach { (k, v) -> props.put(k, v) }
            SdkConfig.getInstance().commonProperties?.let { common -> common.keys().forEach { props.put(it, common.get(it)) } }
        }
        properties?.let { p -> p.keys().forEach { props.put(it, p.get(it)) } }
        val now = ServerTimeSync.getInstance().getCurrentServerTime().takeIf { it != 0L } ?: System.currentTimeMillis()
        val time = now - (SystemClock.elapsedRealtime() - callTime)
        return JSONObject().apply {
            pm?.presetProperties?.props?.forEach { (k, v) -> put(k, v) }
            put("#event_name", eventName)
            put("#event_type", if (user) "user" else "track")
            put("#event_time", time)
            put("#zone_offset", TimeZone.getDefault().getOffset(time) / 3600000.0)
            put("#event_syn", IdUtils.generateUUID())
            put("properties", props)
        }
    }

    companion object {
        private val single by lazy { EventDispatcher() }
        fun getInstance(): EventDispatcher = single
    }
}
