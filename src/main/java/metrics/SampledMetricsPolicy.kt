package metrics

import app.result.Result
import fonts.error.FontsError

/** Whether this install sends the sampled metrics. */
interface SampledMetricsPolicy {
    suspend operator fun invoke(): Result<FontsError, Boolean>
}
