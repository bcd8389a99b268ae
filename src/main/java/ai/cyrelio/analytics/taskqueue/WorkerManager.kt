/*
 * Owns the one scheduled executor that drives periodic flushes; start creates it on the first call
 * only, and later calls return at once.
 */
package ai.cyrelio.analytics.taskqueue

import android.content.Context
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs TaskWorker every FLUSH_INTERVAL_MS on a timer thread; start() is safe to call again.
 */
class WorkerManager private constructor() {
    private var timer: ScheduledExecutorService? = null

    @Synchronized
    fun start(context: Context) {
        if (timer != null) return
        timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "cyrelio-worker").apply { isDaemon = true } }.apply {
            // With a fixed delay, a flush that takes 2000 ms puts the next start 7000 ms after the
            // last one began, so flushes never overlap.
            scheduleWithFixedDelay(TaskWorker.getInstance(), FLUSH_INTERVAL_MS, FLUSH_INTERVAL_MS, TimeUnit.MILLISECONDS)
        }
    }

    companion object {
        const val FLUSH_INTERVAL_MS = 5000L
        private val single by lazy { WorkerManager() }
        fun getInstance(): WorkerManager? = single
    }
}
