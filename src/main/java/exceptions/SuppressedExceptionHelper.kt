/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection, and does nothing when the runtime has no such method. The lookup runs once, when the
 * private holder object is first touched. Both members are open so subclasses can override them.
 */
package exceptions

import java.lang.reflect.Method
import wp.b_2
import wp.c_2

internal open class SuppressedExceptionHelper {
    internal open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the method was not found, exception is dropped and cause is left unchanged.
        val m = SuppressedMethodHolder.addSuppressedMethod ?: return
        m(cause, exception)
    }

    internal open fun createStrategy(): c_2 {
        return b_2()
    }

    private object SuppressedMethodHolder {

        /**
         * Throwable.addSuppressed method, if exists, `null` otherwise
         */
        val addSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            // Matches only the overload that takes exactly one Throwable argument.
            addSuppressedMethod =
                throwableMethods.firstOrNull { it ->
                    it.name == "addSuppressed" && it.parameterTypes.let { it.size == 1 && it.get(0) == Throwable::class.java }
                }
            throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
