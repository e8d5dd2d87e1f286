package app.ralvidex.domain

import app.datastore.update
import app.ralvidex.data.RalviDexNextShowDateSetter
import app.ralvidex.data.RalviDexRepositoryImpl
import app.timing.SuspendingDelay
import java.time.Duration
import java.util.Date

/**
 * The repository must be a RalviDexRepositoryImpl; both casts throw ClassCastException
 * otherwise.
 */
internal class PostponeRalviDexNextShowDateByMinutesUseCaseImpl internal constructor(
    private val repository: RalviDexRepository,
) : SuspendingDelay {
    override suspend fun delay(minutes: Long) {
        val nowTime = Date()
        // Postpone from the stored date, or from now if that date has already passed
        val prevTime = Date(maxOf((repository as RalviDexRepositoryImpl).getRalviDexNextShowDate().time, nowTime.time))
        val durationTime = Duration.ofMinutes(minutes).toMillis()
        // For example, with minutes = 30, a stored date already past gives now plus 30 minutes,
        // and a stored date an hour ahead gives 90 minutes from now.
        val okDate = Date(prevTime.time + durationTime)

        (repository as RalviDexRepositoryImpl).ralviDexStorageDS.update(RalviDexNextShowDateSetter(okDate))
    }
}
