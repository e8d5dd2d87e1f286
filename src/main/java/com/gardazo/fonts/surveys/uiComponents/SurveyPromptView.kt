package com.gardazo.fonts.surveys.uiComponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.SurveyPromptBinding
import surveys.prompt.SurveyPromptViewManager

class SurveyPromptView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var listener: SurveyPromptViewManager? = null

    private val binding: SurveyPromptBinding = SurveyPromptBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    init {
        // Dismissing and finishing both call onSurveyComplete, so the listener cannot tell them
        // apart. Taps do nothing while no listener is set.
        binding.surveyPromptDismiss.setOnClickListener { listener?.onSurveyComplete() }
        binding.surveyCompletedButton.setOnClickListener { listener?.onSurveyComplete() }
    }
}
