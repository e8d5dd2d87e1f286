package appsetup

/** What the app-setup screen shows: progress while setup runs, or an error with a retry button. */
sealed class AppSetupViewState {
    object Loading : AppSetupViewState()

    object Error : AppSetupViewState()
}
