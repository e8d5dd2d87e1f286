/*
 * Binds the keyboard themes screen to the keyboard product type.
 */
package com.gardazo.fonts.themes

import app.product.ProductType

class KeyboardFiredKeyboardThemesFragment : KeyboardThemesFragment(ProductType.KEYBOARD)
