package solnoro.repository

/**
 * Stores whether the fonts keyboard is enabled.
 */
class SetGardaZoEnabledUpdate(
    private val repository: UserKeyboardsInfoRepository,
    private val enabled: Boolean
) {
    /**
     * The value is fixed at construction and persisted through setGardaZoEnabled.
     */
    suspend operator fun invoke() {
        repository.gardaZoInfoStorage.setGardaZoEnabled(enabled)
    }
}
