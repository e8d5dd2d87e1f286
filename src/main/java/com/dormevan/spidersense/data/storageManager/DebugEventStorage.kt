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
import app.userinfo.DebugEventStore
import com.dormevan.spidersense.data.storageManager.entities.CompleteDebugEventEntity
import com.dormevan.spidersense.data.storageManager.internal.CompleteDebugEventDatabase
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent

/**
 * Keeps debug events in their Room database until they are sent. The database opens on the first
 * event.
 */
class DebugEventStorage(context: Context) : DebugEventPersister, DebugEventStore {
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

    /** The events stored at or after [minTimeStampMillis], oldest first. */
    override suspend fun loadDebugEvents(minTimeStampMillis: Long): Result<DebugError, List<CompleteDebugEvent>> =
        when (val result = AsyncResults.runCatching { dao.getEventsSince(minTimeStampMillis / 1000) }) {
            is Result.Failure ->
                Result.Failure(
                    DebugError(
                        source = "DebugEventStorage",
                        severity = Severity.Warning,
                        type = InternalErrorType.Other,
                        message = "Unable to load debug events.",
                        throwable = result.error,
                    ))
            is Result.Success -> Result.Success(result.value.map { it.completeDebugEventData })
        }

    /** Stores each event as [persist] does; the first failure is returned. */
    override suspend fun storeDebugEvents(events: Collection<CompleteDebugEvent>): Result<DebugError, Unit> =
        events.map { persist(it) }.firstOrNull { it is Result.Failure } ?: Result.Success(Unit)

    /** Deletes the events with these ids, once they were sent. */
    suspend fun deleteDebugEvents(ids: Collection<String>): Int = dao.deleteByIds(ids)

    private companion object {
        const val DATABASE_NAME = "spider_sense_database"
    }
}
