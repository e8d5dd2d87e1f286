/*
 * Swaps the arguments, so compare(1, 2) is positive and order is descending; reversed returns the
 * ascending singleton.
 */
package app.sort

object DescendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator
}
