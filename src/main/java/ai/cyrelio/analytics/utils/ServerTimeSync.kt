/*
 * Keeps an estimate of server time as one server timestamp paired with the
 * SystemClock.elapsedRealtime reading taken when it was stored; the current server time is that
 * timestamp plus the time elapsed since. startSync runs a thread that, while no server time is
 * held, posts an empty batch to the event endpoint, passes the returned time to updateServerTime
 * and then flushes pending events. Values are persisted through DataManager, and they are read
 * back from it when the config is invalid or when a new time is not newer than the stored one. All
 * fields are read and written under one read-write lock.
 */
package ai.cyrelio.analytics.utils

import ai.cyrelio.ad.utils.IdUtils
import ai.cyrelio.analytics.DTAnalytics
import ai.cyrelio.analytics.config.SdkConfig
import ai.cyrelio.analytics.core.EventCore
import ai.cyrelio.analytics.data.DataManager
import ai.cyrelio.analytics.network.RequestMethod
import ai.cyrelio.analytics.network.request.RequestBuilder
import ai.cyrelio.quality.QualityAction
import ai.cyrelio.quality.QualityMonitor
import android.os.SystemClock
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.math.abs
import kotlinx.coroutines.runBlocking

class ServerTimeSync {
    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServerTimeSync() }

        fun getInstance(): ServerTimeSync = lazyInstance.value

        /**
         * Acts only while no server time is held. The syncing flag stops a second call from
         * sending a request while one is running. It is cleared on both exit paths, so a failed
         * attempt can be retried later.
         */
        private fun syncServerTime(timeSync: ServerTimeSync) {
            if (timeSync.serverTimeMs == 0L) {
                if (timeSync.syncing.get()) {
                    return
                }
                QualityMonitor.track(QualityAction.GETSRVTIMEBEGIN, System.currentTimeMillis())
                timeSync.syncing.set(true)

                if (!ConfigChecker.isValid(SdkConfig.getInstance().config)) {
                    timeSync.loadCachedTime()
                    timeSync.syncing.set(false)
                    return
                }

                val response = RequestBuilder(
                    RequestMethod.POST_SYNC,
                    EventCore.ref.eventCore?.requestUrl
                ).apply {
                    // An empty event array with up to 3 retries; a null response or a zero
                    // serverTime leaves serverTimeMs at 0.
                    this.body = "[]"
                    this.retries = 3
                }.send()

                response?.let {
                    if (it.serverTime != 0L) {
                        timeSync.updateServerTime(it.serverTime)
                        // Queued events are flushed only once a server time is known and analytics
                        // is enabled.
                        if (DTAnalytics.isEnabled)
                            EventCore.ref.eventCore?.flush()
                    }
                }
                timeSync.syncing.set(false)

                QualityMonitor.track(QualityAction.GETSRVTIMEEND, System.currentTimeMillis())
            }
        }
    }

    // 使用volatile确保可见性
    @Volatile
    private var serverTimeMs: Long = 0
    @Volatile
    private var elapsedRealtimeBase: Long = 0
    private var localTimeMs: Long = 0
    private val lock = ReentrantReadWriteLock()
    private var syncing = AtomicBoolean(false)

    private val uuid = IdUtils.generateUUID()

    init {
        // 清空已缓存的服务器时间
        if (ConfigChecker.isValid(SdkConfig.getInstance().config)) {
            DataManager.getInstance()?.serverTime = 0
            DataManager.getInstance()?.elapsedRealtimeBase = 0
        }
    }

    // 强制主动进行同步
    fun startSync() {
        Thread {
            syncServerTime(this@ServerTimeSync)
        }.start()
    }

    fun getLocalTimeMs(): Long {
        lock.read { return localTimeMs }
    }

    fun getServerTimeMs(): Long {
        lock.read { return serverTimeMs }
    }

    fun getElapsedRealtimeBase(): Long {
        lock.read { return elapsedRealtimeBase }
    }

    // 获取当前服务器时间（考虑本地流逝时间）
    fun getCurrentServerTime(): Long {
        lock.read {

            if (serverTimeMs == 0L) {
                return 0
            }
            return if (elapsedRealtimeBase == 0L) {
                serverTimeMs
            } else {
                // Example: serverTimeMs 1_000_000 stored at elapsedRealtime 40_000; reading 43_500
                // now gives 1_003_500. elapsedRealtime counts since boot and keeps running during
                // sleep.
                val elapsedTime = SystemClock.elapsedRealtime() - elapsedRealtimeBase
                serverTimeMs + elapsedTime
            }
        }
    }

    // 检查时间是否有效
    fun isTimeValid(): Boolean {
        // False until a base is recorded. Otherwise true when the server time and the local wall
        // time at sync differ by under 300_000 ms; for example, 1_000_000 against 1_200_000
        // differs by 200_000 and is valid.
        lock.read {
            // 检查时间差是否在合理范围内（5分钟）
            if (elapsedRealtimeBase == 0L) {
                return false
            }
            val timeDiff = abs(serverTimeMs - localTimeMs)
            return timeDiff < 5 * 60 * 1000 // 5分钟
        }
    }

    fun updateServerTime(timeMs: Long) {
        lock.write {
            // Only the first call that finds serverTimeMs at 0 does anything; later calls are
            // no-ops. The write lock stays held while runBlocking loads the stored values.
            if (serverTimeMs == 0L) {
                // 从数据库读取数据
                val dataServerTime = runBlocking { DataManager.getInstance()?.serverTimeTask?.task?.getData() }
                val dataElapsedRealtimeBase = runBlocking { DataManager.getInstance()?.elapsedTimeTask?.task?.getData() }
                // 只有服务器时间比本地记录的服务器时间大才更新，否则说明是旧的服务器时间
                if (timeMs - (dataServerTime ?: 0) > 5000) {
                    serverTimeMs = timeMs
                    localTimeMs = System.currentTimeMillis()
                    elapsedRealtimeBase = SystemClock.elapsedRealtime()
                    DataManager.getInstance()?.serverTime = serverTimeMs
                    DataManager.getInstance()?.elapsedRealtimeBase = elapsedRealtimeBase
                } else {
                    serverTimeMs = dataServerTime ?: 0
                    elapsedRealtimeBase = dataElapsedRealtimeBase ?: 0
                }
            }
        }
    }

    fun loadCachedTime() {
        // Replaces the in-memory values with the persisted ones, using 0 where nothing is stored;
        // localTimeMs is not changed.
        lock.write {
            // 从数据库读取数据
            val dataServerTime = runBlocking { DataManager.getInstance()?.serverTimeTask?.task?.getData() }
            val dataElapsedRealtimeBase = runBlocking { DataManager.getInstance()?.elapsedTimeTask?.task?.getData() }
            serverTimeMs = dataServerTime ?: 0
            elapsedRealtimeBase = dataElapsedRealtimeBase ?: 0
        }
    }
}
