/*
 * Passes APP as the ExploreFontsSource to the base fragment.
 */
package com.gardazo.fonts.explorefonts

import app.product.ProductType as ExploreFontsSource

class AppFiredExploreFontsFragment : ExploreFontsFragment(ExploreFontsSource.APP)
