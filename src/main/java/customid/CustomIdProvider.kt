package customid

import com.dormevan.concierge.domain.entities.Id

/**
 * Supplies custom ids that the app registers with Concierge.
 */
interface CustomIdProvider {
    suspend fun getCustomIds(): Set<Id.CustomId>
}
