package com.gardazo.fonts.explorefonts

import source.ExploreFontsSource

/**
 * An ExploreFontsFragment whose source is always ExploreFontsSource.APP.
 */
class AppFiredExploreFontsFragment : ExploreFontsFragment(ExploreFontsSource.APP)
