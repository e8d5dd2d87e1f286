/*
 * Room access to the pico_events table. It inserts single events and aborts on a key conflict,
 * reads the oldest events first up to a limit, and deletes events either by id or all at once.
 */
package data.events

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dormevan.pico.data.repository.internal.entity.picoEvent.PicoEventEntity

@Dao
internal interface PicoEventDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertEvent(event: PicoEventEntity)

    /**
     * Ascending timestamp order makes each batch start with the oldest events; limit caps the
     * batch size.
     */
    @Query("SELECT * FROM pico_events ORDER BY timestamp ASC LIMIT :limit")
    suspend fun loadEvents(limit: Int): List<PicoEventEntity>

    @Query("DELETE FROM pico_events")
    suspend fun deleteAll()

    @Query("DELETE FROM pico_events WHERE pico_event_id IN (:ids)")
    suspend fun deleteByIds(ids: Collection<String>)

    /**
     * flush only clears the table, run inside a Room transaction.
     */
    @Transaction
    suspend fun flush() {
        deleteAll()
    }
}
