/*
 * Input method service that keeps its base's behavior and adds Hilt injection.
 */
package com.gardazo.fonts

import dagger.hilt.android.AndroidEntryPoint
import app.keyboard.LegacyFontsInputMethodService

@AndroidEntryPoint
class FontsInputMethodService : LegacyFontsInputMethodService()
