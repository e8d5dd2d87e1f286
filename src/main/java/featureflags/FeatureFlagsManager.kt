/*
 * Exposes the state of each FeatureFlag entry through the layout resolver and store interfaces,
 * backed by the local repository. Entries of type FeatureFlag are read, written, reset and
 * initialised in the repository. Fixed entries always resolve to a false state, and writes to them
 * are ignored.
 */
package featureflags

import app.layout.repo.LayoutResolver
import app.layout.repo.LayoutStore
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagState
import app.featureflags.FeatureFlagType
import repository.LocalFeatureFlagsRepository

class FeatureFlagsManager(
    private val localFeatureFlagsRepository: LocalFeatureFlagsRepository,
) : LayoutResolver, LayoutStore {
    /**
     * Holds the entries that are not repository-backed. Through resolve, every value here is
     * FeatureFlagState(false).
     */
    override val layouts: Map<FeatureFlag, FeatureFlagState>
        get() =
            FeatureFlag.values().filter { it.type !is FeatureFlagType.FeatureFlag }
                .associateWith { resolve(it) }

    /**
     * Resets each repository-backed flag; Fixed entries have nothing stored to reset.
     */
    override suspend fun reload() {
        FeatureFlag.values().forEach {
            when (val type = it.type) {
                is FeatureFlagType.Fixed -> Unit
                is FeatureFlagType.FeatureFlag -> localFeatureFlagsRepository.resetFeatureFlag(type)
            }
        }
    }

    /**
     * A Fixed entry ignores the repository entirely, so putLayout can never change what it
     * returns.
     */
    override fun resolve(featureFlag: FeatureFlag): FeatureFlagState =
        when (featureFlag.type) {
            is FeatureFlagType.Fixed -> FeatureFlagState(false)
            is FeatureFlagType.FeatureFlag -> localFeatureFlagsRepository.getFeatureFlag(featureFlag.type)
        }

    override suspend fun putLayout(
        featureFlag: FeatureFlag,
        state: FeatureFlagState,
    ) {
        when (val type = featureFlag.type) {
            is FeatureFlagType.Fixed -> Unit
            is FeatureFlagType.FeatureFlag -> localFeatureFlagsRepository.setFeatureFlag(type, state)
        }
    }

    /**
     * Recomputed on each access, so it reflects the latest putLayout or reload.
     */
    override val defaults: Map<FeatureFlag, FeatureFlagState>
        get() =
            FeatureFlag.values().filter { it.type is FeatureFlagType.FeatureFlag }
                .associateWith { resolve(it) }

    /**
     * Calls initFeatureFlag for each repository-backed flag and skips Fixed entries.
     */
    override suspend fun save() {
        FeatureFlag.values().forEach {
            when (val type = it.type) {
                is FeatureFlagType.Fixed -> Unit
                is FeatureFlagType.FeatureFlag -> localFeatureFlagsRepository.initFeatureFlag(type)
            }
        }
    }
}
