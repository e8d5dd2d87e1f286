package app.oracle

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Shared [Moshi] instances of the Oracle package.
 */
internal object Moshis {
    /**
     * The generated adapters first, then reflection for the settings entities that have none.
     */
    val default: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
}
