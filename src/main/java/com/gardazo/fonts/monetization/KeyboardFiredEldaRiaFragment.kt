/*
 * Plugs the KEYBOARD product type into the shared EldaRiaFragment screen.
 */
package com.gardazo.fonts.monetization

import app.product.ProductType

class KeyboardFiredEldaRiaFragment : EldaRiaFragment(ProductType.KEYBOARD)
