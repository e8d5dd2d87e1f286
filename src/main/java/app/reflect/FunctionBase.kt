/*
 * Serializable base for function objects with a fixed arity; toString delegates rendering to
 * Reflection.factory.
 */
package app.reflect

import java.io.Serializable

abstract class FunctionBase<out R> public constructor(override val arity: Int) : ArityFunction<R>, Serializable {

    override fun toString(): String = Reflection.factory.renderLambdaToString(this)
}
