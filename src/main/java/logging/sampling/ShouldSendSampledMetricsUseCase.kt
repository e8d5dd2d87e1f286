/*
 * Decides whether this install sends sampled metrics by hashing an internal backup id fetched
 * through Concierge. The id is encoded as UTF-8, hashed with xxHash, and reduced to a bucket, so
 * the same id gives the same answer each time. If fetching the id fails, a warning-level
 * FontsError is returned.
 */
package logging.sampling

import com.dormevan.concierge.domain.entities.Id
import com.dormevan.concierge.Concierge
import errors.toFontsError
import fonts.error.FontsError
import app.result.Result
import metrics.SampledMetricsPolicy
import net.openhft.hashing.LongHashFunction
import dagger.Lazy
import java.nio.charset.Charset
import kotlin.math.abs

class ShouldSendSampledMetricsUseCaseImpl(private val lazyConcierge: Lazy<Concierge>) : SampledMetricsPolicy {
  override suspend fun invoke(): Result<FontsError, Boolean> {
    return when (val result = lazyConcierge.get().getInternalId(Id.Predefined.Internal.BackupPersistentId::class)) {
      is Result.Failure -> {
        // Only the message of the original error is carried into the new Throwable.
        Result.Failure(
          Throwable(result.error.message).toFontsError(FontsError.Severity.WARNING, FontsError.Category.CONCIERGE)
        )
      }
      is Result.Success -> {
        val id = result.value
        val hasher = LongHashFunction.xx()
        val bytes = id.value.toByteArray(Charset.forName("UTF-8"))
        val hash = hasher.hashBytes(bytes, 0, bytes.size)
        // Buckets 1..100; roughly 15% of ids are sampled.
        val mod = abs(hash).mod(100L)
        // A remainder of 14 gives bucket 15 and is sampled; a remainder of 15 gives 16 and is not.
        Result.Success(mod.toInt() + 1 <= 15)
      }
    }
  }

  companion object
}
