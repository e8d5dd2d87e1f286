package app.messaging

import androidx.navigation.NavController

/** Creates [NotificationHub] instances wired to the provided NavController. */
interface NotificationHubFactory {
    /** Builds a notification hub bound to [navController]. */
    fun create(navController: NavController): NotificationHub
}
