/*
 * Sends a refresh signal when forced, or when more than six hours have passed since the last
 * signal, and exposes those signals as setupFlow. The clock starts when the object is initialised.
 */
package refresh

import app.oracle.OracleStartupListener
import trigger.RefreshTrigger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import java.time.Duration
import java.time.Instant
import java.util.Date

object PeriodicRefresher : RefreshTrigger, OracleStartupListener {
    private val refreshChannel = Channel<Unit>(Channel.UNLIMITED)

    /**
     * With receiveAsFlow, each signal reaches only one collector.
     */
    private val refreshFlow = refreshChannel.receiveAsFlow()

    private var lastRefreshTime: Instant = Date().toInstant()

    override fun refresh(force: Boolean) {
        val now = Date().toInstant()
        // Exactly six hours does not count; an unforced call emits nothing and leaves
        // lastRefreshTime unchanged.
        if (force || Duration.between(lastRefreshTime, now) > Duration.ofHours(6L)) {
            refreshChannel.trySend(Unit)
            lastRefreshTime = now
        }
    }

    override val setupFlow: Flow<Unit>
        get() = refreshFlow
}
