/*
 * Turns each theme apply request into a coroutine that sends its ThemeTier through a rendezvous
 * channel, which consumers read as events.
 */
package app.themes2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

class KeyboardThemeApplier:ThemeApplyRequester, ThemeEventSource {
    private val scope = CoroutineScope(Dispatchers.Default)

    // Rendezvous channel: each send waits for a receiver
    private val channel = Channel<ThemeTier>(0)

    override val events: ReceiveChannel<ThemeTier>
        get() = channel

    override fun requestKeyboardThemeApply(tier: ThemeTier) {
        // Launching on Dispatchers.Default means the caller does not suspend, while each send
        // stays suspended until a consumer receives it.
        scope.launch {
            channel.send(tier)
        }
    }

}
