/*
 * Reads, counts, inserts and deletes debug-event rows through suspend calls, each run by
 * CoroutinesRoom.execute against the RoomDatabase given at construction. Each read acquires a
 * RoomSQLiteQuery, binds it and walks a cursor, then closes the cursor and releases the query in
 * finally. Each write runs in a transaction that is marked successful only after its statement
 * returns. The event body passes through CompleteDebugEventJson in both directions, so
 * getEventsSince decodes a row with the same keys insert wrote.
 */
package com.dormevan.spidersense.data.storageManager.internal

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import app.debugevents.DebugEventDao
import com.dormevan.spidersense.data.storageManager.entities.CompleteDebugEventEntity
import java.util.concurrent.Callable

/**
 * Room access to complete_debug_event_table. Times are epoch seconds, compared with storedAt;
 * the event itself is kept as JSON.
 */
internal class CompleteDebugEventDao_Impl(private val db: RoomDatabase) : DebugEventDao {

    /** An event stored again under the same id replaces the earlier row. */
    private val insertionAdapter = object : EntityInsertionAdapter<CompleteDebugEventEntity>(db) {
        // INSERT OR REPLACE makes SQLite delete any row with the same primary key before
        // inserting, so the table keeps one row per id.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `complete_debug_event_table` (`id`,`storedAt`,`completeDebugEventData`) VALUES (?,?,?)"

        // Parameter indexes start at 1 and follow the column order named in createQuery.
        override fun bind(stmt: SupportSQLiteStatement, value: CompleteDebugEventEntity) {
            stmt.bindString(1, value.id)
            stmt.bindDouble(2, value.storedAt)
            stmt.bindString(3, CompleteDebugEventJson.toJson(value.completeDebugEventData))
        }
    }

    override suspend fun getEventsSince(since: Long): List<CompleteDebugEventEntity> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM complete_debug_event_table WHERE storedAt >= ? ORDER BY storedAt", 1)
        // The long is compared numerically with the REAL storedAt column, so since = 100 matches
        // rows stored at 100.0 and 100.5 but not 99.9.
        query.bindLong(1, since)
        return CoroutinesRoom.execute(db, false, Callable {
            val cursor = DBUtil.query(db, query, false, null)
            try {
                val id = cursor.getColumnIndexOrThrow("id")
                val storedAt = cursor.getColumnIndexOrThrow("storedAt")
                val data = cursor.getColumnIndexOrThrow("completeDebugEventData")
                // cursor.count only sizes the list; rows are appended as moveToNext advances, in
                // ascending storedAt.
                val events = ArrayList<CompleteDebugEventEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    events.add(
                        CompleteDebugEventEntity(
                            cursor.getString(id),
                            cursor.getDouble(storedAt),
                            CompleteDebugEventJson.fromJson(cursor.getString(data)),
                        ))
                }
                events
            } finally {
                // Both steps run even when decoding a row throws, so a JSON error leaves neither
                // the cursor open nor the pooled query held.
                cursor.close()
                query.release()
            }
        })
    }

    override suspend fun insert(event: CompleteDebugEventEntity): Long =
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the transaction back.
                insertionAdapter.insertAndReturnId(event).also { db.setTransactionSuccessful() }
            } finally {
                db.endTransaction()
            }
        })

    override suspend fun count(): Long {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM complete_debug_event_table", 0)
        return CoroutinesRoom.execute(db, false, Callable {
            val cursor = DBUtil.query(db, query, false, null)
            try {
                // A result with no row gives 0 instead of an exception.
                if (cursor.moveToFirst()) cursor.getLong(0) else 0L
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    /**
     * The comparison is strict, so a row stored exactly at time is kept; it is the complement of
     * what getEventsSince(time) returns.
     */
    override suspend fun deleteOlderThan(time: Long): Int =
        delete("DELETE FROM complete_debug_event_table WHERE storedAt < ?") { it.bindLong(1, time) }

    override suspend fun deleteByIds(ids: Collection<String>): Int {
        // There is one placeholder per id: for ids a, b, c the SQL ends in IN (?,?,?), and the ids
        // are bound to 1, 2, 3 in iteration order.
        val placeholders = ids.joinToString(",") { "?" }
        return delete("DELETE FROM complete_debug_event_table WHERE id IN ($placeholders)") { stmt ->
            ids.forEachIndexed { index, id -> stmt.bindString(index + 1, id) }
        }
    }

    /** Runs one DELETE in a transaction and gives the number of rows it removed. */
    private suspend fun delete(sql: String, bind: (SupportSQLiteStatement) -> Unit): Int =
        CoroutinesRoom.execute(db, true, Callable {
            // The statement is compiled before the transaction opens and closed in finally after
            // the transaction ends.
            val stmt = db.compileStatement(sql)
            bind(stmt)
            db.beginTransaction()
            try {
                // The number of rows changed becomes the result, and the transaction is committed
                // only once that count is returned.
                stmt.executeUpdateDelete().also { db.setTransactionSuccessful() }
            } finally {
                db.endTransaction()
                stmt.close()
            }
        })
}
