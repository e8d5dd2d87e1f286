package ramen

import app.billing.PurchaseManager

/**
 * The app's single billing client, as the singleton component hands it out.
 */
interface RamenHolder : PurchaseManager
