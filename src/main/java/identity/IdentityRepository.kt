package identity

import com.dormevan.concierge.domain.entities.Id

/**
 * Keeps the user's identity ids and can drop them, so new ones are made on next use.
 */
interface IdentityRepository {

    /** The ids held now, for display. */
    suspend fun ids(): List<Id>

    /** Clears the persistent ids. */
    suspend fun resetIdentity()
}
