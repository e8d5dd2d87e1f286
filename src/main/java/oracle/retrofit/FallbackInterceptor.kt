package oracle.retrofit

import ss.b0_2
import ss.s_2

class FallbackInterceptor(
  private val callback: (s_2.a_2) -> b0_2
) : s_2 {

  /**
   * Same delegation as LambdaInterceptor; the callback alone decides the response.
   */
  override fun a(chain: s_2.a_2): b0_2 {
    return callback(chain)
  }
}
