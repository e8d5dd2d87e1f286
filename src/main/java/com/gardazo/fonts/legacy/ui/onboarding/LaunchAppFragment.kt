/*
 * Decides where onboarding goes after a short launch delay. When the view is created, it starts
 * the startup use case on an injected scope. Separately, it waits 500 ms while the fragment is
 * started, fetches the consent status and reads whether the terms were accepted. A user who has
 * accepted goes to age insertion if no ads consent value is stored, and to the main activity
 * otherwise. Everyone else goes to the legal screen with the new-user flag and the consent result.
 */
package com.gardazo.fonts.legacy.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gardazo.fonts.R
import extensions.safeNavigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import consent.ConsentStatusProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import startup.StartupUseCase
import consentstatus.ConsentStatus
import legal.LegalPreferences

class LaunchAppFragment : Fragment(R.layout.fragment_launch_app), KoinComponent {

    private val startupUseCase: StartupUseCase by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val consentStatusProvider: ConsentStatusProvider by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val legalPreferences = LegalPreferences(requireContext())

        // The injected scope is not tied to this fragment, so startup keeps running after
        // navigation moves away.
        coroutineScope.launch {
            startupUseCase.execute()
        }

        lifecycleScope.launchWhenStarted {
            delay(500)
            // A Success with a null value counts as consent not given. A Failure counts as given,
            // so a failed fetch never leads to age insertion.
            val adsConsentNotGiven = when (val it = consentStatusProvider.fetchStatus()) {
                is ConsentStatus.Success -> (it.value == null)
                is ConsentStatus.Failure -> false
            }
            if (legalPreferences.sharedPreferences.getBoolean("has_user_accepted_tos_pp", false)) {
                val navController = findNavController()
                val navDirections =
                    if (adsConsentNotGiven) {
                        LaunchAppFragmentDirections.actionLaunchAppFragmentToAgeInsertionFragment()
                    } else {
                        LaunchAppFragmentDirections.actionLaunchAppFragmentToMainActivity()
                    }

                navController.safeNavigate(navDirections)
            } else {
                findNavController().safeNavigate(
                    LaunchAppFragmentDirections.actionLaunchAppFragmentToUserLegalFragment(
                        legalPreferences.isNewUser(),
                        adsConsentNotGiven
                    )
                )
            }
        }
    }
}
