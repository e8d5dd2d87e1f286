/*
 * Two-value state telling whether onboarding keyboard setup has finished.
 */
package app.solnoro

sealed class OnboardingSetupState {

    object Pending : OnboardingSetupState()

    object Completed : OnboardingSetupState()

}
