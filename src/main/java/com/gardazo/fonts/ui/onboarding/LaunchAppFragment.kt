package com.gardazo.fonts.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.core.common.domain.services.startup.checks.StartupChecker
import app.core.common.preferences.AppPreferences
import com.gardazo.fonts.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The first fragment, which runs the startup checks and asks for legal acceptance.
 */
class LaunchAppFragment : Fragment(R.layout.fragment_launch_app), KoinComponent {

    private val startupChecker: StartupChecker by inject()
    /**
     * This scope is injected instead of using lifecycleScope, so the startup check is not
     * cancelled when this fragment is destroyed.
     */
    private val coroutineScope: CoroutineScope by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val appPreferences = AppPreferences(requireContext())

        // We just assume this succeeds here.
        coroutineScope.launch {
            startupChecker.check()
        }

        // Runs only while the lifecycle is at least CREATED, and navigation never waits for the
        // startup check above to finish.
        lifecycleScope.launchWhenCreated {
            delay(500)
            // If the user has accepted terms of service and privacy policy we launch the main
            // activity, otherwise we ask them for their approval.
            if (appPreferences.sharedPreferences.getBoolean("has_user_accepted_tos_pp", false)) {
                findNavController().navigate(R.id.action_launchAppFragment_to_mainActivity)
            } else {
                val isNewUser = appPreferences.isNewUser()
                val controller = findNavController()
                val bundle = Bundle()
                // This key must match what UserLegalFragmentArgs.fromBundle reads, which throws
                // when it is absent.
                bundle.putBoolean("isNewUser", isNewUser)
                controller.navigate(R.id.action_launchAppFragment_to_userLegalFragment, bundle)
            }
        }
    }
}
