/*
 * Offers a survey for a globe action. shouldShowSurveyPrompt asks the provider for a survey and,
 * for a multiple-choice one, fills promptView with the question and one radio button per option.
 * It then logs the display and launches a write that records the survey id. dismissPrompt undoes
 * the view side by clearing the added buttons and hiding the prompt. promptView must be assigned
 * before a survey is requested, or nothing is drawn.
 */
package surveys.prompt

import app.logging.EventLogger
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import app.analytics.events.AnalyticsEvent
import app.globe.GlobeAction
import extensions.hide
import app.surveys.SurveyDismissalStore
import com.gardazo.fonts.R
import com.gardazo.fonts.domain.keyboard.surveys.entities.Survey
import com.gardazo.fonts.surveys.uiComponents.SurveyPromptView
import usecases.GetSurveyToShowUseCase as SurveyProvider
import usecases.SurveyDismissal as SurveyStore
import fonts.error.FontsError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import repository2.safeWrite
import surveys.AddShownSurveyId
import app.ui.click.DispatchClickListener

public class SurveyPromptViewManager(
    private val scope: CoroutineScope,
    private val surveyRepository: SurveyProvider,
    private val surveyStore: SurveyStore,
    val eventTracker: EventLogger
) {
    /**
     * Assigned only when a multiple-choice survey arrives; because it is lateinit, reading it
     * before then throws.
     */
    private lateinit var surveyShown: Survey
    public var promptView: SurveyPromptView? = null

    /**
     * completed separates a finished survey from a user close, and only the close is logged.
     */
    public fun dismissPrompt(completed: Boolean) {
        if (!completed) {
            eventTracker.log(AnalyticsEvent.GlobeButtonSurveyClosed)
        }
        val surveyPromptView = promptView ?: return
        // Buttons are appended on every show without clearing, so removing them here keeps the
        // next survey from listing old options.
        surveyPromptView.binding.options.removeAllViews()
        surveyPromptView.hide()
    }

    public suspend fun shouldShowSurveyPrompt(globeAction: GlobeAction): Boolean {
        // The provider is invoked as a function with the action; a null result means there is no
        // survey, and the method returns false.
        when (val survey = surveyRepository(globeAction)) {
            is Survey.MultipleChoice -> {
                val view = promptView
                if (view != null) {
                    with(view) {
                        visibility = View.VISIBLE
                        with(binding) {
                            multipleChoiceSurveyGroup.visibility = View.VISIBLE
                            surveyCompletedView.hide()
                            // A non-dismissible survey removes the close button from the layout
                            // entirely rather than leaving an empty gap.
                            surveyPromptDismiss.visibility = if (survey.isDismissible) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                            questionText.text = survey.question
                            survey.options.forEach { option ->
                                val radioButton = RadioButton(context).apply {
                                    val layoutParams =
                                        ViewGroup.MarginLayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                    // These margins are in pixels, whereas the text size below is
                                    // in scaled pixels.
                                    layoutParams.setMargins(15, 8, 15, 8)
                                    this.layoutParams = layoutParams
                                    text = option
                                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                                    // The generated id lets the checked-change listener find the
                                    // chosen button.
                                    id = View.generateViewId()
                                    setTextColor(
                                        resources.getColor(
                                            R.color.black_100
                                        )
                                    )
                                }
                                options.addView(radioButton)
                                // This is set again for each option with the same logic, so the
                                // last one stays. When the check is cleared the id is View.NO_ID,
                                // findViewById returns null, and submit is disabled.
                                options.setOnCheckedChangeListener { _, id ->
                                    submitButton.isEnabled =
                                        options.findViewById<RadioButton>(id) != null
                                }
                            }
                            // Submitting logs the chosen answer and swaps the question for the
                            // completed view.
                            submitButton.setOnClickListener(DispatchClickListener(view, binding, 10))
                        }
                        // listener comes from the prompt view; if it is null, neither the shown
                        // event nor the record is made.
                        val viewManager = listener
                        if (viewManager != null) {
                            viewManager.eventTracker.log(AnalyticsEvent.GlobeButtonSurveyShown)
                            // Records the survey as shown so it is not offered again.
                            viewManager.scope.launch {
                                // surveyStore must be a SurveyDismissalStore here, or the cast
                                // throws ClassCastException inside the coroutine.
                                val repository =
                                    (viewManager.surveyStore as SurveyDismissalStore).repository
                                safeWrite(
                                    FontsError.Severity.CRITICAL,
                                    FontsError.Category.SURVEYS,
                                    { AddShownSurveyId(repository, viewManager.surveyShown.id)() }
                                )
                            }
                        }
                    }
                }
                // The survey is stored even when promptView is null, so the method still returns
                // true without showing anything.
                this.surveyShown = survey
            }

            null -> return false
        }
        return true
    }
}
