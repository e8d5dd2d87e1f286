package app.messaging

import keyboardfactory.KeyboardFactory

/** Creates [NotificationHub] instances wired to the provided KeyboardFactory. */
interface NotificationHubFactory {
    /** Builds a notification hub bound to [keyboard]. */
    fun create(keyboard: KeyboardFactory): NotificationHub
}
