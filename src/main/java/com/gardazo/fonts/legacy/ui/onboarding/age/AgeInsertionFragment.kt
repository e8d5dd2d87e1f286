/*
 * Shows a date picker and forwards each date change and each confirm tap to the injected view
 * model. View states from the view model enable or disable the picker and confirm button, and show
 * the chosen date only when the state marks it valid. Actions either set the picker's upper bound
 * and current date, or navigate to the main activity destination. On every resume, if the view
 * model already holds a date, the fragment dispatches an InitDate action carrying that date and
 * the current time as the maximum.
 */
package com.gardazo.fonts.legacy.ui.onboarding.age

import ageinsertion.AgeInsertionViewModel
import ageinsertion.AgeInsertionViewState
import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.dormevan.base.extensions.viewbinding.viewBindingFragment
import com.gardazo.fonts.R
import com.gardazo.fonts.base.framework.Fragment
import com.gardazo.fonts.databinding.FragmentAgeInsertionBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DateFormat
import java.util.Calendar
import java.util.GregorianCalendar

class AgeInsertionFragment : Fragment(R.layout.fragment_age_insertion) {

    override val viewModel: AgeInsertionViewModel by viewModel()

    /**
     * Built from requireView(), so the binding only works once the view exists, from onViewCreated
     * onward.
     */
    private val binding by viewBindingFragment { FragmentAgeInsertionBinding.bind(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener { viewModel.onContinueClicked() }
        // init is given the picker's own current values only to attach the change listener; the
        // starting date is applied later through InitDate. The month is zero-based here, as in
        // Calendar.MONTH.
        binding.datePicker.init(
            binding.datePicker.year,
            binding.datePicker.month,
            binding.datePicker.dayOfMonth
        ) { _, year, monthOfYear, dayOfMonth ->
            viewModel.onDateChanged(year, monthOfYear, dayOfMonth)
        }
    }

    override fun renderState(state: AgeInsertionViewState) {
        when (state) {
            is AgeInsertionViewState.Date -> {
                binding.datePicker.isEnabled = true
                binding.confirmButton.isEnabled = state.isValid
                // An invalid date clears the text instead of leaving the last valid one. A valid
                // date is formatted from its millis in the default locale's date style.
                binding.selectedDateText.text = if (state.isValid) {
                    DateFormat.getDateInstance().format(state.date.timeInMillis)
                } else {
                    ""
                }
            }
            // The selected-date text is left as it was in this branch.
            AgeInsertionViewState.NoDate -> {
                binding.datePicker.isEnabled = false
                binding.confirmButton.isEnabled = false
            }
        }
    }

    override fun handleAction(action: AgeInsertionAction) {
        when (action) {
            is AgeInsertionAction.InitDate -> {
                // The bound is set before updateDate, so the date applied next already meets the
                // new limit.
                binding.datePicker.maxDate = action.maxDate.timeInMillis
                binding.datePicker.updateDate(
                    action.currentDate.get(Calendar.YEAR),
                    action.currentDate.get(Calendar.MONTH),
                    action.currentDate.get(Calendar.DAY_OF_MONTH)
                )
            }
            AgeInsertionAction.NavigateToMainActivity ->
                findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_ageInsertionFragment_to_mainActivity)
                )
        }
    }

    override fun onResume() {
        super.onResume()
        (viewModel.currentState).let {
            when (it) {
                AgeInsertionViewState.NoDate -> {
                }
                is AgeInsertionViewState.Date -> {
                    // The maximum is "now" by the view model's clock, so the picker cannot move
                    // past the current day.
                    val maxDate = GregorianCalendar()
                    maxDate.timeInMillis = viewModel.currentTimeMillis()
                    viewModel.dispatchAction(AgeInsertionAction.InitDate(it.date, maxDate))
                }
            }
        }
    }
}
