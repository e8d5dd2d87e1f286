/*
 * Retrofit converter factory that handles only response types assignable to OracleResponse,
 * wrapping a Moshi adapter for that class in an OracleResponseConverter; for every other type it
 * returns null, so Retrofit falls through to later factories.
 */
package oracle.retrofit

import com.dormevan.oracle.api.OracleService.OracleResponse
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit
import okhttp3.ResponseBody
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

internal class OracleConverterFactory(
  private val moshi: Moshi
) : Converter.Factory() {

  override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit):
    Converter<ResponseBody, *>? {
    return when {
      // Parameterized types fail the Class check and fall through to null.
      type is Class<*> && OracleResponse::class.java.isAssignableFrom(type) -> {
        @Suppress("UNCHECKED_CAST")
        OracleResponseConverter(
          moshi.adapter(type) as JsonAdapter<OracleResponse>
        )
      }
      else -> null
    }
  }
}
