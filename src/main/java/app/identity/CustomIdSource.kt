package app.identity

import app.result.Result
import com.dormevan.concierge.domain.entities.Id
import errors.IdentityError
import observer.IdObserver

/**
 * Source of the [Id.CustomId] ids.
 */
interface CustomIdSource {

    /**
     * Returns the set of [Id.CustomId] ids.
     */
    suspend fun fetchCustomIds(): Set<Id.CustomId>

    /**
     * Fetches the [Id.CustomId] id for the given [key].
     */
    suspend fun fetchIdForKey(key: String): Result<IdentityError, Id.CustomId>

    /**
     * Sets the observer for the identity events.
     */
    fun setObserver(observer: IdObserver)
}
