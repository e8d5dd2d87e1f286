package app.oracle

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The Oracle logger: gives the interceptor that sees every Oracle request and its response.
 */
internal interface Source {
    fun fetch(): (Interceptor.Chain) -> Response
}
