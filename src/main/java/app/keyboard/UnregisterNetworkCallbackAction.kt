/*
 * When invoked, unregisters the service's network callback from the given connectivity manager,
 * which stops its network updates.
 */
package app.keyboard

import android.net.ConnectivityManager

class UnregisterNetworkCallbackAction(
    private val connectivityManager: ConnectivityManager,
    private val service: LegacyFontsInputMethodService,
) : () -> Unit {
    override fun invoke() {
        connectivityManager.unregisterNetworkCallback(service.networkCallback)
    }
}
