package ai.cyrelio.analytics.taskqueue

/**
 * The SDK's single task queue: id lookups, event storing and uploads all run on it in order.
 */
class TaskQueueManager private constructor() {
    val queue = TaskQueue("cyrelio-queue")

    fun submit(task: () -> Unit) = queue.execute(task)

    companion object {
        private val single by lazy { TaskQueueManager() }

        fun getInstance(): TaskQueueManager = single

        fun get(): TaskQueue = single.queue
    }
}
