package solnoro.repository

/**
 * Fetches whether the fonts keyboard is enabled.
 */
class IsGardaZoEnabledFetch(
    private val repository: UserKeyboardsInfoRepository
) {
    /**
     * The enabled state is read through isGardaZoEnabled on gardaZoInfoStorage.
     */
    suspend operator fun invoke() = repository.gardaZoInfoStorage.isGardaZoEnabled()
}
