/*
 * Declares the backend's Retrofit endpoints as suspend functions that return Response, grouped by
 * area, along with the Moshi models they exchange. Every JSON property has an explicit @Json name,
 * and most fields have defaults, so with generated adapters an absent key decodes to an empty
 * string, list, map, false, 0 or a nested default. OracleResponse is open, so responses with extra
 * fields are subclasses of it. Request bodies are data classes or plain maps that the same
 * converter serializes.
 */
package com.dormevan.oracle.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The Oracle backend API: the Retrofit services and the models they send and receive.
 */
interface OracleService {

    /**
     * The answer of most user calls. Response types that also carry the user extend it, so the
     * Oracle converter fills [rawBody] for them too.
     */
    @JsonClass(generateAdapter = true)
    open class OracleResponse(
        @Json(name = "settings") val settings: Settings = Settings(),
        @Json(name = "me") var me: User = User(),
        @Json(name = "products") val products: Products = Products(),
        @Json(name = "force_updater") val forceUpdater: ForceUpdater = ForceUpdater(),
        @Json(name = "legal_notifications") val legalNotifications: LegalNotifications = LegalNotifications(),
        var rawBody: String? = null
    )

    /**
     * Every field has a default, so a settings object missing any key still decodes: an absent
     * review key gives 0, an absent string gives an empty string. experiments maps string keys to
     * integers.
     */
    @JsonClass(generateAdapter = true)
    data class Settings(
        @Json(name = "__terms_of_service_url__") val tosUrl: String = "",
        @Json(name = "__privacy_notice_url__") val privacyUrl: String = "",
        @Json(name = "__terms_of_service_version__") val tosVersion: String = "",
        @Json(name = "__privacy_notice_version__") val privacyVersion: String = "",
        @Json(name = "__terms_of_service_effective_date__") val tosEffectiveDate: String = "",
        @Json(name = "__is_free__") val isFreeUser: Boolean = false,
        @Json(name = "__is_baseline__") val isBaselineUser: Boolean = false,
        @Json(name = "__experiments__") val experiments: Map<String, Int> = emptyMap(),
        @Json(name = "privacy_request_email") val privacyRequestEmail: String = "",
        @Json(name = "privacy_request_email_cc") val privacyRequestEmailCC: String = "",
        @Json(name = "skip_paywall") val skipPaywall: Boolean = false,
        @Json(name = "review_soft_trigger_factor") val softReviewTriggersFactor: Int = 0,
        @Json(name = "review_hard_trigger_factor") val hardReviewTriggersFactor: Int = 0,
        @Json(name = "review_max_requests_per_version") val maxReviewRequestsPerVersion: Int = 0,
        @Json(name = "review_min_time_between_requests") val minTimeBetweenReviewRequests: Int = 0,
        @Json(name = "review_first_soft_trigger_factor_divider") val firstSoftReviewTriggersFactorDivider: Int = 0,
        @Json(name = "review_min_time_after_accepted_review_request") val minTimeAfterAcceptedReviewRequest: Int = 0,
        @Json(name = "__encryption_algorithm__") val encryptionAlgorithm: String = "",
        @Json(name = "__encryption_key_id__") val encryptionKeyId: String = "",
        @Json(name = "__encryption_public_key__") val encryptionPublicKey: String = ""
    )

    /**
     * The nested privacy and terms objects default to their own empty forms, so a user sent
     * without legal data still has non-null values for both.
     */
    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "unique_id") val id: String = "",
        @Json(name = "active_subscriptions_ids") val activeSubscriptionsIds: List<String> = emptyList(),
        @Json(name = "is_spooner") val isSpooner: Boolean = false,
        @Json(name = "privacy_notice") val privacyNotice: PrivacyNotice = PrivacyNotice(),
        @Json(name = "terms_of_service") val termsOfService: TermsOfService = TermsOfService()
    ) {
        // lastAcknowledgedVersion is null when the key is absent, and isAtLeast16 then falls back
        // to UNKNOWN. Enum values decode by their constant names, e.g. "YES".
        @JsonClass(generateAdapter = true)
        data class PrivacyNotice(
            @Json(name = "last_acknowledged_version") val lastAcknowledgedVersion: String? = null,
            @Json(name = "is_at_least_16") val isAtLeast16: IsAtLeast16 = IsAtLeast16.UNKNOWN,
            @Json(name = "required_consents") val requiredConsents: List<Consent> = emptyList()
        ) {
            /** The user's answer to the age question, if given. */
            enum class IsAtLeast16 { YES, NO, UNKNOWN }

            /** A consent the user still has to give. */
            enum class Consent { IS_AT_LEAST_16 }
        }

        // lastAcceptedVersion is null when the key is absent.
        @JsonClass(generateAdapter = true)
        data class TermsOfService(
            @Json(name = "last_accepted_version") val lastAcceptedVersion: String? = null
        )
    }

    /**
     * id has no default, so a product without product_id cannot be decoded; features may be left
     * out.
     */
    @JsonClass(generateAdapter = true)
    data class Product(
        @Json(name = "product_id") val id: String,
        @Json(name = "features") val features: List<String> = emptyList()
    )

    /**
     * Each list defaults to empty, so a response with no products key yields three empty lists.
     */
    @JsonClass(generateAdapter = true)
    data class Products(
        @Json(name = "consumables") val consumables: List<Product> = emptyList(),
        @Json(name = "non_consumables") val nonConsumables: List<Product> = emptyList(),
        @Json(name = "subscriptions") val subscriptions: List<Product> = emptyList()
    )

    /**
     * A response with no action decodes as DO_NOTHING; the suggested frequency is a Double with a
     * 0.0 default.
     */
    @JsonClass(generateAdapter = true)
    data class ForceUpdater(
        @Json(name = "suggested_build_version") val suggestedVersion: String = "",
        @Json(name = "suggested_update_frequency") val suggestedUpdateAlertFrequency: Double = 0.0,
        @Json(name = "action") val action: Action = Action.DO_NOTHING
    ) {
        /** What the app does about an update. */
        enum class Action { DO_NOTHING, SUGGEST_UPDATE, FORCE_UPDATE }
    }

    /**
     * Both flags default to false when the keys are absent.
     */
    @JsonClass(generateAdapter = true)
    data class LegalNotifications(
        @Json(name = "to_notify_privacy_policy") val toNotifyPrivacyPolicy: Boolean = false,
        @Json(name = "to_notify_terms_of_service") val toNotifyTermsOfService: Boolean = false
    )

    /** The user endpoints. */
    interface Users {
        /**
         * The paths start with "/", so Retrofit resolves them against the host root of the base
         * URL and drops any path the base URL itself carries.
         */
        @GET("/v1/setup")
        suspend fun setup(): Response<OracleResponse>

        @GET("/v1/settings")
        suspend fun fetchSettings(): Response<OracleResponse>

        @GET("/v1/users/me")
        suspend fun fetchUser(): Response<OracleResponse>

        @POST("/v1/users/me/gift_code")
        suspend fun redeemGiftCode(@Body request: GiftCodeRedemptionRequest): Response<OracleResponse>

        /**
         * The body is a map of consent names to granted flags, sent as one JSON object.
         */
        @PUT("/v1/users/me/consent")
        suspend fun updateConsent(@Body consent: Map<String, Boolean>): Response<OracleResponse>

        @PUT("/v1/users/me/privacy_notice")
        suspend fun updatePrivacyNotice(@Body request: PrivacyNoticeRequest): Response<OracleResponse>

        @PUT("/v1/users/me/terms_of_service")
        suspend fun acceptTermsOfService(@Body request: TermsOfServiceRequest): Response<OracleResponse>

        /**
         * Sends the privacy and terms versions together in one LegalRequest.
         */
        @PUT("/v1/users/me/legal")
        suspend fun acceptLegal(@Body request: LegalRequest): Response<OracleResponse>

        /**
         * Even deletion answers with a full OracleResponse.
         */
        @DELETE("/v1/users/me")
        suspend fun deleteUser(): Response<OracleResponse>

        @JsonClass(generateAdapter = true)
        data class GiftCodeRedemptionRequest(@Json(name = "code") val code: String)

        @JsonClass(generateAdapter = true)
        data class PromoCodeRedemptionRequest(@Json(name = "code") val code: String)

        @JsonClass(generateAdapter = true)
        data class CorporateProgramCodeRedemptionRequest(@Json(name = "code") val code: String)

        /**
         * A plain class extending OracleResponse, so its instances carry the base fields besides
         * promotionId.
         */
        @JsonClass(generateAdapter = true)
        class PromoCodeRedemptionResponse(
            @Json(name = "promotion_id") val promotionId: String
        ) : OracleResponse()

        /**
         * Same body shape as TermsOfServiceRequest: {"version": ...}.
         */
        @JsonClass(generateAdapter = true)
        data class PrivacyNoticeRequest(@Json(name = "version") val version: String)

        @JsonClass(generateAdapter = true)
        data class TermsOfServiceRequest(@Json(name = "version") val version: String)

        /**
         * Nested body, e.g. {"privacy_policy": {"version": v1}, "terms_of_service": {"version":
         * v2}}.
         */
        @JsonClass(generateAdapter = true)
        data class LegalRequest(
            @Json(name = "privacy_policy") val privacyPolicy: PrivacyPolicy,
            @Json(name = "terms_of_service") val termsOfService: TermsOfService
        ) {
            @JsonClass(generateAdapter = true)
            data class PrivacyPolicy(@Json(name = "version") val version: String)

            @JsonClass(generateAdapter = true)
            data class TermsOfService(@Json(name = "version") val version: String)
        }
    }

    /** The experiment endpoints of the secret menu. */
    interface BrimeDex {
        /**
         * Returns a bare JSON list of experiments, not an OracleResponse.
         */
        @GET("/v1/brimedex/experiments")
        suspend fun fetchExperiments(): Response<List<Experiment>>

        /**
         * Sends string keys mapped to integers and gets a full OracleResponse back.
         */
        @PUT("/v1/brimedex/experiments")
        suspend fun updateExperiments(@Body experiments: Map<String, Int>): Response<OracleResponse>

        /**
         * No field here has a default, so every key must be present for an experiment to decode.
         */
        @JsonClass(generateAdapter = true)
        data class Experiment(
            @Json(name = "name") val name: String,
            @Json(name = "description") val description: String,
            @Json(name = "min_build_number") val minBuildNumber: Int,
            @Json(name = "available_countries") val availableCountries: List<String>,
            @Json(name = "segments") val segments: List<Segment>
        ) {
            // weight is a Double.
            @JsonClass(generateAdapter = true)
            data class Segment(
                @Json(name = "name") val name: String,
                @Json(name = "weight") val weight: Double
            )
        }
    }

    /** The purchase verification endpoint. */
    interface Purchases {
        @POST("/v1/purchases/verify")
        suspend fun verifyPurchases(@Body request: VerifyPurchasesRequest): Response<VerifyPurchasesResponse>

        /**
         * Every field is nullable, so a missing or null key decodes as null; the JSON names are
         * camelCase, unlike the snake_case used elsewhere.
         */
        @JsonClass(generateAdapter = true)
        data class Purchase(
            @Json(name = "orderId") val orderId: String?,
            @Json(name = "packageName") val packageName: String?,
            @Json(name = "productId") val productId: String?,
            @Json(name = "purchaseTime") val purchaseTime: Long?,
            @Json(name = "purchaseToken") val purchaseToken: String?
        )

        @JsonClass(generateAdapter = true)
        data class VerifyPurchasesRequest(
            @Json(name = "purchases") val purchases: List<Purchase>
        )

        /**
         * transactions maps string keys to results; errorCode is nullable, so a missing key
         * decodes as null.
         */
        @JsonClass(generateAdapter = true)
        class VerifyPurchasesResponse(
            @Json(name = "transactions") val transactions: Map<String, TransactionResponse>
        ) : OracleResponse() {
            @JsonClass(generateAdapter = true)
            data class TransactionResponse(
                @Json(name = "product_id") val productId: String,
                @Json(name = "error_code") val errorCode: Int?
            )
        }
    }

    /**
     * Holds only the request model for posting a notifications token; no endpoint is declared in
     * it.
     */
    interface Notifications {
        @JsonClass(generateAdapter = true)
        data class PostNotificationsTokenRequest(@Json(name = "token") val token: String)
    }

    /**
     * Holds only the response model carrying the estimate as a Double.
     */
    interface Rpft {
        @JsonClass(generateAdapter = true)
        data class RpftResponse(@Json(name = "estimate") val estimate: Double)
    }
}
