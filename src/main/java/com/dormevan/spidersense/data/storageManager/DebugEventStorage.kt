package com.dormevan.spidersense.data.storageManager

import android.content.Context
import androidx.room.Room
import app.clock.EpochSecondsClock
import app.debug.DebugEventPersister
import app.debugdata.DebugError
import app.debugdata.InternalErrorType
import app.debugdata.Severity
import app.result.AsyncResults
import app.result.Result
import com.dormevan.spidersense.data.storageManager.entities.CompleteDebugEventEntity
import com.dormevan.spidersense.data.storageManager.internal.CompleteDebugEventDatabase
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent

/**
 * Keeps debug events in their Room database until they are sent. The database opens on the first
 * event.
 */
class DebugEventStorage(context: Context) : DebugEventPersister {
    private val dao by lazy {
        Room.databaseBuilder(
                context.applicationContext, CompleteDebugEventDatabase::class.java, DATABASE_NAME)
            .build()
            .completeDebugEventDao()
    }

    /** The event is stored under its own id, with the time of storing in epoch seconds. */
    override suspend fun persist(event: CompleteDebugEvent): Result<DebugError, Unit> =
        when (
            val result = AsyncResults.runCatching {
                dao.insert(CompleteDebugEventEntity(event.id, EpochSecondsClock(), event))
            }
        ) {
            is Result.Failure ->
                Result.Failure(
                    DebugError(
                        source = "DebugEventStorage",
                        severity = Severity.Warning,
                        type = InternalErrorType.Other,
                        message = "Unable to persist debug event ${event.id}.",
                        throwable = result.error,
                    ))
            is Result.Success -> Result.Success(Unit)
        }

    private companion object {
        const val DATABASE_NAME = "spider_sense_database"
    }
}
