package ai.cyrelio.analytics.utils

import android.os.Handler
import android.os.HandlerThread

/**
 * The SDK's own looper thread, on which system callbacks (network changes) arrive, so they never
 * wait on the app's main thread or on the task queue.
 */
object LooperHelper {
    private var thread: HandlerThread? = null
    var handler: Handler? = null
        private set

    /** Starts the looper thread (once); its handler is ready delayMillis later at most. */
    @Synchronized
    fun loop(delayMillis: Long) {
        if (thread != null) return
        thread = HandlerThread("cyrelio-looper").apply { start() }
        handler = Handler(thread!!.looper)
        if (delayMillis > 0) Thread.sleep(delayMillis)
    }
}
