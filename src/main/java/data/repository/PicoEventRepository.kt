package data.repository

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.pico.PicoItem
import app.result.AsyncResults
import app.result.Result
import com.dormevan.pico.db.PicoDatabase
import com.squareup.moshi.Moshi
import events.Event
import pico.Pico.Action as EventState
import sync.SyncError

/**
 * Pico's events in the `pico_event_table` of [database], one JSON row each: [fetch] stores an
 * event, [download] reads the oldest ones for the uploader, [upload] deletes the sent ones and
 * DROP deletes them all. A failure carries the codes the event manager gives its own.
 */
internal class PicoEventRepository(
    private val database: PicoDatabase,
    moshi: Moshi,
) : SyncRepository, BrimeDexRemoteSource {

    private val adapter = moshi.adapter(PicoItem::class.java)

    override suspend fun fetch(item: PicoItem): Result<SyncError, Unit> = attempt {
        val values = ContentValues().apply {
            put("id", item.event.id)
            put("event", adapter.toJson(item))
        }
        writable().insert(TABLE, SQLiteDatabase.CONFLICT_ABORT, values)
        Unit
    }

    /**
     * Pico stores only the events handed to [fetch]; a payload pushed on its own is not kept.
     */
    override suspend fun push(event: Event.Payload) = Unit

    override suspend fun setState(state: EventState) {
        if (state == EventState.DROP) writable().delete(TABLE, null, null)
    }

    override suspend fun download(): Result<SyncError, List<PicoItem>> = attempt {
        writable().query("SELECT event FROM $TABLE ORDER BY rowid LIMIT ?", arrayOf<Any>(BATCH_SIZE)).use { cursor ->
            val items = mutableListOf<PicoItem>()
            while (cursor.moveToNext()) {
                adapter.fromJson(cursor.getString(0))?.let(items::add)
            }
            items
        }
    }

    override suspend fun upload(items: Collection<PicoItem>): Result<SyncError, Unit> = attempt {
        val db = writable()
        db.beginTransaction()
        try {
            items.forEach { db.delete(TABLE, "id = ?", arrayOf(it.event.id)) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun writable() = database.openHelper.writableDatabase

    private inline fun <T> attempt(block: () -> T): Result<SyncError, T> =
        AsyncResults.runCatching(block).mapError { SyncError(3, 5, 4, it.message, it) }

    private companion object {
        const val TABLE = "pico_event_table"
        const val BATCH_SIZE = 100
    }
}
