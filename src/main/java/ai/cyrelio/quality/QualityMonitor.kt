package ai.cyrelio.quality

import ai.cyrelio.analytics.utils.LogUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * Records when each start-up step happened, so the time between a BEGIN and its END can be read
 * (and is logged when the END arrives).
 */
object QualityMonitor {
    val times = ConcurrentHashMap<QualityAction, Long>()

    fun track(action: QualityAction, time: Long = System.currentTimeMillis()) {
        times[action] = time
        if (action.name.endsWith("END")) {
            val begin = times[QualityAction.valueOf(action.name.removeSuffix("END") + "BEGIN")] ?: return
            LogUtils.debug("Quality", "${action.name.removeSuffix("END")} took ${time - begin} ms")
        }
    }

    fun begin(action: QualityAction) = track(action)
}
