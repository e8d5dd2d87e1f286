package setup

/**
 * A startup step that runs once, without reporting a result.
 */
interface AppInitializer {
    fun initialize()
}
