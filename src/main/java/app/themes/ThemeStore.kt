package app.themes

import android.os.Build
import java.util.Currency
import java.util.Locale

/**
 * The device's language, currency and system, read from the default locale and the Android release.
 */
class ThemeStore {
    val language: String
        get() = Locale.getDefault().language

    /** Throws when the default locale has no country, as [Currency.getInstance] does. */
    val currency: String
        get() = Currency.getInstance(Locale.getDefault()).currencyCode

    /** The platform and its release joined by "_", e.g. "android_14". */
    val system: String
        get() = "android_${Build.VERSION.RELEASE}"
}
