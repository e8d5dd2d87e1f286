package metrics

import app.result.Result
import fonts.error.FontsError

/**
 * Stands where the sampling check belongs while its hashing seed is missing from the build: every
 * check fails, so the sampled metrics are dropped and the failure is reported.
 */
object SampledMetricsUnavailable : SampledMetricsPolicy {
    override suspend fun invoke(): Result<FontsError, Boolean> =
        Result.Failure(FontsError(FontsError.Severity.WARNING, FontsError.Category.LOGGING, 1, "The sampling seed is missing"))
}
