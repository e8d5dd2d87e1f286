package app.identity

import app.result.Result
import com.dormevan.concierge.domain.entities.Id
import errors.IdentityError
import kotlin.reflect.KClass

/**
 * Source of the [Id.Predefined.Internal] ids.
 */
interface InternalIdSource {

    /**
     * Returns the set of [Id.Predefined.Internal] internal ids.
     */
    suspend fun fetchInternalIds(): Set<Id.Predefined.Internal>

    /**
     * Success carries no value; failures come back as an IdentityError.
     */
    suspend fun fetchInternalIdA(): Result<IdentityError, Unit>

    /**
     * Like the method above, success carries only Unit.
     */
    suspend fun fetchInternalIdB(): Result<IdentityError, Unit>

    /**
     * Fetches the internal id of the given [type].
     */
    suspend fun <T : Id.Predefined.Internal> fetchInternalId(type: KClass<T>): Result<IdentityError, T>
}
