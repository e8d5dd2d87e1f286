package setup

/**
 * Installs what the screens need before they are shown, by running [appInitializer].
 */
class InstallNecessaryUIComponentsUseCase(private val appInitializer: AppInitializer) {
    operator fun invoke() = appInitializer.initialize()
}
