package ai.cyrelio.analytics.data.room.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 存储配置信息
 */
@Entity(tableName = "configs")
data class ConfigEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "value")
    val value: String?

) {

    /**
     * The label reads "Configs", not the class name. A null value prints as "null".
     */
    override fun toString(): String {
        return "Configs(id=$id, name=$name, value=$value)"
    }

}
