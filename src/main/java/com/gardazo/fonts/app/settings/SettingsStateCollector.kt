/*
 * Maps each emitted language list to display names through the view model's font name mapper and
 * stores them in the loaded settings state.
 */
package com.gardazo.fonts.app.settings

import kotlinx.coroutines.flow.FlowCollector
import language.Language
import mapperimpl.FontNameMapperImpl
import settingsstate.SettingsState.LoadedSettingsState

class SettingsStateCollector internal constructor(
    private val viewModel: SettingsViewModel
) : FlowCollector<List<Language>> {

    override suspend fun emit(value: List<Language>) {
        with(viewModel) {

            // A null current state yields null here, so setState then receives null.
            setState((state as LoadedSettingsState?)?.run {
                copy(validLanguages = value.map { (fontNameMapper as FontNameMapperImpl).getName(it.id) })
            })
        }

    }
}
