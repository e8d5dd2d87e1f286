package oracle.retrofit

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a request again, up to [maxRetries] more times, while it fails to connect or the server
 * answers with an error (5xx).
 */
class RetryInterceptor : Interceptor {

    var maxRetries: Int = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var attempt = 0
        while (true) {
            val response = try {
                chain.proceed(request)
            } catch (error: IOException) {
                if (attempt++ >= maxRetries) throw error
                continue
            }
            if (response.code < 500 || attempt++ >= maxRetries) return response
            response.close()
        }
    }
}
