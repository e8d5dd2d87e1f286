/*
 * Turns a function over the interceptor chain into an OkHttp Interceptor that returns that
 * function's response.
 */
package oracle.retrofit

import okhttp3.Response
import okhttp3.Interceptor

class FallbackInterceptor(
  private val callback: (Interceptor.Chain) -> Response
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    return callback(chain)
  }
}
