package ai.cyrelio.analytics.taskqueue

import ai.cyrelio.analytics.utils.LogUtils
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * One worker thread: plain tasks (execute) and coroutines launched in this scope run on it one at
 * a time, in the order they were given. A failing task is logged and the queue goes on.
 */
class TaskQueue(name: String) : CoroutineScope {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, name).apply { isDaemon = true } }

    override val coroutineContext: CoroutineContext = executor.asCoroutineDispatcher() + SupervisorJob() +
        CoroutineExceptionHandler { _, e -> LogUtils.logException(e) }

    fun execute(task: () -> Unit) = executor.execute {
        try {
            task()
        } catch (e: Exception) {
            LogUtils.logException(e)
        }
    }
}
