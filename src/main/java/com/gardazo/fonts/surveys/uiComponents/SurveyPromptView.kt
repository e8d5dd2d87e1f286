/*
 * Survey prompt view that inflates its layout into itself and hooks up two buttons, dismiss and
 * completed. Each button passes this view and its own number to a click listener object, and taps
 * reach the SurveyPromptViewManager held in listener.
 */
package com.gardazo.fonts.surveys.uiComponents

import app.ui.ClickListener
import app.ui.ClickListener2
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.SurveyPromptBinding
import surveys.prompt.SurveyPromptViewManager

class SurveyPromptView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Set from outside after the view is built, and can be replaced or cleared at any time.
     */
    var listener: SurveyPromptViewManager? = null

    /**
     * Inflated with this view as parent, so the layout's children are attached directly to this
     * ConstraintLayout.
     */
    val binding: SurveyPromptBinding = SurveyPromptBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    init {
        // Dismissing counts as not completed, finishing as completed. Taps do nothing while no
        // listener is set.
        binding.surveyPromptDismiss.setOnClickListener(ClickListener(this, 8))
        binding.surveyCompletedButton.setOnClickListener(ClickListener2(this, 9))
    }
}
