package oracle.retrofit

import com.dormevan.oracle.api.OracleService.OracleResponse
import java.lang.reflect.Type
import nt.f_2
import nt.y_2
import ss.d0_2
import wn.g0_2
import wn.u_2

internal class OracleConverterFactory(
  private val moshi: g0_2
) : f_2.a_2() {

  override fun b(type: Type, annotations: Array<out Annotation>, retrofit: y_2):
    f_2<d0_2, *>? {
    return when {
      // Only plain classes assignable to OracleResponse match; parameterized types are not Class
      // instances and get null.
      type is Class<*> && OracleResponse::class.java.isAssignableFrom(type) -> {
        @Suppress("UNCHECKED_CAST")
        OracleResponseConverter(
          moshi.a(type) as u_2<OracleResponse>
        )
      }
      else -> null
    }
  }
}
