/*
 * Handles a tapped clipboard element by logging a copy event with its category and content, then
 * passing the content to the manager's onTextClick.
 */
package app.clipboard.ui

import app.analytics.events.AnalyticsEvent
import app.clipboard.ClipboardUIModel.ClipboardElementUIModel
import com.gardazo.fonts.clipboard.uicomponents.ClipboardView

class ElementClickHandler(private val view: ClipboardView) :
    (ClipboardElementUIModel) -> Unit {
    override fun invoke(clickedElement: ClipboardElementUIModel) {
        // Does nothing when the view has no manager.
        val managerInstance = view.manager ?: return
        managerInstance.analytics.log(
            AnalyticsEvent.ClipboardElementCopied(
                clickedElement.category,
                clickedElement.content,
            ),
        )
        managerInstance.onTextClick(clickedElement.content)
    }
}
