/*
 * A titled menu entry; each subclass decides what onSelected does.
 */
package brimedex

abstract class BrimeDexItem(
    val title: String
) {
    abstract fun onSelected()
}
