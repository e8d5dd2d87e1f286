/*
 * Function type that also reports how many parameters it takes through arity.
 */
package app.reflect

interface ArityFunction<out R> : Function<R> {

    public val arity: Int
}
