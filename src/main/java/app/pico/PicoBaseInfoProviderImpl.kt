/*
 * Builds base info by first fetching the session from sessionSource. If that fetch fails, the
 * failure is returned unchanged. On success, the session is paired with the current time read from
 * the clock. Any exception raised while building the info is caught and wrapped in a PicoError
 * that keeps the message and cause.
 */
package app.pico

import app.analytics.SessionInfoProvider
import app.result.Result
import app.pico.error.PicoError
import com.dormevan.pico.domain.internal.PicoBaseInfo
import java.util.Date

internal class PicoBaseInfoProviderImpl(private val sessionSource: SessionInfoProvider) :
    PicoBaseInfoProvider {
    /**
     * Bound to DateProvider, so each fetch reads the current time again.
     */
    private val clock: () -> Date = DateProvider

    override suspend fun fetch(): Result<PicoError, PicoBaseInfo> =
        when (val sessionResult = sessionSource.fetchSession()) {
            is Result.Failure -> sessionResult
            is Result.Success -> {
                val session: PicoBaseInfo.Session = sessionResult.value
                // Seconds since the epoch, with the milliseconds kept as the fractional part
                val infoResult: Result<Throwable, PicoBaseInfo> = try {
                    // For example, 1500 ms becomes 1.5. Anything thrown by the clock or the
                    // constructor is caught just below.
                    Result.Success(PicoBaseInfo((clock.invoke().time / 1000.0), session))
                } catch (e: Throwable) {
                    Result.Failure(e)
                }
                // A caught throwable becomes PicoError(3, 4, 4, message, cause). A success passes
                // through as it is.
                when (infoResult) {
                    is Result.Failure -> Result.Failure(
                        PicoError(3, 4, 4, infoResult.error.message, infoResult.error)
                    )
                    is Result.Success -> infoResult
                }
            }
        }
}
