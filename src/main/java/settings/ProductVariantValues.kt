package settings

import app.settings.ProductVariant

/**
 * The value that names this variant in the oracle settings: its name in lower case.
 */
fun ProductVariant.toTargetAppValue(): String = name.lowercase()
