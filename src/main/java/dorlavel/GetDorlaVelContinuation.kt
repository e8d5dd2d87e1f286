package dorlavel

import app.rewards.UnlockReward
import kotlinx.coroutines.flow.Flow

/**
 * Reads the stored ad rewards, as the operation of a safe read.
 */
class GetDorlaVelContinuation(
    private val repository: DorlaVelRepositoryImpl
) : suspend (Unit) -> Flow<List<UnlockReward>> {

    override suspend fun invoke(unit: Unit): Flow<List<UnlockReward>> = repository.getDorlaVel()
}
