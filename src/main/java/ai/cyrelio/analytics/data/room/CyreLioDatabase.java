/*
 * Room database at schema version 1 whose single DAO covers both the events table and the configs
 * table.
 */
package ai.cyrelio.analytics.data.room;

import ai.cyrelio.analytics.data.room.bean.ConfigEntity;
import ai.cyrelio.analytics.data.room.bean.EventEntity;
import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {ConfigEntity.class, EventEntity.class}, version = 1, exportSchema = false)
public abstract class CyreLioDatabase extends RoomDatabase {
    public abstract CyreLioDao dao();
}
