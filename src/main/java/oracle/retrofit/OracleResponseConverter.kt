package oracle.retrofit

import com.dormevan.oracle.api.OracleService.OracleResponse
import nt.f_2
import ss.d0_2
import wn.u_2

internal class OracleResponseConverter<T : OracleResponse>(
  private val adapter: u_2<T>
) : f_2<d0_2, T?> {

  override fun a(value: d0_2): T? {
    return value.use {
      val response = value.d()
      // The body text is read once, then both parsed and kept as rawBody.
      adapter.a(response)?.apply {
        this.rawBody = response
      }
    }
  }
}
