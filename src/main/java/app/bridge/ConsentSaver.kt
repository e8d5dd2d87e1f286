/*
 * Suspending fun interface whose invoke operator produces a NotificationsSetting, so a lambda can
 * implement it.
 */
package app.bridge

import app.settings.NotificationsSetting

fun interface ConsentSaver {
    suspend operator fun invoke(): NotificationsSetting
}
