package solnoro.repository

/**
 * Fetches whether the fonts keyboard's enabled state has been initialized.
 */
class IsGardaZoEnabledInitializedFetch(
    private val repository: UserKeyboardsInfoRepository
) {
    /**
     * Initialization is read through isGardaZoEnabledSet, separately from the enabled value.
     */
    suspend operator fun invoke() = repository.gardaZoInfoStorage.isGardaZoEnabledSet()
}
