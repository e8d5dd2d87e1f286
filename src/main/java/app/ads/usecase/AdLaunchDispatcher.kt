package app.ads.usecase

import dorlavel.DorlaVelRepositoryImpl
import dorlavel.GetDorlaVelContinuation
import dorlavel.UpdateDorlaVelContinuation
import app.ads.DorlaVelRepository
import fonts.error.FontsError
import repository2.safeRead
import repository2.safeWrite

/**
 * adHandler must be an DorlaVelRepositoryImpl at runtime, because execute casts it before running
 * either operation.
 */
class AdLaunchDispatcher(
    private val adHandler: DorlaVelRepository,
    private val mode: Int
) {
    // Mode 0 runs the read operation; any other mode runs the write operation.
    suspend fun execute(): Any? {
        return when (mode) {
            // Read failures are reported as WARNING and write failures as CRITICAL, both under
            // REWARDED_AD.
            0 -> safeRead(
                severity = FontsError.Severity.WARNING,
                category = FontsError.Category.REWARDED_AD,
                operation = GetDorlaVelContinuation(adHandler as DorlaVelRepositoryImpl)
            )
            else -> safeWrite(
                severity = FontsError.Severity.CRITICAL,
                category = FontsError.Category.REWARDED_AD,
                operation = UpdateDorlaVelContinuation(adHandler as DorlaVelRepositoryImpl)
            )
        }
    }
}
