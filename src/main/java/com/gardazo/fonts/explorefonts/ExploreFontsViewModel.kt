package com.gardazo.fonts.explorefonts

import androidx.lifecycle.viewModelScope
import app.logging.EventLogger
import com.gardazo.fonts.keyboard.font.FontService
import explore.ExploreFontsAction
import app.fontlist.DisplayState
import app.oracle.usecases.GetNewFontsFakeDoorTestConfigurationUseCase
import app.fontlist2.FontUiModel
import kotlinx.coroutines.launch
import ui.mvi.PermissionViewModel

class ExploreFontsViewModel(
    private val getNewFontsFakeDoorTestConfigurationUseCase: GetNewFontsFakeDoorTestConfigurationUseCase,
    private val fontService: FontService,
    val eventLogger: EventLogger,
) : PermissionViewModel<DisplayState, ExploreFontsAction>() {

    override fun loadState() {
        // Fonts are read before the fake door configuration, and the content is set only once both are
        // ready.
        viewModelScope.launch {
            val fonts = fontService.availableFonts.map { FontUiModel(it.displayName) }
            val fakeDoor = getNewFontsFakeDoorTestConfigurationUseCase.getConfiguration()
            // enabled becomes shouldFakeDoorButtonsMentionAds, which switches the button labels.
            setState(DisplayState.DisplayContent(fonts, fakeDoor.enabled))
        }
    }

    /** Actions from the screen come straight back to it. */
    fun onAction(action: ExploreFontsAction) = addAction(action)
}
