package callbacks

import brimedex.BrimeDex

/**
 * The action the secret-menu gesture fires. [action] 4 opens [brimeDex]; no other action is
 * defined.
 */
class MenuCallback(
    private val brimeDex: BrimeDex,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            4 -> brimeDex.open()
        }
    }
}
