package app.ralvidex.domain

import app.datastore.update
import app.ralvidex.data.RateUsPromptNextShowDateSetter
import app.ralvidex.data.RateUsFakeDoorRepositoryImpl
import app.timing.SuspendingDelay
import java.time.Duration
import java.util.Date

/**
 * The repository must be a RateUsFakeDoorRepositoryImpl; both casts throw ClassCastException
 * otherwise.
 */
internal class PostponeRateUsPromptNextShowDateByMinutesUseCaseImpl internal constructor(
    private val repository: RateUsFakeDoorRepository,
) : SuspendingDelay {
    override suspend fun delay(minutes: Long) {
        val nowTime = Date()
        // Postpone from the stored date, or from now if that date has already passed
        val prevTime = Date(maxOf((repository as RateUsFakeDoorRepositoryImpl).getRateUsPromptNextShowDate().time, nowTime.time))
        val durationTime = Duration.ofMinutes(minutes).toMillis()
        // For example, with minutes = 30, a stored date already past gives now plus 30 minutes,
        // and a stored date an hour ahead gives 90 minutes from now.
        val okDate = Date(prevTime.time + durationTime)

        (repository as RateUsFakeDoorRepositoryImpl).rateUsFakeDoorStorageDS.update(RateUsPromptNextShowDateSetter(okDate))
    }
}
