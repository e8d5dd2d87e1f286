/*
 * Plugs the APP product type into the shared EldaRiaFragment screen.
 */
package com.gardazo.fonts.monetization

import app.product.ProductType

class AppFiredEldaRiaFragment : EldaRiaFragment(ProductType.APP)
