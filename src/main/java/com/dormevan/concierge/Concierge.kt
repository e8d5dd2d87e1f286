package com.dormevan.concierge

import app.result.Result
import customid.CustomIdProvider
import com.dormevan.concierge.domain.entities.Id as IdEntity
import errors.IdentityError
import identity.IdentityRepository
import kotlin.reflect.KClass

/**
 * Keeps the ids of the user, device and install, and hands them out by kind.
 */
interface Concierge : IdentityRepository {

    /**
     * A stored id: its [name], its value [id], and how it came to be ([creation]).
     */
    data class Id(
        val name: String,
        val id: String,
        val creation: Creation,
    )

    /**
     * Whether a persistent id was made anew on this install or found from an earlier one.
     */
    enum class Creation {
        CREATED,
        RESTORED,
    }

    /** Adds a [provider] whose custom ids Concierge hands out too. */
    fun register(provider: CustomIdProvider)

    /** Makes the ids ready; fails while they cannot be read yet. */
    suspend fun warmUp(): Result<IdentityError, Unit>

    /** The internal id of the given [type]. */
    suspend fun <T : IdEntity.Predefined.Internal> getInternalId(type: KClass<T>): Result<IdentityError, T>

    /** The external id of the given [type], or null when its service has none. */
    suspend fun <T : IdEntity.Predefined.External> getExternalId(type: KClass<T>): Result<IdentityError, T?>

    /** The custom id the app supplies. */
    suspend fun getCustomId(): Result<IdentityError, IdEntity.CustomId>

    /** Same as [getInternalId]. */
    suspend fun <T : IdEntity.Predefined.Internal> fetch(type: KClass<T>): Result<IdentityError, T> =
        getInternalId(type)

    /** Any id of the given [type], or null when there is none. */
    suspend fun <T : IdEntity> getId(type: KClass<T>): Result<IdentityError, T?>
}
