/*
 * Binds the keyboard themes screen to the app product type.
 */
package com.gardazo.fonts.themes

import app.product.ProductType

class AppFiredKeyboardThemesFragment : KeyboardThemesFragment(ProductType.APP)
