/*
 * Exposes the Oracle HTTP endpoints as suspend calls that return Result values instead of
 * throwing. Each public method hands a Retrofit call to call, which turns exceptions, non-2xx
 * codes and empty bodies into NetworkError failures. Methods returning OracleResponse go through
 * storing, which also saves the raw body of a success in the setup store. verifyPurchases and
 * fetchBrimeDexExperiments use call directly, as their bodies are not OracleResponse, and never
 * touch the store.
 */
package app.oracle

import com.dormevan.base.networking.NetworkError
import com.dormevan.oracle.api.ErrorResponse
import com.dormevan.oracle.api.OracleService
import com.dormevan.oracle.api.OracleService.BrimeDex.Experiment
import com.dormevan.oracle.api.OracleService.OracleResponse
import com.dormevan.oracle.api.OracleService.Purchases.VerifyPurchasesRequest
import com.dormevan.oracle.api.OracleService.Purchases.VerifyPurchasesResponse
import com.dormevan.oracle.api.OracleService.Users.GiftCodeRedemptionRequest
import com.dormevan.oracle.api.OracleService.Users.LegalRequest
import com.dormevan.oracle.api.OracleService.Users.PrivacyNoticeRequest
import com.dormevan.oracle.api.OracleService.Users.TermsOfServiceRequest
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException
import result.Result
import retrofit2.Response

/**
 * [OracleRepository] over the Oracle Retrofit services. The raw body of every successful
 * [OracleResponse] call is written to [store], whose listener updates the Oracle state.
 */
internal class OracleRepositoryImpl(
    private val store: OracleSetupStore,
    private val oracleService: OracleService.Users,
    private val brimeDexApi: OracleService.BrimeDex,
    private val purchasesService: OracleService.Purchases
) : OracleRepository {

    /**
     * Built once and reused for every failed call; it only parses error bodies into ErrorResponse.
     */
    private val errorAdapter = Moshi.Builder().build().adapter(ErrorResponse::class.java)

    override suspend fun setup(): Result<OracleResponse, ErrorResponse> =
        storing { oracleService.setup() }

    override suspend fun fetchSettings(): Result<OracleResponse, ErrorResponse> =
        storing { oracleService.fetchSettings() }

    override suspend fun fetchUser(): Result<OracleResponse, ErrorResponse> =
        storing { oracleService.fetchUser() }

    override suspend fun redeemGiftCode(request: GiftCodeRedemptionRequest): Result<OracleResponse, ErrorResponse> =
        storing { oracleService.redeemGiftCode(request) }

    /**
     * The flag is sent as the single-entry map {"consent": true} or {"consent": false}.
     */
    override suspend fun updateConsent(consent: Boolean): Result<OracleResponse, ErrorResponse> =
        storing { oracleService.updateConsent(mapOf("consent" to consent)) }

    override suspend fun updatePrivacyNotice(privacyNoticeRequest: PrivacyNoticeRequest): Result<OracleResponse, ErrorResponse> =
        storing { oracleService.updatePrivacyNotice(privacyNoticeRequest) }

    override suspend fun updateExperiments(experiments: Map<String, Int>): Result<OracleResponse, ErrorResponse> =
        storing { brimeDexApi.updateExperiments(experiments) }

    override suspend fun deleteUser(): Result<OracleResponse, ErrorResponse> =
        storing { oracleService.deleteUser() }

    override suspend fun verifyPurchases(purchases: VerifyPurchasesRequest): Result<VerifyPurchasesResponse, ErrorResponse> =
        call { purchasesService.verifyPurchases(purchases) }

    override suspend fun acceptTermsOfService(request: TermsOfServiceRequest): Result<OracleResponse, ErrorResponse> =
        storing { oracleService.acceptTermsOfService(request) }

    override suspend fun fetchBrimeDexExperiments(): Result<List<Experiment>, ErrorResponse> =
        call { brimeDexApi.fetchExperiments() }

    override suspend fun acceptLegal(request: LegalRequest): Result<OracleResponse, ErrorResponse> =
        storing { oracleService.acceptLegal(request) }

    private suspend fun storing(
        request: suspend () -> Response<OracleResponse>
    ): Result<OracleResponse, ErrorResponse> {
        val result = call(request)
        if (result is Result.Success) {
            // A success whose rawBody is null is still returned as a success but leaves the store
            // unchanged; a failure never touches the store.
            result.value.rawBody?.let { store.setSetup(it) }
        }
        return result
    }

    /**
     * Runs [request] and maps its outcome: a body on 2xx, else the parsed error body with its
     * HTTP code, or the kind of exception thrown.
     */
    private suspend fun <T> call(request: suspend () -> Response<T>): Result<T, ErrorResponse> {
        val response = try {
            request()
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the broader catches, so a cancelled coroutine stops
            // instead of being reported as an Unknown failure.
            throw e
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it has to be caught first to
            // be reported as Timeout.
            return Result.Failure(NetworkError.Timeout(e))
        } catch (e: IOException) {
            return Result.Failure(NetworkError.IOError(e))
        } catch (e: JsonDataException) {
            return Result.Failure(NetworkError.JsonParsingError(e))
        } catch (e: Throwable) {
            return Result.Failure(NetworkError.Unknown(e))
        }
        val body = response.body()
        // isSuccessful covers HTTP codes 200 to 299; e.g. a 204 with no body gives an Unknown
        // failure rather than a success.
        if (response.isSuccessful) {
            return if (body != null) {
                Result.Success(body)
            } else {
                Result.Failure(NetworkError.Unknown(Throwable("Response is success, but body is null.")))
            }
        }
        // An absent, unreadable or malformed error body yields a null error instead of a second
        // failure, so the HttpError still carries the status code.
        val error = try {
            response.errorBody()?.string()?.let { errorAdapter.fromJson(it) }
        } catch (e: Exception) {
            null
        }
        // The code is copied into the parsed ErrorResponse so callers holding only the error
        // object see it, e.g. a 403 body gets httpCode 403.
        error?.httpCode = response.code()
        return Result.Failure(NetworkError.HttpError(response.code(), error))
    }
}
