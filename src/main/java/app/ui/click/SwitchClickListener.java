/*
 * Routes taps from keyboard, list and paywall views through one View.OnClickListener: action picks
 * a branch of onClick, and that branch casts first and second to the types it needs. Row taps
 * forward their model to the holder's callback. Keyboard taps set fonts or open a promotion page
 * through LegacyFontsInputMethodService, and the star branch only changes which star views are
 * selected. Only the three final fields are kept, so each instance must be built with the action
 * that matches its two objects, or the casts fail when the view is tapped.
 */
package app.ui.click;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardazo.fonts.app.web.WebContentActivity;
import com.gardazo.fonts.databinding.FragmentCheckboxPaywallBinding;
import com.gardazo.fonts.keyboard.emoji.EmojiImageView;
import com.gardazo.fonts.keyboard.font.fonts.Font;
import com.gardazo.fonts.monetization.EldaRiaFragment;

import java.util.Iterator;
import java.util.List;

import keyboardview.KeyboardRefresher;

import app.settings.ProductVariant;

import app.analytics.events.AnalyticsEvent;

import elvatro.CategoryViewHolder;

import app.keyboard.LegacyFontsInputMethodService;

import ui.TextArtCategoryItem;

import com.vanniktech.emoji.emoji.Emoji;

import emojicallbacks.EmojiClickCallback;

import app.analytics.events.BspAppRedirectLinkTrigger;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 to 5 each have their own case, and every other value runs the text art
     * category branch in default.
     */
    public final int action;
    /**
     * Usually the view holder or service the branch works on; in action 3 it is the star list, and
     * in action 5 it is the paywall binding, with the fragment in second.
     */
    public final Object first;
    public final Object second;

    /**
     * Argument order is first, second, action.
     */
    public SwitchClickListener(Object first, Object second, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Language row tap: the row's model goes to the holder's item callback, while
            // DispatchClickListener action 0 sends the same model to the delete callback.
            case 0: {
                ActiveLanguageViewHolder holder = (ActiveLanguageViewHolder) this.first;
                LanguageListItem.Element item = (LanguageListItem.Element) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                holder.getOnItemClicked().invoke(item.getModel());
                return;
            }
            case 1: {
                // Same steps as the DispatchClickListener font branch: mark the tapped view, set
                // the font and refresh keyboardView, which throws after the font is set if the
                // view is still uninitialized.
                LegacyFontsInputMethodService service = (LegacyFontsInputMethodService) this.first;
                Font font = (Font) this.second;
                LegacyFontsInputMethodService.Companion companion = LegacyFontsInputMethodService.Companion;
                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(font, "$font");
                view.setSelected(true);
                service.setFont(font, true);
                KeyboardRefresher keyboardRefresher = service.keyboardView;
                if (keyboardRefresher != null) {
                    keyboardRefresher.refresh();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("keyboardView");
                    throw null;
                }
            }
            case 2: {
                // Keyboard bar promotion button: logged with its product variant and BAR_BUTTON
                // trigger, then WebContentActivity opens a fixed tracking link whose campaign
                // names the share button.
                LegacyFontsInputMethodService service = (LegacyFontsInputMethodService) this.first;
                TextView textView = (TextView) this.second;
                LegacyFontsInputMethodService.Companion companion = LegacyFontsInputMethodService.Companion;
                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(textView, "$this_run");
                service.getEventLogger().log(new AnalyticsEvent.BspAppRedirectLinkTapped(ProductVariant.DAWN_AI, BspAppRedirectLinkTrigger.BAR_BUTTON));
                WebContentActivity.Companion webContentCompanion = WebContentActivity.Companion;
                Context context = textView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                webContentCompanion.start(context, "https://app.adjust.com/ADJUST_TRACKER_TOKEN_1?fallback=https%3A%2F%2Fapps.apple.com%2Fapp%2Fapple-store%2FidAPP_STORE_ID_1%3Fpt%3DPROVIDER_TOKEN_1%26ct%3Dfonts_inapp_promotion%26mt%3D8&redirect_android=https%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails%3Fid%3Dcom.example.dawn.ai&redirect_ios=https%3A%2F%2Fapps.apple.com%2Fapp%2Fapple-store%2FidAPP_STORE_ID_1%3Fpt%3DPROVIDER_TOKEN_1%26ct%3Dfonts_inapp_promotion%26mt%3D8&campaign=fonts_android_share_button");
                return;
            }
            case 3: {
                // Star tap: first is the list of star ImageView and rating number pairs, and
                // second is the tapped pair; only selection state changes, and nothing is logged
                // or saved.
                List ratingItems = (List) this.first;
                Pair clickedEntry = (Pair) this.second;
                // Select every rating up to the clicked one
                Iterator iterator = ratingItems.iterator();
                // Tapping the pair numbered 3 among stars 1 to 5 selects 1, 2 and 3 and clears 4
                // and 5, so a tap on a lower star also unselects the higher ones.
                while (iterator.hasNext()) {
                    Pair ratingEntry = (Pair) iterator.next();
                    ((ImageView) ratingEntry.getFirst()).setSelected(((Number) ratingEntry.getSecond()).intValue() <= ((Number) clickedEntry.getSecond()).intValue());
                }
                return;
            }
            case 4: {
                // Emoji tap: the image view and its emoji go to the view's clickCallback.
                EmojiImageView emojiImageView = (EmojiImageView) this.first;
                Emoji emoji = (Emoji) this.second;
                EmojiClickCallback emojiClickCallback = emojiImageView.clickCallback;
                // A missing callback turns the tap into a no-op.
                if (emojiClickCallback == null) {
                    return;
                }
                emojiClickCallback.onEmojiClick(emojiImageView, emoji);
                return;
            }
            case 5: {
                // Free trial row tap: the checkbox is flipped before onFreeTrialCheckboxClick
                // runs, so the new checked state is already set when the view model is told.
                FragmentCheckboxPaywallBinding binding = (FragmentCheckboxPaywallBinding) this.first;
                EldaRiaFragment fragment = (EldaRiaFragment) this.second;
                EldaRiaFragment.Companion companion = EldaRiaFragment.Companion;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CompoundButton checkbox = binding.paywallFreeTrialCheckbox;
                checkbox.setChecked(!checkbox.isChecked());
                fragment.getViewModel().onFreeTrialCheckboxClick();
                return;
            }
            default: {
                // Text art category tap: the category item goes unchanged to the holder's category
                // callback.
                CategoryViewHolder holder = (CategoryViewHolder) this.first;
                TextArtCategoryItem talleTorCategoryUIModel = (TextArtCategoryItem) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(talleTorCategoryUIModel, "$talleTorCategoryUIModel");
                holder.getOnCategoryClicked().invoke(talleTorCategoryUIModel);
                return;
            }
        }
    }
}
