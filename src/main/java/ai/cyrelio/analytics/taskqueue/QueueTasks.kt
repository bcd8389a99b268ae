package ai.cyrelio.analytics.taskqueue

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Launches a task in the current [TaskQueue], running it to completion with [runBlocking].
 * The returned [kotlinx.coroutines.Job] represents the lifecycle of the coroutine.
 */
fun TaskQueue.launchJob(task: suspend CoroutineScope.() -> Any?): Job =
    launch { runBlocking { task() } }

/**
 * Launches an asynchronous task and returns the [Deferred] result.
 */
fun TaskQueue.launchAsync(task: suspend CoroutineScope.() -> Any?): Deferred<Any?> =
    async { runBlocking { task() } }

/**
 * Like [launchAsync], but captures exceptions into a [Result].
 */
fun TaskQueue.launchAsyncResult(task: suspend CoroutineScope.() -> Any?): Deferred<Any?> =
    launchAsync { runCatching { task() } }

/**
 * Creates a [TaskHandle] wrapping an asynchronous task in this queue.
 */
fun TaskQueue.createTaskHandle(block: suspend CoroutineScope.() -> Any?): TaskHandle<Any?> =
    TaskHandle(launchAsync(block), this)

/**
 * Runs a suspending block on this queue synchronously with an optional timeout.
 * The current calling thread blocks until the task completes or times out.
 * If the task has not finished by then, the result is a failure with [InterruptedException].
 */
suspend fun TaskQueue.runWithTimeout(timeoutMillis: Long?, task: suspend CoroutineScope.() -> Any?): Result<Any?> =
    suspendCoroutine { continuation ->
        val latch = CountDownLatch(1)
        // This failure stays if the wait times out or is interrupted, so the caller sees
        // InterruptedException.
        var result: Result<Any?> = Result.failure(InterruptedException())

        // runBlocking lets a suspending task finish inside the queue's plain execute callback.
        execute {
            result = runCatching {
                runBlocking {
                    task()
                }
            }
            latch.countDown()
        }

        try {
            if (timeoutMillis != null) {
                // On timeout the task is not cancelled. It keeps running, but its later result is
                // never returned.
                latch.await(timeoutMillis, TimeUnit.MILLISECONDS)
            } else {
                latch.await()
            }
        } catch (e: InterruptedException) {
            // Ignore
        }

        // The calling thread was blocked above until completion or timeout, so this resumes there.
        continuation.resume(result)
    }
