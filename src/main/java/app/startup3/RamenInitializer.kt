/*
 * Sets up the lazily provided concierge component at startup, skipping setup when it is already
 * Loaded. Any failure becomes a SETUP FontsError, which is reported before it is returned.
 */
package app.startup3

import concierge.ConciergeComponent
import app.logging.EventLogger
import fonts.error.FontsError
import app.logging.ResultReporter
import app.result.AsyncResults
import app.result.Result
import app.settings.SettingsSource
import dagger.Lazy

/**
 * This class is responsible of initizialize ramen at startup.
 *
 * [resultReporter] is used to report the result.
 */
public class RamenInitializer(
    private val lazyRamen: Lazy<ConciergeComponent>,
    private val resultReporter: EventLogger
) : SettingsSource {

    override suspend fun fetchSettings(): Result<FontsError, Unit> {
        return AsyncResults.runCatching {
            // When the status is already Loaded, returning early yields success without running
            // setup again.
            if (lazyRamen.get().setupStatus.value is ConciergeComponent.SetupStatus.Loaded) {
                return@runCatching
            }

            lazyRamen.get().setup().onFailure {
                // The failure is cast to SetupStatus.Error, and error() then throws so that
                // runCatching records it as a failure.
                it as ConciergeComponent.SetupStatus.Error
                error("Ramen init failed: ${it.error}")
            }
        }
            .mapError { FontsError(FontsError.Category.SETUP, it) }
            .also { ResultReporter.report(it, eventLogger = resultReporter) }
    }
}
