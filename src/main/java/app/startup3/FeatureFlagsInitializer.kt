package app.startup3

import fonts.error.FontsError
import app.layout.repo.LayoutStore
import app.result.Result
import app.settings.SettingsLoader

public class FeatureFlagsInitializer(private val featureFlagsManager: LayoutStore) : SettingsLoader {

    override suspend fun fetchSettings(): Result<FontsError, Unit> {
        // Always returns a success, whatever the outcome of the feature flags loading.
        featureFlagsManager.save()

        // The result of save() is never inspected, so flag loading never blocks startup.
        return Result.Success(Unit)
    }
}
