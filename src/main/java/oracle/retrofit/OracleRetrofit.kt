package oracle.retrofit

import android.content.Context
import android.os.Build
import android.util.Log
import appinfo.AppInfo
import com.dormevan.concierge.domain.entities.Id
import app.oracle.OracleDependencies
import device.DeviceInfo
import app.install.InstallManager
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import nt.y_2
import outcome.Result
import ss.b0_2
import ss.f_2
import ss.s_2
import ss.v_2
import ss.x_2
import wn.g0_2

internal class OracleRetrofit(
  context: Context,
  config: OracleDependencies,
  installManager: InstallManager
) {

  private val concierge = config.concierge

  /**
   * Install info is read once here, so every request sends the values seen at construction.
   */
  private val isOldUser = installManager.installInfo().isOldUser

  private val firstInstallDate = installManager.installInfo().firstInstallDate

  private val headersInterceptor = HeadersInterceptor(context, config, this)

  private val retryInterceptor = et.b_2().apply { c = 4 }

  private val extraInterceptors = config.source

  init {
    // Runs before the client and retrofit below are built, as initializers run in declaration
    // order.
    config.prepare()
  }

  private var customCache: f_2? = null

  private val okHttpClient: Lazy<v_2> = lazy {
    v_2.a_2().apply {
      a(LambdaInterceptor(headersInterceptor))
      if (extraInterceptors != null) {
        a(FallbackInterceptor(extraInterceptors.fetch()))
      }
      // Added after the headers interceptor, so requests reaching it already carry those headers.
      a(retryInterceptor)
      if (customCache != null) {
        // reset dependent builder state when the cache changes
        if (customCache != u) {
          C = null
        }
        u = customCache
      }
    }.let { v_2(it) }
  }

  private val retrofit = y_2.b_2().apply {
    b(config.baseUrl)
    d(okHttpClient.value)
    // Registered before the general converter so OracleResponse types are matched here first.
    a(OracleConverterFactory(moshi))
    a(converterFactory)
  }.c()

  private class HeadersInterceptor(
    private val context: Context,
    private val config: OracleDependencies,
    private val owner: OracleRetrofit
  ) : (s_2.a_2) -> b0_2 {

    override fun invoke(chain: s_2.a_2): b0_2 {
      // Computed per request, so a locale change applies to the next call.
      val locale = Locale.getDefault()
      val deviceInfo = DeviceInfo()
      val request = chain.e()
      val requestBuilder = x_2.a_2(request).apply {
        a("Locale", locale.toString())
        a("Country", locale.country)
        a("Language", locale.language)
        a("OS-Version", deviceInfo.osVersion())
        a("Platform", "Android")
        a("Device-Type", deviceInfo.deviceType(context).toString())
        a("Device-Manufacturer", Build.MANUFACTURER ?: "")
        a("Device-Model", Build.MODEL ?: "")
        a("Build-Number", AppInfo.buildNumber(context).toString())
        val buildFull = AppInfo.versionName(context)
        // Keeps the leading major.minor.patch of the trimmed name, e.g. "4.12.3-beta" gives
        // "4.12.3"; otherwise the full name is sent.
        val buildVersion = "^([0-9]+)\\.([0-9]+)\\.([0-9]+)".toRegex()
          .find(buildFull.trim())?.value
        a("Build-Version", buildVersion ?: AppInfo.versionName(context))
        a("Bsp-Id", config.apiKeyProvider())
        // Milliseconds to seconds as a decimal, e.g. 1500 ms gives "1.5".
        a("First-Install-Timestamp", (owner.firstInstallDate.time / 1000.0).toString())
        a("Environment", if (config.timeoutSeconds == 1) "Development" else "Production")
        // Blocks until all id lookups return; ids not returned as Success are left out.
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

        a("Is-Old-User", owner.isOldUser.toString())
      }
      return chain.a(requestBuilder.b())
    }
  }

  companion object {

    /**
     * An invalid header value is logged and skipped instead of failing the request.
     */
    private fun addHeader(owner: OracleRetrofit, builder: x_2.a_2, name: String, value: String) {
      try {
        builder.a(name, value)
      } catch (error: IllegalArgumentException) {
        Log.w("OracleRetrofit", "Invalid value for header $name: $value")
      }
    }

    private val moshi: g0_2 = g0_2.a_2().apply {
      c(zn.b_2())
      b(Date::class.java, xn.b_2().d())
    }.let { g0_2(it) }

    private val converterFactory = ot.a_2.d(moshi).c()
  }
}
