/*
 * Builds, when invoked, the error message naming an unsupported view type.
 */
package ui.clipboard

class UnsupportedViewType(
    private val viewType: Int,
) : () -> String {
    override operator fun invoke(): String = "How did you end up here? ViewType $viewType is not supported."
}
