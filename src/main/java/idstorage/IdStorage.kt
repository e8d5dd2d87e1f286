/*
 * Reads, clears and stores external ids, picking the stored entry by the id's Kotlin class. Each
 * call returns a Result that holds a StorageError on failure, and a successful getId may hold
 * null.
 */
package idstorage

import app.result.Result
import com.dormevan.concierge.domain.entities.Id
import kotlin.reflect.KClass
import storageerror.StorageError

/** Keeps the external ids ([Id.Predefined.External]) on the device. */
interface IdStorage {
    suspend fun <T : Id.Predefined.External> getId(type: KClass<T>): Result<StorageError, T?>

    suspend fun <T : Id.Predefined.External> clearId(type: KClass<T>): Result<StorageError, Unit>

    suspend fun setId(external: Id.Predefined.External): Result<StorageError, Unit>
}
