package com.gardazo.fonts.explorefonts

import androidx.lifecycle.viewModelScope
import app.logging.EventLogger
import com.gardazo.fonts.keyboard.font.FontService
import explore.ExploreFontsAction
import explore.ExploreFontsState
import fakedoor.GetNewFontsFakeDoorTestConfigurationUseCase
import fontlist.FontItem
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class ExploreFontsViewModel(
    private val getNewFontsFakeDoorTestConfigurationUseCase: GetNewFontsFakeDoorTestConfigurationUseCase,
    private val fontService: FontService,
    private val eventLogger: EventLogger,
) : BaseViewModel<ExploreFontsState, ExploreFontsAction>() {

    override fun onInitialState() {
        // Fonts are read before the fake door configuration, and Loaded is set only once both are
        // ready.
        viewModelScope.launch {
            val fonts = fontService.getAvailableFonts().map { FontItem(it.displayName) }
            val fakeDoor = getNewFontsFakeDoorTestConfigurationUseCase()
            // isEnabled becomes showAds, which switches the button labels.
            setState(ExploreFontsState.Loaded(fonts, fakeDoor.isEnabled))
        }
    }
}
