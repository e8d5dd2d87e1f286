/*
 * Suspending fun interface whose invoke operator produces a StringSetSetting, so a lambda can
 * implement it.
 */
package app.bridge

import app.settings.StringSetSetting

fun interface AgeSaver {
    suspend operator fun invoke(): StringSetSetting
}
