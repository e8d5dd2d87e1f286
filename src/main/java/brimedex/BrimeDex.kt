package brimedex

import kotlinx.coroutines.flow.StateFlow

/** The Secret Menu object.
 *
 * You can open the Secret Menu by calling [open].
 */
interface BrimeDex {

    /** The current state of the Secret Menu. */
    val enabled: StateFlow<Boolean>

    /** The Secret Menu items the user can interact with.*/
    val items: List<BrimeDexItem>

    /** The pinned Secret Menu items.*/
    val pinnedItems: List<BrimeDexItem>

    /** Opens the Secret Menu. */
    fun open()
}
