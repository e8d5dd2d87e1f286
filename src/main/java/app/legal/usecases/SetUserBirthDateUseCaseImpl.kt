/*
 * Turns a birth timestamp into an age range by comparing it with the current time moved back 13
 * years. It then logs an analytics event with the outcome, records the range with UserAgeHandler,
 * and stores whether the user is thirteen or older. Only the result of that final write is
 * returned to the caller.
 */
package app.legal.usecases

import age.signal.UserAgeRange.LESS_THAN_THIRTEEN
import age.signal.UserAgeRange.THIRTEEN_OR_OLDER
import app.analytics.events.AnalyticsEvent
import app.ralvidex.events.UserAgeHandler
import fonts.error.FontsError
import fonts.error.FontsError.Category.SETUP
import fonts.error.FontsError.Severity.WARNING
import app.logging.EventLogger
import app.result.Result
import remote.SetUserBirthDateUseCase
import repository2.safeWrite
import userinfo.UserPersonalInfoRepository
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Determines from the User's [dobUTCTimeStamp] if the user meets the age requirement to log data in
 * the app.
 */
internal class SetUserBirthDateUseCaseImpl(
    private val loggingSettings: UserPersonalInfoRepository,
    private val getCurrentTimeMillis: () -> Long,
    private val userAgeHandler: UserAgeHandler,
    private val analytics: EventLogger,
) : SetUserBirthDateUseCase {
    override suspend operator fun invoke(
        dobUTCTimeStamp: Long,
    ): Result<FontsError, Unit> {
        val calendar = GregorianCalendar()
        calendar.timeInMillis = getCurrentTimeMillis()
        val year = calendar.get(Calendar.YEAR)
        val compareCalendar = GregorianCalendar()
        compareCalendar.timeInMillis = getCurrentTimeMillis()
        // Only the year field is shifted, so the cutoff keeps the current month, day and time of
        // day. For example, a current time in year Y gives a cutoff at the same moment in year Y -
        // 13.
        compareCalendar.set(Calendar.YEAR, year - 13)

        // A birth timestamp equal to the cutoff counts as thirteen or older, and only strictly
        // later timestamps count as under thirteen.
        val userAgeRange = if (dobUTCTimeStamp > compareCalendar.timeInMillis) {
            LESS_THAN_THIRTEEN
        } else {
            THIRTEEN_OR_OLDER
        }
        analytics.log(AnalyticsEvent.UserAgeSet(userAgeRange == THIRTEEN_OR_OLDER))
        userAgeHandler.record(userAgeRange)

        return safeWrite(
            WARNING,
            SETUP,
        ) { loggingSettings.setIsUserAgeOverMinimumForLogging(userAgeRange == THIRTEEN_OR_OLDER) }
    }
}
