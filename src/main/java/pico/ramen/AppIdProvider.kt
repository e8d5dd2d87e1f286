package pico.ramen

import app.config.AppConfig
import app.hashing.IdHasher
import app.hashing.IdHashing
import com.dormevan.concierge.Concierge
import impl.ConciergeImpl
import ui.source.AppIdSource

/**
 * The source of the hashed app id.
 *
 * @param concierge a concierge instance from which to get app id
 */
internal class AppIdProvider(concierge: Concierge) : AppIdSource {

    // Hashed once, when the provider is created
    override val appId: String =
        IdHasher(IdHashing.Config.salt).hash(((concierge as ConciergeImpl).appConfig as AppConfig).rawAppId)
}
