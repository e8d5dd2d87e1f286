/*
 * Parses the body text with Moshi and copies that text into the result's rawBody; use closes the
 * body, and a null parse returns null.
 */
package oracle.retrofit

import com.dormevan.oracle.api.OracleService.OracleResponse
import retrofit2.Converter
import okhttp3.ResponseBody
import com.squareup.moshi.JsonAdapter

internal class OracleResponseConverter<T : OracleResponse>(
  private val adapter: JsonAdapter<T>
) : Converter<ResponseBody, T?> {

  override fun convert(value: ResponseBody): T? {
    return value.use {
      val response = value.string()
      adapter.fromJson(response)?.apply {
        this.rawBody = response
      }
    }
  }
}
