/*
 * Turns a phrase category into the UI model of its tab: the display name comes from a string
 * resource chosen per category, the selection flag is passed through, and overrideColor is always
 * null, so the tab takes its colour from elsewhere.
 */
package clipboardmappers

import android.content.Context
import app.clipboard.ClipboardCategoryUIModel
import clipboard.ClipboardCategory
import com.gardazo.fonts.R

/** The tab of this category, under its display name, with no colour of its own. */
fun ClipboardCategory.toCategoryUIModel(isSelected: Boolean, context: Context): ClipboardCategoryUIModel =
    ClipboardCategoryUIModel(
        displayName = context.getString(
            when (this) {
                // ClipboardCategory is sealed and this when is the argument of getString with no
                // else branch, so adding a category fails to compile until it gets a resource
                // here. The arms follow the order the categories are declared in, but that order
                // has no effect on the result.
                ClipboardCategory.Personal -> R.string.clipboard_category_personal
                ClipboardCategory.Trending -> R.string.clipboard_category_trending
                ClipboardCategory.Reactions -> R.string.clipboard_category_reactions
                ClipboardCategory.Greetings -> R.string.clipboard_category_greetings
                ClipboardCategory.QuickMessages -> R.string.clipboard_category_quick_messages
                ClipboardCategory.Wishes -> R.string.clipboard_category_wishes
                ClipboardCategory.IceBreakers -> R.string.clipboard_category_ice_breakers
                ClipboardCategory.Comments -> R.string.clipboard_category_comments
                ClipboardCategory.Captions -> R.string.clipboard_category_captions
                ClipboardCategory.Hashtags -> R.string.clipboard_category_hashtags
                ClipboardCategory.FamousQuotes -> R.string.clipboard_category_famous_quotes
                ClipboardCategory.Names -> R.string.clipboard_category_names
                ClipboardCategory.Slang -> R.string.clipboard_category_slang
                ClipboardCategory.Love -> R.string.clipboard_category_love
                ClipboardCategory.PickUpLines -> R.string.clipboard_category_pick_up_lines
                ClipboardCategory.Questions -> R.string.clipboard_category_questions
                // Funny is the seventeenth arm, matching the seventeen objects of
                // ClipboardCategory one to one.
                ClipboardCategory.Funny -> R.string.clipboard_category_funny
            },
        ),
        isSelected = isSelected,
        overrideColor = null,
    )
