package ai.cyrelio.analytics.core

import ai.cyrelio.analytics.DTAnalytics
import ai.cyrelio.analytics.config.SdkConfig
import ai.cyrelio.analytics.data.DataManager
import ai.cyrelio.analytics.network.RequestMethod
import ai.cyrelio.analytics.network.request.RequestBuilder
import ai.cyrelio.analytics.taskqueue.TaskQueueManager
import ai.cyrelio.analytics.utils.LogUtils
import ai.cyrelio.analytics.utils.ServerTimeSync
import org.json.JSONArray
import org.json.JSONObject

/**
 * Uploads the stored events: oldest first, BATCH at a time, as a JSON array POSTed to
 * requestUrl. A batch is deleted once the server answers 2xx with {"code":0}; on any failure it
 * stays for the next flush. Nothing goes out before the server time is known: a flush then asks
 * ServerTimeSync, which flushes again once it has the time.
 */
class EventCore private constructor() {

    val requestUrl: String
        get() = SdkConfig.getInstance().getServerUrl().trimEnd('/') + "/report"

    /** Queues one upload of what is pending. */
    fun flush() {
        if (DTAnalytics.isEnabled && SdkConfig.getInstance().sendEnabled) TaskQueueManager.getInstance().submit { upload() }
    }

    private fun upload() {
        val sync = ServerTimeSync.getInstance()
        if (sync.getServerTimeMs() == 0L) {
            sync.startSync()
            return
        }
        val dataManager = DataManager.getInstance() ?: return
        while (true) {
            val rows = dataManager.queryEvents(BATCH)
            if (rows.isEmpty()) return
            val body = JSONArray().apply { rows.forEach { put(JSONObject(it.data)) } }
            val response = RequestBuilder(RequestMethod.POST_SYNC, requestUrl).apply {
                this.body = body.toString()
                this.retries = 1
            }.send()
            val accepted = response?.isSuccess == true && try {
                JSONObject(response.result).optInt("code", -1) == 0
            } catch (e: Exception) {
                false
            }
            if (!accepted) {
                LogUtils.warn("EventCore", "upload failed, ${rows.size} events kept: ${response?.errorMsg} ${response?.result}")
                return
            }
            dataManager.deleteEvents(rows.map { it.id })
            if (rows.size < BATCH) return
        }
    }

    /** Holds the uploader once init has made it. */
    class Ref {
        @Volatile
        var eventCore: EventCore? = null
    }

    companion object {
        const val BATCH = 50
        val ref = Ref()

        fun getInstance(): EventCore? = ref.eventCore

        @Synchronized
        fun init(): EventCore = ref.eventCore ?: EventCore().also { ref.eventCore = it }
    }
}
