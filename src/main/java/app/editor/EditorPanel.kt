/*
 * Lists three editor panels; none passes a label, so every label is null.
 */
package app.editor

enum class EditorPanel(val label: String? = null) {
    THEMES,
    CLIPBOARD,
    TEXT_ART,
}
