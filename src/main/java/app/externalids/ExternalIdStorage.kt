/*
 * Stores one external identifier, the AAID, in a DataStore of ExternalIds and serves reads, clears
 * and writes through IdStorage. Reads and clears pick a branch from the requested KClass. Only
 * AAID is handled, and any other type returns a Failure from buildNotSupportedError without
 * touching the store. Store access goes through safeRead or safeWrite, tagged CRITICAL and
 * EXTERNAL_ID.
 */
package app.externalids

import com.dormevan.concierge.domain.entities.Id
import com.dormevan.ramen.ExternalId
import com.dormevan.ramen.ExternalIds
import androidx.datastore.core.DataStore
import app.markup.readValue
import idstorage.IdStorage
import kotlin.reflect.KClass
import app.result.Result
import storage.safeRead
import storage.safeWrite
import storageerror.StorageError

class ExternalIdStorage(
    private val dataStore: DataStore<ExternalIds>,
) : IdStorage {

    /**
     * The when gives a Result for AAID or a Failure, so it is cast to T?; the AAID branch runs
     * only when T is AAID.
     */
    override suspend fun <T : Id.Predefined.External> getId(type: KClass<T>): Result<StorageError, T?> = when (type) {
        Id.Predefined.External.AAID::class -> safeRead(StorageError.Severity.CRITICAL, StorageError.Category.EXTERNAL_ID) {
            with(dataStore.readValue(ExternalIds.getDefaultInstance())) {
                // hasAaid tells an unset field apart from a default message, so a missing AAID
                // reads as null.
                if (hasAaid()) Id.Predefined.External.AAID(aaid.value, aaid.expirationTimestamp) else null
            }
        }
        else -> Result.Failure(buildNotSupportedError(type.java.name, "DSExternalIdStorage::getId"))
    } as Result<StorageError, T?>

    override suspend fun <T : Id.Predefined.External> clearId(type: KClass<T>): Result<StorageError, Unit> = when (type) {
        Id.Predefined.External.AAID::class -> safeWrite(StorageError.Severity.CRITICAL, StorageError.Category.EXTERNAL_ID) {
            // toBuilder keeps the other ExternalIds fields and drops only aaid.
            dataStore.updateData { it.toBuilder().clearAaid().build() }
        }
        else -> Result.Failure(buildNotSupportedError(type.java.name, "DSExternalIdStorage::clearId"))
    }

    override suspend fun setId(external: Id.Predefined.External): Result<StorageError, Unit> = when (external) {
        is Id.Predefined.External.AAID -> safeWrite(StorageError.Severity.CRITICAL, StorageError.Category.EXTERNAL_ID) {
            // Value and expiration timestamp are replaced together in a single update.
            dataStore.updateData { externalIds ->
                externalIds.toBuilder().setAaid(
                    ExternalId.newBuilder()
                        .setValue(external.value)
                        .setExpirationTimestamp(external.expirationTimestamp)
                        .build()
                ).build()
            }
        }
    }

    /**
     * The same message is used as the error text and for the wrapped Exception.
     */
    private fun buildNotSupportedError(typeName: String, caller: String): StorageError {
        val message = "id $typeName not supported by external id storage. Called at $caller."
        return StorageError(
            StorageError.Severity.CRITICAL,
            StorageError.Category.EXTERNAL_ID,
            2,
            message,
            Exception(message),
        )
    }
}
