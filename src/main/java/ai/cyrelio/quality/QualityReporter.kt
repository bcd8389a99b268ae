package ai.cyrelio.quality

import ai.cyrelio.analytics.utils.LogUtils

/**
 * Reports the SDK's own faults (code, message, where) to the log; the last one is kept.
 */
class QualityReporter {
    @Volatile
    var last: String? = null
        private set

    fun report(code: Int, message: String?, scene: String = "") {
        last = "$code $scene: $message"
        LogUtils.warn("CyreLioQuality", last)
    }

    companion object {
        private val single by lazy { QualityReporter() }
        fun getInstance(): QualityReporter = single
    }
}
