/*
 * Builds the legal acceptance screen, where the button label and an optional subtitle depend on
 * the isNewUser argument and a tagged string becomes underlined, clickable links. The string's
 * <tou> and <pp> tags are stripped, the text between each tag pair is collected by regex, and
 * every occurrence of that text in the stripped string is recorded as inclusive index ranges per
 * delimiter. Those ranges and each delimiter's style go into DelimitedText, whose text, ranges and
 * styles are then turned into spans on a SpannableStringBuilder. Pressing the button records
 * acceptance in LegalManager and in a shared preference flag before navigating to the main
 * activity.
 */
package com.gardazo.fonts.ui.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.common.domain.services.LegalManager
import app.core.common.preferences.AppPreferences
import app.core.common.spans.DelimitedText
import app.core.common.spans.Delimiter
import app.core.common.spans.LinkSpan
import app.core.common.spans.SpanStyle
import com.gardazo.fonts.R
import org.koin.android.ext.android.inject

/**
 * This is shown at the beginning of the app to let the users know about our policies and ask them
 * for their approval.
 */
class UserLegalFragment : Fragment(R.layout.fragment_legal) {

    /**
     * Reads isNewUser lazily from the fragment arguments; UserLegalFragmentArgs.fromBundle throws
     * when the key is absent, so every navigation to this fragment must supply it.
     */
    private val navArgs by navArgs<UserLegalFragmentArgs>()
    private val legalManager: LegalManager by inject()

    /**
     * Click action stored in a SpanStyle; it opens the URL with ACTION_VIEW through the fragment,
     * so it relies on the fragment still being attached when the link is tapped.
     */
    private class SetLinkAction(private val fragment: UserLegalFragment, private val url: String) :
        () -> Unit {
        override fun invoke() {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val appPreferences = AppPreferences(requireContext())

        val btnGetStarted = view.findViewById<Button>(R.id.continueButton)
        // Both the LegalManager mark and the "has_user_accepted_tos_pp" flag are written;
        // LaunchAppFragment reads that flag to send the user straight to the main activity on
        // later launches.
        btnGetStarted.setOnClickListener {
            legalManager.markLegalAccepted()
            appPreferences.sharedPreferences.edit().putBoolean("has_user_accepted_tos_pp", true).apply()
            findNavController().navigate(R.id.action_userLegalFragment_to_mainActivity)
        }

        // New users see "get started", while returning users shown updated terms see "understood".
        if (navArgs.isNewUser) {
            btnGetStarted.text = getString(R.string.get_started)
        } else {
            btnGetStarted.text = getString(R.string.understood)
        }

        val textView = view.findViewById<TextView>(R.id.ToSPPTextView)
        // default save state is true
        textView.isSaveEnabled = false
        // pick string
        val text =
            if (navArgs.isNewUser) {
                // New users get accept_tos_pp and others get update_tos_pp; links appear only
                // where the chosen string contains the tags.
                getString(R.string.accept_tos_pp)
            } else {
                getString(R.string.update_tos_pp)
            }
        // create spans
        val delimiters = listOf(Delimiter("<tou>", "</tou>"), Delimiter("<pp>", "</pp>"))
        // remove the delimiters from the text
        var strippedText = text
        // Removes tags but keeps their content, so "Read <tou>Terms</tou>" becomes "Read Terms".
        for (delimiter in delimiters) {
            strippedText = strippedText.replace(delimiter.start, "").replace(delimiter.end, "")
        }
        // collect the text enclosed by each delimiter
        val tokens = HashMap<Delimiter, List<String>>()
        for (delimiter in delimiters) {
            // Lookbehind and lookahead keep the tags out of the match, and the lazy group makes
            // each tag pair match separately; the search runs on the tagged text, and "." skips
            // newlines, so a tagged phrase that spans a line break is not found.
            val regex = Regex("(?<=\\${delimiter.start})(.*?)(?=\\${delimiter.end})")
            val matches = regex.findAll(text)
            // A delimiter with no tagged text gets no entry in tokens and therefore no ranges at
            // all.
            if (matches.toList().isNotEmpty()) {
                tokens[delimiter] = matches.map { it.value }.toList()
            }
        }
        // find the positions of each token in the stripped text
        val ranges = HashMap<Delimiter, Set<Pair<Int, Int>>>()
        for (delimiter in tokens.keys) {
            val delimiterTokens = tokens[delimiter]
            val delimiterRanges = HashSet<Pair<Int, Int>>()
            if (delimiterTokens != null) {
                for (token in delimiterTokens) {
                    // Finds every occurrence of the token in the stripped text, not only the
                    // tagged one, so the same phrase outside the tags is styled too; for "Read
                    // Terms" the token "Terms" gives (5, 9), the search resumes at 10, and indexOf
                    // then returns -1, which ends the loop.
                    var index = 0
                    var searchFrom = 0
                    while (index >= 0) {
                        index = strippedText.indexOf(token, searchFrom)
                        val lastIndex = token.length + index - 1
                        searchFrom = lastIndex + 1
                        // The end index is inclusive, and a pair is kept only when the token was
                        // found and its last index is above zero.
                        if (index >= 0 && lastIndex > 0) {
                            delimiterRanges.add(Pair(index, lastIndex))
                        }
                    }
                }
            }
            // Every delimiter that has tokens gets an entry here, even if its set of ranges stays
            // empty.
            ranges[delimiter] = delimiterRanges
        }
        // link elements
        val delimitedText = DelimitedText(strippedText, ranges)
        // Each tag kind is underlined and given its own click action that opens its own page.
        delimitedText.setStyle(
            Delimiter("<tou>", "</tou>"),
            SpanStyle(
                underline = true,
                onClick = SetLinkAction(this, "https://legal.example/tos.html?app=APP_ID")
            )
        )
        delimitedText.setStyle(
            Delimiter("<pp>", "</pp>"),
            SpanStyle(
                underline = true,
                onClick = SetLinkAction(this, "https://legal.example/privacy.html?app=APP_ID")
            )
        )
        // make clickable
        textView.movementMethod = LinkMovementMethod.getInstance()
        // create spannables
        val builder = SpannableStringBuilder()
        // The ranges were computed against strippedText, so the builder must start from the same
        // stripped text for the offsets to line up.
        builder.append(delimitedText.text)
        for (delimiter in delimitedText.ranges.keys) {
            val delimiterRanges = delimitedText.ranges[delimiter]
            val style = delimitedText.styles[delimiter]
            if (delimiterRanges != null) {
                for (range in delimiterRanges) {
                    val onClick = style?.onClick
                    if (onClick != null) {
                        // The stored ranges are inclusive while setSpan takes an exclusive end,
                        // hence the + 1: the range (5, 9) covers characters 5 through 9.
                        builder.setSpan(
                            LinkSpan(onClick), range.first, range.second + 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    if (style?.underline == true) {
                        builder.setSpan(
                            UnderlineSpan(), range.first, range.second + 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    // A span colour is applied only when the style sets one.
                    val color = style?.color
                    if (color != null) {
                        builder.setSpan(
                            ForegroundColorSpan(color), range.first, range.second + 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
        // Copies the builder into an immutable SpannedString before it is shown.
        textView.text = SpannedString(builder)

        // if user updated tos pp show message
        val updateTosPpMsg = view.findViewById<TextView>(R.id.ToSPPTextViewMessage)
        // The update subtitle appears only for returning users and stays hidden for new users.
        if (navArgs.isNewUser) {
            updateTosPpMsg.visibility = View.GONE
        } else {
            updateTosPpMsg.visibility = View.VISIBLE
            updateTosPpMsg.text = getString(R.string.update_tos_pp_subtitle)
        }
    }

    companion object

}
