/*
 * Supplies, when invoked, the error text naming a view type the element adapter cannot create.
 */
package elvatro

import kotlin.jvm.internal.Lambda

internal class UnsupportedViewTypeMessage(private val viewType: Int) : Lambda<String>(0), () -> String {
    override fun invoke(): String =
            "How did you end up here? ViewType $viewType is not supported."
}
