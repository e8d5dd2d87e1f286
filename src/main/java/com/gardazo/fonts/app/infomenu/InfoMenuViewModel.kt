package com.gardazo.fonts.app.infomenu

import kotlinx.coroutines.launch
import app.legal.usecases.LegalRequirementTextProvider
import app.ui.UiAction
import ui.mvi.SimpleViewModel
import app.bridge.PrivacyLoader
import viewmodel.ViewModelScopeProvider

class InfoMenuViewModel(
    private val appInfoRepository: LegalRequirementTextProvider,
    private val getPaywallConfigurationUseCase: PrivacyLoader
) : SimpleViewModel() {

    override fun onInitialState() {
        ViewModelScopeProvider.getScope(this).launch {
            // NoOp is sent only when the privacy config is enabled. Otherwise no action is sent.
            if (getPaywallConfigurationUseCase.loadPrivacy().enabled) {
                sendAction(UiAction.NoOp)
            }
        }
    }
}
