package app.startup3

import fonts.error.FontsError
import app.monetization.SubscriptionDetailsProvider
import app.result.Result
import app.settings.SettingsLoader
import com.gardazo.fonts.domain.configuration.entities.MonetizationConfiguration

/**
 * [MonetizationInitializer] is used to load monetization data at app startup.
 */
public class MonetizationInitializer(
    private val monetizationConfiguration: MonetizationConfiguration,
    private val getSubscriptionDetailsUseCase: SubscriptionDetailsProvider
) : SettingsLoader {

    /**
     * This method fetches subscription details for all subscription ids.
     */
    override suspend fun fetchSettings(): Result<FontsError, Unit> {
        // If the subscription id list cannot be read, startup loading stops with a SETUP error.
        val subscriptionIds = monetizationConfiguration.subscriptionIds.onFailureOrDivertSuccess {
            return FontsError(FontsError.Category.SETUP, it).asFailure<Unit>()
        }

        // Ids are fetched in order with forceRefresh set. The first failure returns at once, and
        // later ids are skipped.
        subscriptionIds.forEach { subscriptionId ->
            getSubscriptionDetailsUseCase.fetchSubscriptionDetails(
                subscriptionId,
                forceRefresh = true
            )
                .onFailure { return it.asFailure() }
        }

        return Result.Success(Unit)
            .mapError { FontsError(FontsError.Category.SETUP, it) }
    }
}
