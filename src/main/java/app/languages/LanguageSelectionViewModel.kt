/*
 * Drives the keyboard language selection screen. loadState publishes Loading, then builds Content
 * from the settings' active and supported languages, with the inactive list being the supported
 * list minus the active one. setActiveLanguages puts a new selection into state at once. Outside
 * onboarding it also saves the selection through languageRepository, restoring the earlier state
 * if saving fails and logging an analytics event if it succeeds. finish switches to Saving and
 * hands the shown Content to OkButtonCoroutine. Every list item comes from buildLanguageItem,
 * which works only with the Android name and flag providers.
 */
package app.languages

import app.analytics.events.AnalyticsEvent
import androidproviders.AndroidLanguageFlagProvider
import androidproviders.AndroidLanguageNameProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import version.AppVersionProvider
import com.gardazo.fonts.R
import app.logging.EventLogger
import app.result.Result
import helpers.CollectFirstHelper
import kotlinx.coroutines.launch
import codes.Language
import languageproviders.LanguageFlagProvider
import languageproviders.LanguageNameProvider
import languages.LanguageSettings
import languages.LanguageSync
import ui.KeyboardLanguageUiModel
import ui.mvi.PermissionViewModel

class LanguageSelectionViewModel(
    private val isOnboarding: Boolean,
    private val flagProvider: LanguageFlagProvider,
    private val nameProvider: LanguageNameProvider,
    private val collectFirstHelper:CollectFirstHelper,
    private val languageSettings: LanguageSettings,
    internal val languageRepository: LanguageSync,
    internal val languagesSetupMarker: AppVersionProvider,
    internal val eventBus: EventLogger,
) : PermissionViewModel<LanguageViewState, LanguageViewEffect>() {
    override fun loadState() {
        setState(
            LanguageViewState.Loading(isOnboarding),
        )

        // The launch is guarded by a non-null current state, and the onboarding flag is read from
        // that state before the coroutine starts.
        getState()?.isOnboarding?.let { onboarding ->
            viewModelScope.launch {
                val activeLanguages = languageSettings.getActiveLanguages()
                val supportedLanguages = languageSettings.supported.toList()
                // List minus drops every supported entry equal to an active one and keeps
                // supported order: supported [A, B, C] with active [B] gives inactive [A, C].
                val inactiveLanguages =
                    (supportedLanguages - activeLanguages)

                setState(
                    LanguageViewState.Content(

                        isOnboarding = onboarding,
                        activeLanguages =
                        activeLanguages.map { buildLanguageItem(it) },
                        inactiveLanguages =
                        inactiveLanguages.map { buildLanguageItem(it) },
                        supportedLanguages =
                        supportedLanguages.map { buildLanguageItem(it) }
                    ),
                )
            }
        }

    }



    fun setActiveLanguages(languages: List<KeyboardLanguageUiModel>) {
        // Only a Content state can be changed; a call made during Loading or Saving does nothing.
        val previousState = getState() as? LanguageViewState.Content ?: return
        // Inactive items are recomputed from the stored supported list, so a given item is removed
        // only if it equals the one buildLanguageItem produced.
        val inactiveLanguages = previousState.supportedLanguages - languages

        // State is replaced before any saving, so the screen shows the choice at once;
        // previousState is kept to roll back to.
        setState(
            LanguageViewState.Content(
                isOnboarding = previousState.isOnboarding,
                activeLanguages = languages,
                inactiveLanguages = inactiveLanguages,
                supportedLanguages = previousState.supportedLanguages
            )
        )

        // During onboarding the selection lives only in state here, and nothing is saved or
        // logged.
        if (!previousState.isOnboarding) {
            viewModelScope.launch {
                val result = languageRepository.setActiveLanguages(languages.map { it.keyboardLanguage })
                if (result is Result.Failure) {
                    // A failed save restores the Content captured at the start of this call.
                    setState(previousState)
                }
                if (result is Result.Success) {

                    // Only the language codes are logged, in the order the list was given.
                    eventBus.log(
                       AnalyticsEvent.KeyboardSettingLanguagesChanged(
                            languages = languages.map { it.keyboardLanguage.code.languageCode }
                        )
                    )
                }
            }
        }
    }

    /**
     * Stores the shown selection and marks the languages set up; the screen is disabled while
     * saving.
     */
    fun finish() {
        // Nothing happens unless Content is currently shown.
        val content = getState() as? LanguageViewState.Content ?: return
        // Saving wraps the content, so the lists and the onboarding flag stay readable while
        // saving runs.
        setState(LanguageViewState.Saving(content))
        // OkButtonCoroutine gets this view model and the captured content and runs in
        // viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { OkButtonCoroutine(this@LanguageSelectionViewModel, content)() }
    }

    private fun buildLanguageItem(language: Language): KeyboardLanguageUiModel {
        // These casts throw ClassCastException if providers other than the Android implementations
        // were injected; their context is needed to read the string resources.
        val names = nameProvider as AndroidLanguageNameProvider
        val code = language.code
        val name = names.provide(code).let {
            // The native name is chosen by the ordinal of language.code; an ordinal without a
            // branch throws NoWhenBranchMatchedException.
            val native = when (code.ordinal) {
                0 -> names.context.getString(R.string.language_en_native)
                1 -> names.context.getString(R.string.language_ca_native)
                2 -> names.context.getString(R.string.language_cs_native)
                3 -> names.context.getString(R.string.language_de_native)
                4 -> names.context.getString(R.string.language_es_native)
                5 -> names.context.getString(R.string.language_fi_native)
                6 -> names.context.getString(R.string.language_fr_native)
                7 -> names.context.getString(R.string.language_hr_native)
                8 -> names.context.getString(R.string.language_hu_native)
                9 -> names.context.getString(R.string.language_id_native)
                10 -> names.context.getString(R.string.language_it_native)
                11 -> names.context.getString(R.string.language_ms_native)
                12 -> names.context.getString(R.string.language_nl_native)
                13 -> names.context.getString(R.string.language_pl_native)
                14 -> names.context.getString(R.string.language_pt_native)
                15 -> names.context.getString(R.string.language_ro_native)
                16 -> names.context.getString(R.string.language_ru_native)
                17 -> names.context.getString(R.string.language_sl_native)
                18 -> names.context.getString(R.string.language_sq_native)
                19 -> names.context.getString(R.string.language_sv_native)
                20 -> names.context.getString(R.string.language_tl_native)
                21 -> names.context.getString(R.string.language_tr_native)
                else -> throw NoWhenBranchMatchedException()
            }
            // Example: a provided name X with a native name Y gives "X (Y)"; when the two are
            // equal, the name appears once.
            if (native != it) {
                // if the native name differs from the name, show both
                "$it ($native)"
            } else {
                it
            }
        }
        val flags = flagProvider as AndroidLanguageFlagProvider
        // The flag is chosen by the ordinal of the Language itself, not of its code, and any
        // ordinal without a branch falls back to the default flag.
        val flag = when (language.ordinal) {
            0 -> flags.context.getString(R.string.language_en_flag)
            1 -> flags.context.getString(R.string.language_sq_flag)
            3 -> flags.context.getString(R.string.language_cs_flag)
            4 -> flags.context.getString(R.string.language_fi_flag)
            5 -> flags.context.getString(R.string.language_fr_flag)
            6 -> flags.context.getString(R.string.language_de_flag)
            7 -> flags.context.getString(R.string.language_hr_flag)
            8 -> flags.context.getString(R.string.language_hu_flag)
            9 -> flags.context.getString(R.string.language_id_flag)
            10 -> flags.context.getString(R.string.language_it_flag)
            11 -> flags.context.getString(R.string.language_ms_flag)
            12 -> flags.context.getString(R.string.language_nl_flag)
            13 -> flags.context.getString(R.string.language_pl_flag)
            14 -> flags.context.getString(R.string.language_pt_flag)
            15 -> flags.context.getString(R.string.language_ro_flag)
            16 -> flags.context.getString(R.string.language_ru_flag)
            17 -> flags.context.getString(R.string.language_sl_flag)
            18 -> flags.context.getString(R.string.language_es_flag)
            19 -> flags.context.getString(R.string.language_sv_flag)
            20 -> flags.context.getString(R.string.language_tl_flag)
            21 -> flags.context.getString(R.string.language_tr_flag)
            else -> flags.context.getString(R.string.language_default_flag)
        }
        return KeyboardLanguageUiModel(language, name, flag)
    }
    /**
     * Builds the view model through the given provider, passing it the onboarding flag.
     */
    class ViewModelFactory(
        private val provider: LanguageSelectionViewModelFactory,
        private val isOnboarding: Boolean,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and the cast is unchecked, so this factory must only be asked
            // for a LanguageSelectionViewModel.
            return provider.createViewModel(isOnboarding) as T
        }
    }
}
