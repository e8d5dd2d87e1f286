/*
 * Declares suspend storage operations for debug events: insert one, count them, read those since a
 * time, and delete them by age or by ids.
 */
package app.debugevents

import com.dormevan.spidersense.data.storageManager.entities.CompleteDebugEventEntity

internal interface DebugEventDao {
    suspend fun getEventsSince(since: Long): List<CompleteDebugEventEntity>
    suspend fun insert(event :CompleteDebugEventEntity): Long

    suspend fun count():Long

    suspend fun deleteOlderThan(time: Long): Int
    suspend fun deleteByIds(ids: Collection<String>): Int
}
