package app.identity

import app.result.Result
import com.dormevan.concierge.domain.entities.Id
import errors.IdentityError
import kotlin.reflect.KClass

/**
 * Source of the [Id.Predefined.External] ids.
 */
interface ExternalIdSource {

    /**
     * Returns the set of [Id.Predefined.External] external ids.
     */
    suspend fun fetchExternalIds(): Set<Id.Predefined.External>

    /**
     * Success carries no value; failures come back as an IdentityError.
     */
    suspend fun fetchExternalIdA(): Result<IdentityError, Unit>

    /**
     * Like the method above, success carries only Unit.
     */
    suspend fun fetchExternalIdB(): Result<IdentityError, Unit>

    /**
     * Fetches the external id of the given [type].
     */
    suspend fun <T : Id.Predefined.External> fetchExternalId(type: KClass<T>): Result<IdentityError, T>
}
