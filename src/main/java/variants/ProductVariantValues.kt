package variants

import app.settings.ProductVariant

/** The app a redirect points to, as analytics reports it. */
fun ProductVariant.targetAppId(): String = name.lowercase()
