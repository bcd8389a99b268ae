package ai.cyrelio.analytics.taskqueue

import ai.cyrelio.analytics.config.SdkConfig
import ai.cyrelio.analytics.core.EventCore

/**
 * The periodic work of the SDK: upload what is pending.
 */
class TaskWorker private constructor() : Runnable {
    override fun run() {
        EventCore.getInstance()?.flush()
    }

    /** Once init has ended the periodic work starts. */
    fun onSdkInitEnd() {
        WorkerManager.getInstance()?.start(SdkConfig.getInstance().mContext)
    }

    companion object {
        private val single by lazy { TaskWorker() }
        fun getInstance(): TaskWorker? = single
    }
}
