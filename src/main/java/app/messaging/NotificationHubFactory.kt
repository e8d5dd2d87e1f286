package app.messaging

import androidx.navigation.NavController

/** Creates [NotificationHub] instances wired to the provided KeyboardFactory. */
interface NotificationHubFactory {
    /** Builds a notification hub bound to [keyboard]. */
    fun create(keyboard: NavController): NotificationHub
}
