/*
 * Builds one Retrofit instance whose OkHttp client runs a header interceptor, then an optional
 * interceptor from config.logger, then a retry interceptor. Headers are rebuilt on every request
 * from locale, device and app details, install info captured at construction, and identifiers
 * fetched from concierge. Both the client and Retrofit are built during construction, after
 * config.clearSettings() runs.
 */
package oracle.retrofit

import android.content.Context
import android.os.Build
import android.util.Log
import appinfo.AppInfo
import com.dormevan.concierge.domain.entities.Id
import app.oracle.OracleDependencies
import app.themes.DeviceSpecs as DeviceInfo
import app.install.InstallManager
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import app.result.Result
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

internal class OracleRetrofit(
  context: Context,
  config: OracleDependencies,
  installManager: InstallManager
) {

  private val concierge = config.concierge

  /**
   * Read once here, so later install-info changes do not reach the Is-Old-User or
   * First-Install-Timestamp headers.
   */
  private val isOldUser = installManager.installInfo().isOldUser

  private val firstInstallDate = installManager.installInfo().firstInstallDate

  /**
   * Gets this before construction completes, but reads owner fields only inside invoke, once a
   * request runs.
   */
  private val headersInterceptor = HeadersInterceptor(context, config, this)

  private val retryInterceptor = RetryInterceptor().apply { maxRetries = 4 }

  private val extraInterceptors = config.logger

  init {
    config.clearSettings()
  }

  private var customCache: Cache? = null

  /**
   * Lazy, yet the retrofit initializer below forces it, so the client is built while
   * OracleRetrofit is still being constructed.
   */
  private val okHttpClient: Lazy<OkHttpClient> = lazy {
    OkHttpClient.Builder().apply {
      addInterceptor(LambdaInterceptor(headersInterceptor))
      if (extraInterceptors != null) {
        addInterceptor(FallbackInterceptor(extraInterceptors.fetch()))
      }
      // Registered after the header interceptor, so whatever it does with the chain already sees
      // the added headers.
      addInterceptor(retryInterceptor)
      if (customCache != null) {
        cache(customCache)
      }
    }.build()
  }

  /**
   * OracleConverterFactory comes first so it claims OracleResponse classes, and the lenient Moshi
   * factory handles every other type.
   */
  val retrofit = Retrofit.Builder().apply {
    baseUrl(config.baseUrl)
    client(okHttpClient.value)
    addConverterFactory(OracleConverterFactory(moshi))
    addConverterFactory(converterFactory)
  }.build()

  private class HeadersInterceptor(
    private val context: Context,
    private val config: OracleDependencies,
    private val owner: OracleRetrofit
  ) : (Interceptor.Chain) -> Response {

    override fun invoke(chain: Interceptor.Chain): Response {
      val locale = Locale.getDefault()
      val deviceInfo = DeviceInfo()
      val request = chain.request()
      val requestBuilder = request.newBuilder().apply {
        addHeader("Locale", locale.toString())
        addHeader("Country", locale.country)
        addHeader("Language", locale.language)
        addHeader("OS-Version", deviceInfo.osVersion())
        addHeader("Platform", "Android")
        addHeader("Device-Type", deviceInfo.deviceType(context).toString())
        addHeader("Device-Manufacturer", Build.MANUFACTURER ?: "")
        addHeader("Device-Model", Build.MODEL ?: "")
        addHeader("Build-Number", AppInfo.buildNumber(context).toString())
        val buildFull = AppInfo.versionName(context)
        // Keeps only a leading major.minor.patch: " 2.14.3-beta " trims to "2.14.3-beta" and
        // yields "2.14.3", while "dev" finds nothing, so the full version name is sent.
        val buildVersion = "^([0-9]+)\\.([0-9]+)\\.([0-9]+)".toRegex()
          .find(buildFull.trim())?.value
        addHeader("Build-Version", buildVersion ?: AppInfo.versionName(context))
        addHeader("Bsp-Id", config.apiKeyProvider())
        // Converts milliseconds to seconds as a Double, so 1500 ms gives "1.5".
        addHeader("First-Install-Timestamp", (owner.firstInstallDate.time / 1000.0).toString())
        // Only a timeout of exactly 1 marks the request as Development.
        addHeader("Environment", if (config.timeoutSeconds == 1) "Development" else "Production")
        // Blocks the OkHttp thread until all five lookups finish; a lookup that is not
        // Result.Success, or an AAID with a null value, just leaves out its header.
        runBlocking {
          (owner.concierge.getInternalId(Id.Predefined.Internal.BackupPersistentId::class) as? Result.Success)?.let  {
            addHeader(owner, this@apply, "Backup-Persistent-Id", it.value.value)
          }
          (owner.concierge.getInternalId(Id.Predefined.Internal.NonBackupPersistentId::class) as? Result.Success)?.let  {
            addHeader(owner, this@apply, "Non-Backup-Persistent-Id", it.value.value)
          }
          (owner.concierge.getExternalId(Id.Predefined.External.AAID::class) as? Result.Success)?.value?.let  {
            addHeader(owner, this@apply, "Aaid", it.value)
          }
          (owner.concierge.getInternalId(Id.Predefined.Internal.AndroidId::class) as? Result.Success)?.let  {
            addHeader(owner, this@apply, "Android-Id", it.value.value)
          }
          (owner.concierge.getCustomId() as? Result.Success)?.let  {
            addHeader(owner, this@apply, "Adid", it.value.value)
          }
        }

        addHeader("Is-Old-User", owner.isOldUser.toString())
      }
      return chain.proceed(requestBuilder.build())
    }
  }

  companion object {

    /**
     * OkHttp throws IllegalArgumentException for header values it rejects; catching it logs the
     * name and value, and the request goes out without that header.
     */
    private fun addHeader(owner: OracleRetrofit, builder: Request.Builder, name: String, value: String) {
      try {
        builder.addHeader(name, value)
      } catch (error: IllegalArgumentException) {
        Log.w("OracleRetrofit", "Invalid value for header $name: $value")
      }
    }

    private val moshi: Moshi = Moshi.Builder().apply {
      add(KotlinJsonAdapterFactory())
      add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
    }.build()

    private val converterFactory = MoshiConverterFactory.create(moshi).asLenient()
  }
}
