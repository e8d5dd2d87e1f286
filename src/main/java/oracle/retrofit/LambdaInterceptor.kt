/*
 * Wraps a chain-to-response function as an OkHttp Interceptor, so each intercept call returns
 * whatever the function returns.
 */
package oracle.retrofit

import okhttp3.Response
import okhttp3.Interceptor

class LambdaInterceptor(
  private val callback: (Interceptor.Chain) -> Response
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    return callback(chain)
  }
}
