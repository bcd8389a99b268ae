/*
 * then starts a new coroutine on the same queue that awaits this result, applies the block and
 * wraps the outcome in a new handle.
 */
package ai.cyrelio.analytics.taskqueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class TaskHandle<T>(val deferred: Deferred<T>, private val queue: TaskQueue) {

    fun <R> then(block: suspend CoroutineScope.(T) -> R): TaskHandle<R> =
        TaskHandle(queue.async {
            val result = deferred.await()
            block(result)
        }, queue)
}
