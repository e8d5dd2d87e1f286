package com.gardazo.fonts.explorefonts

import navigation.ExploreFontsSource

/**
 * Concrete screen that passes KEYBOARD as the navigation origin.
 */
class KeyboardFiredExploreFontsFragment : ExploreFontsFragment(ExploreFontsSource.KEYBOARD)
