/*
 * Declares the explore fonts screen opened with the KEYBOARD source.
 */
package com.gardazo.fonts.explorefonts

import app.product.ProductType as ExploreFontsSource

class KeyboardFiredExploreFontsFragment : ExploreFontsFragment(ExploreFontsSource.KEYBOARD)
