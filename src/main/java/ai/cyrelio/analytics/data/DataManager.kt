package ai.cyrelio.analytics.data

import ai.cyrelio.analytics.data.room.CyreLioDatabase
import ai.cyrelio.analytics.data.room.bean.EventEntity
import ai.cyrelio.analytics.taskqueue.TaskHandle
import ai.cyrelio.analytics.taskqueue.TaskQueueManager
import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * The SDK's Room database: the events waiting for upload and the config values (the CyreLio id,
 * whether the first launch was reported, the last server time and its elapsed-realtime base).
 * Writes of config values go through the task queue, so they may be set from any thread.
 */
class DataManager private constructor(context: Context) {
    private val dao = Room.databaseBuilder(context.applicationContext, CyreLioDatabase::class.java, "cyrelio_analytics.db").build().dao()
    private val queue = TaskQueueManager.get()
    private val io = CoroutineScope(Dispatchers.IO)

    /** The stored CyreLio id ("" when none), looked up once at init. */
    private val cyreLioIdTask = TaskHandle(io.async { dao.getConfig(DT_ID) ?: "" }, queue)

    /** Whether a first launch was already reported, looked up once at init. */
    private val firstLaunchTask = TaskHandle(io.async { dao.getConfig(FIRST_LAUNCH) == "true" }, queue)

    fun cyreLioIdHandle(): TaskHandle<String>? = cyreLioIdTask

    fun firstLaunchHandle(): TaskHandle<Boolean>? = firstLaunchTask

    fun saveCyreLioId(id: String) = setConfig(DT_ID, id)

    fun markFirstLaunch(reported: Boolean) = setConfig(FIRST_LAUNCH, reported.toString())

    var serverTime: Long = 0
        set(value) {
            field = value
            setConfig(SERVER_TIME, value.toString())
        }

    var elapsedRealtimeBase: Long = 0
        set(value) {
            field = value
            setConfig(ELAPSED_BASE, value.toString())
        }

    val serverTimeTask = ConfigTask(ConfigValue(SERVER_TIME))
    val elapsedTimeTask = ConfigTask(ConfigValue(ELAPSED_BASE))

    /** A stored number, read when asked. */
    inner class ConfigValue(private val name: String) {
        fun getData(): Long? = dao.getConfig(name)?.toLongOrNull()
    }

    class ConfigTask(val task: ConfigValue)

    private fun setConfig(name: String, value: String) = queue.execute { dao.setConfig(name, value) }

    internal fun insertEvent(eventSyn: String, data: String) =
        dao.insertEvent(EventEntity(eventSyn = eventSyn, data = data, createdAt = System.currentTimeMillis()))

    internal fun queryEvents(limit: Int): List<EventEntity> = dao.queryEvents(limit)

    internal fun deleteEvents(ids: List<Long>) = dao.deleteEvents(ids)

    internal fun dropUnreadableEvents() = dao.deleteUnreadableEvents()

    companion object {
        private const val DT_ID = "dt_id"
        private const val FIRST_LAUNCH = "first_launch_reported"
        private const val SERVER_TIME = "server_time"
        private const val ELAPSED_BASE = "elapsed_realtime_base"

        @Volatile
        private var instance: DataManager? = null

        fun getInstance(): DataManager? = instance

        @Synchronized
        fun init(context: Context): DataManager = instance ?: DataManager(context).also { instance = it }
    }
}
