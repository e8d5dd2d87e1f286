package app.oracle

import com.squareup.moshi.Moshi

/**
 * Shared [Moshi] instances of the Oracle package.
 */
internal object Moshis {
    /** A Moshi with the built-in and generated adapters only. */
    val default: Moshi = Moshi.Builder().build()
}
