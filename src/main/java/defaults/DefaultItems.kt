package defaults

import brimedex.BrimeDexItem

/**
 * Entries the secret menu lists after the app's own fixed entries. The app builds every entry it
 * shows itself, so there are none.
 */
object DefaultItems {
    val instance: List<BrimeDexItem> = emptyList()
}
