package migration

/** Carries the settings of an older app version over to the current one. */
interface MigrationHandler {
    suspend fun handleMigration()
}
