/*
 * Starts the Adjust SDK once the user is known to be 13 or older, whether the age comes from a
 * stored signal or a fresh age-set event. Setup runs in a coroutine on the injected scope. It
 * builds a production AdjustConfig with log output suppressed, and adds the backup persistent id
 * as a session callback parameter when Concierge returns one. It then calls Adjust.onCreate and
 * registers the Adjust lifecycle callbacks through the supplied function. Under-13 and unknown
 * ages start nothing.
 */
package app.sense

import android.app.Application
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.dormevan.concierge.domain.entities.Id
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.dormevan.concierge.Concierge
import app.buildconfig.BuildConfigInfoProvider
import app.ralvidex.events.UserAgeHandlerDelegate
import age.signal.AgeSignal
import age.signal.UserAgeRange
import adjust.AdjustLifecycleCallbacks
import app.result.Result

class Bootstrapper(
	private val context: Context,
	private val scope: CoroutineScope,
	private val lazyConcierge: Lazy<Concierge>,
	private val lifecycleCallbacks: (Application.ActivityLifecycleCallbacks) -> Unit,
	private val buildConfigInfoProvider: BuildConfigInfoProvider
) : UserAgeHandlerDelegate {

	override fun onUserAgeSet(event: UserAgeRange) {
		handleState(event)
	}

	fun handleState(ageGateState: UserAgeRange) {
		when (ageGateState) {
			// A user under 13 leaves Adjust untouched.
			UserAgeRange.LESS_THAN_THIRTEEN -> {}
			UserAgeRange.THIRTEEN_OR_OLDER -> {
				// Every THIRTEEN_OR_OLDER signal launches its own setup coroutine.
				scope.launch {
					buildConfigInfoProvider.getBuildConfigInfo()
					val config = AdjustConfig(
						context,
						ADJUST_APP_TOKEN,
						"production"
					)

					buildConfigInfoProvider.getBuildConfigInfo()
					config.setLogLevel(LogLevel.SUPRESS)

					// A failed fetch is ignored: Adjust still starts, only without the backup id
					// parameter.
					when (val res = lazyConcierge.get().fetch(Id.Predefined.Internal.BackupPersistentId::class)) {
						is Result.Failure -> {}
						is Result.Success -> {
							Adjust.addSessionCallbackParameter(
								"device_persistent_backup_id",
								res.value.value
							)
						}
					}

					// Runs after the session parameter is added, so the parameter is in place
					// before Adjust starts and before the lifecycle callbacks are registered.
					Adjust.onCreate(config)
					lifecycleCallbacks(AdjustLifecycleCallbacks)
				}
			}
		}
	}

	override fun onStoredUserAge(state: AgeSignal) {
		when (state) {
			// An unknown stored age does nothing and waits for a later onUserAgeSet.
			AgeSignal.Unknown -> { }
			is AgeSignal.Known -> handleState(state.userAgeRange)
		}
	}

	companion object {
		private const val ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN"
	}
}
