package ai.cyrelio.analytics.data.room.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 存储事件信息
 */
@Entity(tableName = "events", indices = [Index(value = ["event_syn"], unique = true)])
internal data class EventEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    @ColumnInfo(name = "event_syn")
    val eventSyn: String?,

    @ColumnInfo(name = "data")
    val data: String,

    @ColumnInfo(name = "created_at")
    val createdAt: Long

) {

    /**
     * Prints the whole data payload. A null eventSyn is allowed, and SQLite lets several rows
     * share NULL under a unique index.
     */
    override fun toString(): String {
        return "Events(id=$id, eventSyn=$eventSyn, data=$data, createdAt=$createdAt)"
    }

}
