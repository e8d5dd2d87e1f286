/*
 * Bottom sheet with close, terms and privacy buttons that reacts to UiAction effects from
 * InfoMenuViewModel, reached through getViewModel. The view model emits NoOp when its privacy
 * settings are enabled, which reveals infoButton. Tapping infoButton feeds Dismiss back into
 * handleEffect, which navigates to the subscription info screen. OpenUrl effects open their url in
 * WebContentActivity. The state type is Unit, so renderState has nothing to draw.
 */
package com.gardazo.fonts.app.infomenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dormevan.base.extensions.viewbinding.viewBindingFragment
import com.gardazo.fonts.R
import com.gardazo.fonts.app.web.WebContentActivity
import com.gardazo.fonts.databinding.InfoMenuBottomSheetBinding
import app.ui.ClickListener
import app.ui.ClickListener2
import app.ui.InjectableBottomSheetFragment
import app.ui.UiAction

internal class InfoMenuBottomSheetDialog : InjectableBottomSheetFragment<Unit, UiAction>() {
    private val binding by viewBindingFragment(InfoMenuBottomSheetBinding::bind)

    private val infoMenuViewModel: InfoMenuViewModel by viewModels()

    override fun handleEffect(effect: UiAction) {
        when (effect) {
            is UiAction.NoOp -> {
                binding.infoButton.apply {
                    visibility = View.VISIBLE
                    setOnClickListener { handleEffect(UiAction.Dismiss) }
                }
            }
            // Navigation errors are printed and swallowed, leaving the sheet open. These are a
            // missing nav controller (IllegalStateException) or an action not valid from the
            // current destination (IllegalArgumentException).
            UiAction.Dismiss -> {
                val directions = Bundle()
                try {
                    findNavController().navigate(
                        R.id.action_infoMenuBottomSheetDialog_to_subscriptionInfoFragment,
                        directions
                    )
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
            is UiAction.OpenUrl -> {
                WebContentActivity.start(requireContext(), effect.url)
            }
        }
    }

    /**
     * Inflates without attaching to the container; the created binding is discarded and only its
     * root view is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = InfoMenuBottomSheetBinding.bind(
        inflater.inflate(R.layout.info_menu_bottom_sheet, container, false)
    ).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.termsButton.setOnClickListener(ClickListener(this, 0))
        binding.privacyButton.setOnClickListener(ClickListener2(this, 0))
    }

    override fun getViewModel(): InfoMenuViewModel = infoMenuViewModel

    override fun renderState(state: Unit) {}
}
