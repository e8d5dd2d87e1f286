/*
 * Hands out ids by kind. The two persistent ids are read from storage and, when absent, generated
 * with uuidGenerator, stored and read back under one mutex. The Android id is read straight from
 * Settings.Secure, external ids are delegated to IdStorage with their errors mapped to
 * IdentityError, and custom ids come from providers registered at runtime. Every non-backup lookup
 * mirrors the id into clientIdFlow, and resetIdentity clears both stored ids under the same mutex.
 */
package com.dormevan.concierge

import android.content.Context
import android.provider.Settings
import app.backup.DSInternalIdBackupPersistentStorage
import app.backup.DSInternalIdNonBackupPersistentStorage
import app.backup.clearBackupPersistentId
import app.backup.clearNonBackupPersistentId
import app.backup.getBackupPersistentId
import app.backup.getNonBackupPersistentId
import app.backup.setBackupPersistentId
import app.backup.setNonBackupPersistentId
import app.result.Result
import app.result.getOrNull
import app.userinfo.UuidGenerator
import customid.CustomIdProvider
import errors.IdentityError
import errors.InternalNetworkingError
import idstorage.IdStorage
import ids.IdReadSource
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.reflect.KClass
import com.dormevan.concierge.domain.entities.Id as IdEntity

/**
 * Keeps the app's ids: the two persistent ids in their DataStores (created on first use), the
 * Android id from the system settings, the external ids from their storage and the custom ids of
 * the registered providers.
 */
internal class ConciergeImpl(
    private val context: Context,
    private val backupStorage: DSInternalIdBackupPersistentStorage,
    private val nonBackupStorage: DSInternalIdNonBackupPersistentStorage,
    private val externalStorage: IdStorage,
    private val uuidGenerator: () -> String = UuidGenerator,
) : Concierge {

    /**
     * CopyOnWriteArrayList lets register run while getCustomId iterates: the loop walks a snapshot
     * and never throws ConcurrentModificationException.
     */
    private val providers = CopyOnWriteArrayList<CustomIdProvider>()

    // One creation at a time, so two callers never store two different new ids.
    private val mutex = Mutex()

    /**
     * Backing state of clientIdFlow, written only by a non-backup lookup and by resetIdentity.
     */
    private val clientId = MutableStateFlow<String?>(null)

    /** The client id (the non backup persistent id) once read or made; null again after a reset. */
    val clientIdFlow: StateFlow<String?> = clientId.asStateFlow()

    override fun register(provider: CustomIdProvider) {
        providers.add(provider)
    }

    /** Creates the persistent ids if they are missing; the first failure is returned. */
    override suspend fun warmUp(): Result<IdentityError, Unit> {
        // The backup id comes first; if it fails, the non-backup id is not attempted.
        getInternalId(IdEntity.Predefined.Internal.BackupPersistentId::class)
            .onFailure { return Result.Failure(it) }
        getInternalId(IdEntity.Predefined.Internal.NonBackupPersistentId::class)
            .onFailure { return Result.Failure(it) }
        return Result.Success(Unit)
    }

    override suspend fun <T : IdEntity.Predefined.Internal> getInternalId(
        type: KClass<T>
    ): Result<IdentityError, T> {
        // An IOException from storage becomes a transient IdConfigSaving failure. A null from any
        // branch becomes a permanent InternalIdFetch failure; for example, a device with no
        // ANDROID_ID gives "No AndroidId available". Other exceptions propagate.
        val id: IdEntity.Predefined.Internal = try {
            // Types are matched by exact KClass, so any Internal type other than the two
            // persistent ids falls to the Android-id branch.
            when (type) {
                // Read, create and read back all run inside withLock, so two concurrent first
                // calls cannot each write a different UUID; the second call finds the id the first
                // one stored.
                IdEntity.Predefined.Internal.BackupPersistentId::class -> mutex.withLock {
                    backupStorage.getBackupPersistentId() ?: run {
                        backupStorage.setBackupPersistentId(
                            IdEntity.Predefined.Internal.BackupPersistentId(
                                uuidGenerator(), IdReadSource.READ_FROM_FILE
                            )
                        )
                        // Reading back returns what storage really holds after the write; if that
                        // is still null, the call ends in the permanent failure below.
                        backupStorage.getBackupPersistentId()
                    }
                }
                IdEntity.Predefined.Internal.NonBackupPersistentId::class -> mutex.withLock {
                    nonBackupStorage.getNonBackupPersistentId() ?: run {
                        nonBackupStorage.setNonBackupPersistentId(
                            IdEntity.Predefined.Internal.NonBackupPersistentId(
                                uuidGenerator(), IdReadSource.READ_FROM_FILE
                            )
                        )
                        // clientId is updated on every lookup, not only on creation, and becomes
                        // null if the read-back is null.
                        nonBackupStorage.getNonBackupPersistentId()
                    }.also { clientId.value = it?.value }
                }
                else -> Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                    ?.let { IdEntity.Predefined.Internal.AndroidId(it) }
            }
        } catch (e: IOException) {
            return Result.Failure(
                IdentityError(
                    InternalNetworkingError.Kind.Transient,
                    IdentityError.Category.IdConfigSaving,
                    e.message,
                    e.toString()
                )
            )
        } ?: return Result.Failure(
            IdentityError(
                InternalNetworkingError.Kind.Permanent,
                IdentityError.Category.InternalIdFetch,
                "No ${type.simpleName} available",
                null
            )
        )
        // For each of the three Internal types, the branch taken builds an instance of that same
        // class, so the cast matches the requested type.
        @Suppress("UNCHECKED_CAST")
        return Result.Success(id as T)
    }

    override suspend fun <T : IdEntity.Predefined.External> getExternalId(
        type: KClass<T>
    ): Result<IdentityError, T?> = externalStorage.getId(type).mapError {
        // Every storage error is reported as a transient IdConfigSource failure, keeping the
        // error's message and its throwable's toString as detail.
        IdentityError(InternalNetworkingError.Kind.Transient, IdentityError.Category.IdConfigSource, it.message, it.throwable.toString())
    }

    /** The first custom id of the registered providers, in registration order. */
    override suspend fun getCustomId(): Result<IdentityError, IdEntity.CustomId> {
        // Only the first id of each provider counts; a provider with an empty list is skipped, and
        // the first non-empty one wins.
        for (provider in providers) {
            provider.getCustomIds().firstOrNull()?.let { return Result.Success(it) }
        }
        // Having no providers, or only empty ones, gives a permanent IdInvalid failure.
        return Result.Failure(
            IdentityError(
                InternalNetworkingError.Kind.Permanent,
                IdentityError.Category.IdInvalid,
                "No custom id registered",
                null
            )
        )
    }

    /** The persistent ids, the Android id and the custom id, those that can be read. */
    override suspend fun ids(): List<IdEntity> = listOfNotNull(
        getInternalId(IdEntity.Predefined.Internal.BackupPersistentId::class).getOrNull(),
        getInternalId(IdEntity.Predefined.Internal.NonBackupPersistentId::class).getOrNull(),
        getInternalId(IdEntity.Predefined.Internal.AndroidId::class).getOrNull(),
        getCustomId().getOrNull(),
    )

    /** Clears both persistent ids from their DataStores; new ones are created on next use. */
    override suspend fun resetIdentity() {
        // Holding the mutex lets a lookup already in progress finish first, and stops any lookup
        // from recreating an id between the two clears.
        mutex.withLock {
            backupStorage.clearBackupPersistentId()
            nonBackupStorage.clearNonBackupPersistentId()
            // Emits null so that collectors of clientIdFlow see the reset; the next non-backup
            // lookup creates and emits a fresh id.
            clientId.value = null
        }
    }

    /**
     * Dispatch goes by the Java class hierarchy, so abstract types work too: passing
     * Predefined.Internal itself reaches getInternalId, which matches neither persistent id and so
     * returns the Android id.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : IdEntity> getId(type: KClass<T>): Result<IdentityError, T?> {
        val javaType = type.java
        return when {
            IdEntity.Predefined.Internal::class.java.isAssignableFrom(javaType) ->
                getInternalId(type as KClass<out IdEntity.Predefined.Internal>)
            IdEntity.Predefined.External::class.java.isAssignableFrom(javaType) ->
                getExternalId(type as KClass<out IdEntity.Predefined.External>)
            else -> getCustomId()
        } as Result<IdentityError, T?>
    }
}
