/*
 * Shows the terms-and-privacy acceptance screen: the button logs acceptance, records the documents
 * date through LegalHelper, then either moves a new user on to the next onboarding destination or
 * closes the activity for a returning one. The consent text comes from a string resource holding
 * <tou> and <pp> markers. onViewCreated strips the markers, collects the marked text per tag,
 * finds where that text sits in the stripped string, and lays link, underline and colour spans
 * over those ranges. Each link opens its document through setLink.
 */
package com.gardazo.fonts.legacy.ui.onboarding

import analytics.EventLogger
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gardazo.fonts.R
import legal.LegalHelper
import org.koin.android.ext.android.inject
import reporting.CrashReporter
import spans.LinkSpan
import spans.LinkStyle
import spans.TagPair

class UserLegalFragment : Fragment(R.layout.legacy_fragment_legal) {

    private val navArgs: UserLegalFragmentArgs by navArgs()
    private val eventLogger: EventLogger by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val legalHelper = LegalHelper(context)

        val continueButton = view.findViewById<Button>(R.id.continueButton)
        // Acceptance is logged and stored before leaving, so both happen whichever way the user
        // exits; the age-insertion flag is passed on unchanged to the next destination.
        continueButton.setOnClickListener { it: View ->
            eventLogger.logEvent("TermsAccepted")
            legalHelper.updateDocsDate()
            if (navArgs.isNewUser) {
                findNavController().navigate(
                    R.id.action_legal_to_gender,
                    bundleOf("shouldShowAgeInsertionFragment" to navArgs.shouldShowAgeInsertionFragment)
                )
            } else {
                requireActivity().finish()
            }
        }

        continueButton.text = if (navArgs.isNewUser) getString(R.string.next) else getString(R.string.understood)

        val toSTextView = view.findViewById<TextView>(R.id.ToSPPTextView)
        // The text is rebuilt every time the view is created, so the view's own saved state is
        // switched off.
        toSTextView.isSaveEnabled = false
        val tosPpString = if (navArgs.isNewUser) getString(R.string.accept_tos_pp) else getString(
            R.string.update_tos_pp
        )
        val tagsInfo = listOf(TagPair("<tou>", "</tou>"), TagPair("<pp>", "</pp>"))
        var tosPpStringUntagged = tosPpString
        tagsInfo.forEach { tagPair ->
            tosPpStringUntagged = tosPpStringUntagged.replace(
                tagPair.open, ""
            ).replace(tagPair.close, "")
        }

        val tagOccurrences: MutableMap<TagPair, List<String>> = HashMap()

        tagsInfo.forEach { tagInfo ->
            val tagTextRegex =
                Regex("(?<=\\${tagInfo.open})(.*?)(?=\\${tagInfo.close})")
            val occurrences = tagTextRegex.findAll(tosPpString).map { it.value }.toList()
            if (occurrences.isNotEmpty()) {
                tagOccurrences[tagInfo] = occurrences
            }
        }

        val tagRanges: MutableMap<TagPair, Set<Pair<Int, Int>>> = HashMap()

        tagOccurrences.keys.forEach { tagInfo ->
            val listTags = tagOccurrences[tagInfo]
            val setRanges: MutableSet<Pair<Int, Int>> = HashSet()
            listTags?.forEach { tag ->
                var index = 0
                var indexGroup = 0
                while (indexGroup >= 0) {
                    indexGroup = tosPpStringUntagged.indexOf(tag, index)
                    // Inclusive index of the last character of this occurrence
                    val endIndex = indexGroup + tag.length - 1
                    index = endIndex + 1
                    if (indexGroup >= 0 && endIndex > 0) {
                        setRanges.add(Pair(indexGroup, endIndex))
                    }
                }
            }
            tagRanges[tagInfo] = setRanges
        }

        val tagStyles: MutableMap<TagPair, LinkStyle> = HashMap()
        tagStyles[TagPair("<tou>", "</tou>")] =
            LinkStyle(true, onClick = setLink("https://legal.example/tos.html?app=YOUR_APP_ID"))
        tagStyles[TagPair("<pp>", "</pp>")] =
            LinkStyle(true, onClick = setLink("https://legal.example/privacy.html?app=YOUR_APP_ID"))
        // Needed so that taps on the text reach the link spans.
        toSTextView.movementMethod = LinkMovementMethod.getInstance()

        val spannableString = SpannableStringBuilder()
        spannableString.append(tosPpStringUntagged)

        // Each inclusive pair becomes an end-exclusive span by adding one, so (9, 13) covers
        // indices 9 to 13; a tag with no style entry gets no span.
        tagRanges.keys.forEach { tagStyle ->
            val ranges = tagRanges[tagStyle]
            val linkStyle = tagStyles[tagStyle]
            ranges?.forEach { range ->
                if (linkStyle?.onClick != null) {
                    spannableString.setSpan(
                        LinkSpan(linkStyle.onClick),
                        range.first,
                        range.second + 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                if (linkStyle?.underline == true) {
                    spannableString.setSpan(
                        UnderlineSpan(),
                        range.first,
                        range.second + 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                if (linkStyle?.color != null) {
                    spannableString.setSpan(
                        ForegroundColorSpan(linkStyle.color),
                        range.first,
                        range.second + 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // Copies the builder into an immutable spanned string before it is handed to the view.
        val finalString = SpannedString(spannableString)
        toSTextView.setText(finalString)

        val messageView = view.findViewById<TextView>(R.id.ToSPPTextViewMessage)
        // Only returning users see the extra subtitle about the update.
        if (navArgs.isNewUser) {
            messageView.visibility = View.GONE
        } else {
            messageView.visibility = View.VISIBLE
            messageView.text = getString(R.string.update_tos_pp_subtitle)
        }
    }

    /**
     * Returns a click action instead of running it; a failure to start the viewer is sent to the
     * crash reporter and shown as a short toast rather than thrown.
     */
    private fun setLink(url: String): () -> Unit = {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(intent)
        } catch (e: Exception) {
            CrashReporter.getInstance().log(
                e.localizedMessage ?: "No activity found to handle Privacy Policy intent"
            )
            Toast.makeText(context, R.string.error_alert_title, Toast.LENGTH_SHORT).show()
        }
    }

    companion object
}
