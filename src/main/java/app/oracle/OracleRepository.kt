/*
 * Declares the suspending backend operations for the oracle service, each returning a Result whose
 * error side is always ErrorResponse. Ten operations succeed with an OracleResponse, so settings,
 * user, consent and legal updates can be handled the same way; purchase verification and
 * experiment fetching carry their own success types.
 */
package app.oracle

import com.dormevan.oracle.api.ErrorResponse
import com.dormevan.oracle.api.OracleService.OracleResponse
import com.dormevan.oracle.api.OracleService.Purchases.VerifyPurchasesRequest
import com.dormevan.oracle.api.OracleService.Purchases.VerifyPurchasesResponse
import com.dormevan.oracle.api.OracleService.BrimeDex.Experiment
import com.dormevan.oracle.api.OracleService.Users.GiftCodeRedemptionRequest
import com.dormevan.oracle.api.OracleService.Users.LegalRequest
import com.dormevan.oracle.api.OracleService.Users.PrivacyNoticeRequest
import com.dormevan.oracle.api.OracleService.Users.TermsOfServiceRequest
import result.Result

interface OracleRepository {

    suspend fun setup(): Result<OracleResponse, ErrorResponse>
    suspend fun fetchSettings(): Result<OracleResponse, ErrorResponse>
    suspend fun fetchUser(): Result<OracleResponse, ErrorResponse>
    suspend fun redeemGiftCode(request: GiftCodeRedemptionRequest): Result<OracleResponse, ErrorResponse>
    suspend fun updateConsent(consent: Boolean): Result<OracleResponse, ErrorResponse>
    suspend fun updatePrivacyNotice(privacyNoticeRequest: PrivacyNoticeRequest): Result<OracleResponse, ErrorResponse>
    /**
     * Takes experiments as a map of String keys to Int values.
     */
    suspend fun updateExperiments(experiments: Map<String, Int>): Result<OracleResponse, ErrorResponse>
    suspend fun deleteUser(): Result<OracleResponse, ErrorResponse>
    /**
     * Unlike most operations here, success yields a VerifyPurchasesResponse rather than an
     * OracleResponse.
     */
    suspend fun verifyPurchases(purchases: VerifyPurchasesRequest): Result<VerifyPurchasesResponse, ErrorResponse>
    suspend fun acceptTermsOfService(request: TermsOfServiceRequest): Result<OracleResponse, ErrorResponse>
    /**
     * Succeeds with the experiment list itself rather than an OracleResponse.
     */
    suspend fun fetchBrimeDexExperiments(): Result<List<Experiment>, ErrorResponse>
    suspend fun acceptLegal(request: LegalRequest): Result<OracleResponse, ErrorResponse>

}
