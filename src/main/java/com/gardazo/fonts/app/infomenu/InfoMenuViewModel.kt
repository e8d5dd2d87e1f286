/*
 * Produces the info menu's one-off actions as UiAction values queued with addAction, while its
 * state stays Unit. loadState asks PrivacyLoader for settings and queues NoOp only when they are
 * enabled; otherwise nothing is queued. Taps on terms, privacy or a menu item each queue an
 * OpenUrl with the matching address.
 */
package com.gardazo.fonts.app.infomenu

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.legal.usecases.LegalRequirementTextProvider
import app.ui.InfoMenuAction
import app.ui.UiAction
import javax.inject.Provider
import ui.mvi.PermissionViewModel
import app.bridge.PrivacyLoader

class InfoMenuViewModel(
    private val appInfoRepository: LegalRequirementTextProvider,
    private val getPaywallConfigurationUseCase: PrivacyLoader
) : PermissionViewModel<Unit, UiAction>() {

    override fun loadState() {
        viewModelScope.launch {
            if (getPaywallConfigurationUseCase.loadPrivacy().enabled) {
                addAction(UiAction.NoOp)
            }
        }
    }

    fun onTermsOfServiceClick() = addAction(UiAction.OpenUrl(appInfoRepository.legalRequirementsManager.getTermsOfServiceUrl()))

    fun onPrivacyPolicyClick() = addAction(UiAction.OpenUrl(appInfoRepository()))

    /** The privacy policy's address, read when its item is tapped. */
    val menuDataProvider = Provider { appInfoRepository() }

    /**
     * MenuItemClicked maps to the terms of service url, while MenuItemWithDataClicked opens the
     * data it carries unchanged.
     */
    fun onAction(action: InfoMenuAction) = when (action) {
        InfoMenuAction.MenuItemClicked -> onTermsOfServiceClick()
        is InfoMenuAction.MenuItemWithDataClicked -> addAction(UiAction.OpenUrl(action.data))
    }
}
