package oracle.retrofit

import ss.b0_2
import ss.s_2

class LambdaInterceptor(
  private val callback: (s_2.a_2) -> b0_2
) : s_2 {

  /**
   * The callback gets the chain and must produce the response itself.
   */
  override fun a(chain: s_2.a_2): b0_2 {
    return callback(chain)
  }
}
