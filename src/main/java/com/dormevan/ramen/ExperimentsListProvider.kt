/*
 * Supplies the product IDs of a PurchaseManager, or an empty list when none was given.
 */
package com.dormevan.ramen

import app.billing.PurchaseManager

class ExperimentsListProvider(private val experiments: PurchaseManager?) :
    () -> List<String> {
  override fun invoke(): List<String> {
    return experiments?.productIds() ?: emptyList()
  }
}
