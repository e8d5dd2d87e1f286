package androidproviders

import android.content.Context
import languageproviders.LanguageFlagProvider

/**
 * Flags come from the string resources of [context].
 */
class AndroidLanguageFlagProvider(val context: Context) : LanguageFlagProvider
