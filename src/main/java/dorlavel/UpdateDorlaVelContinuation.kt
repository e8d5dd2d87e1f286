package dorlavel

/**
 * Drops the expired ad rewards, as the operation of a safe write.
 */
class UpdateDorlaVelContinuation(
    private val repository: DorlaVelRepositoryImpl
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) = repository.updateDorlaVel()
}
