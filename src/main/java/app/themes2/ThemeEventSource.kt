/*
 * Contract exposing the stream of requested ThemeTier values for consumers to receive.
 */
package app.themes2

import kotlinx.coroutines.channels.ReceiveChannel

interface ThemeEventSource {
    val events:ReceiveChannel<ThemeTier>
}
