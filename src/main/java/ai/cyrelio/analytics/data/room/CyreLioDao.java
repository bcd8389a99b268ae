/*
 * Room fills in the queries. Events are read and deleted by id. A config value is replaced as a
 * whole.
 */
package ai.cyrelio.analytics.data.room;

import ai.cyrelio.analytics.data.room.bean.ConfigEntity;
import ai.cyrelio.analytics.data.room.bean.EventEntity;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import java.util.List;

/** The events waiting for upload, and the SDK's named config values (one row per name). */
@Dao
public abstract class CyreLioDao {
    @Insert
    public abstract long insertEvent(EventEntity event);

    /**
     * Ordering by id returns the oldest events first, so batches upload in insertion order.
     */
    @Query("SELECT * FROM events ORDER BY id LIMIT :limit")
    public abstract List<EventEntity> queryEvents(int limit);

    @Query("DELETE FROM events WHERE id IN (:ids)")
    public abstract int deleteEvents(List<Long> ids);

    /**
     * Deletes every row whose data does not start with "{", meaning it is not a JSON object.
     */
    @Query("DELETE FROM events WHERE data NOT LIKE '{%'")
    public abstract int deleteUnreadableEvents();

    /**
     * Returns the newest row's value, or null when the name has no row.
     */
    @Query("SELECT value FROM configs WHERE name = :name ORDER BY id DESC LIMIT 1")
    public abstract String getConfig(String name);

    @Insert
    abstract void insertConfig(ConfigEntity config);

    @Query("DELETE FROM configs WHERE name = :name")
    abstract void deleteConfig(String name);

    /**
     * The delete and the insert run in one transaction, so a name never ends with zero rows or
     * two.
     */
    @Transaction
    public void setConfig(String name, String value) {
        deleteConfig(name);
        insertConfig(new ConfigEntity(0, name, value));
    }
}
