package app.ui.click;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardazo.fonts.app.web.WebContentActivity;
import com.gardazo.fonts.databinding.FragmentEldaRiaBinding;
import com.gardazo.fonts.keyboard.emoji.EmojiImageView;
import com.gardazo.fonts.keyboard.font.fonts.Font;
import com.gardazo.fonts.monetization.EldaRiaFragment;

import java.util.Iterator;
import java.util.List;

import keyboardview.KeyboardRefresher;

import app.settings.ProductVariant;

import app.analytics.events.AnalyticsEvent;

import talletor.CategoryViewHolder;

import app.keyboard.LegacyFontsInputMethodService;

import ui.TalleTorCategoryUiModel;

import emoji.BadgeDrawableFactory;
import emoji.EmojiViewHolder;

import emojiclick.EmojiClickCallback;

/**
 * The action given at construction fixes the runtime types expected in first and second. A
 * mismatched pair throws ClassCastException on click.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    public SwitchClickListener(Object first, Object second, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ActiveLanguageViewHolder holder = (ActiveLanguageViewHolder) this.first;
                LanguageListItem.LanguageItem item = (LanguageListItem.LanguageItem) this.second;
                l2.f_2.k(holder, "this$0");
                l2.f_2.k(item, "$item");
                holder.onItemClicked.invoke(item.model);
                return;
            }
            case 1: {
                LegacyFontsInputMethodService service = (LegacyFontsInputMethodService) this.first;
                Font font = (Font) this.second;
                LegacyFontsInputMethodService.Companion companion = LegacyFontsInputMethodService.Companion;
                l2.f_2.k(service, "this$0");
                l2.f_2.k(font, "$font");
                // The tapped view is marked selected before the font changes and before the
                // keyboard refresh.
                view.setSelected(true);
                service.setFont(font, true);
                KeyboardRefresher keyboardRefresher = service.keyboardView;
                // When keyboardView is unset, the font has already been applied but the branch
                // ends in a throw and nothing is refreshed.
                if (keyboardRefresher != null) {
                    keyboardRefresher.refresh();
                    return;
                } else {
                    l2.f_2.r("keyboardView");
                    throw null;
                }
            }
            case 2: {
                LegacyFontsInputMethodService service = (LegacyFontsInputMethodService) this.first;
                TextView textView = (TextView) this.second;
                LegacyFontsInputMethodService.Companion companion = LegacyFontsInputMethodService.Companion;
                l2.f_2.k(service, "this$0");
                l2.f_2.k(textView, "$this_run");
                // The event is logged before the page opens, so it is recorded even if opening
                // fails.
                service.getEventLogger().log(new AnalyticsEvent.AppRedirectLinkTapped(ProductVariant.DAWN_AI, 2));
                WebContentActivity.Companion webContentCompanion = WebContentActivity.Companion;
                Context context = textView.getContext();
                l2.f_2.j(context, "context");
                webContentCompanion.start(context, "https://app.adjust.com/ADJUST_TRACKER_TOKEN_1?fallback=https%3A%2F%2Fapps.apple.com%2Fapp%2Fapple-store%2FidAPP_STORE_ID_1%3Fpt%3DPROVIDER_TOKEN_1%26ct%3Dfonts_inapp_promotion%26mt%3D8&redirect_android=https%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails%3Fid%3Dcom.example.dawn.ai&redirect_ios=https%3A%2F%2Fapps.apple.com%2Fapp%2Fapple-store%2FidAPP_STORE_ID_1%3Fpt%3DPROVIDER_TOKEN_1%26ct%3Dfonts_inapp_promotion%26mt%3D8&campaign=fonts_android_share_button");
                return;
            }
            case 3: {
                List ratingItems = (List) this.first;
                gp.g_2 clickedEntry = (gp.g_2) this.second;
                // Select every rating up to the clicked one
                Iterator iterator = ratingItems.iterator();
                while (iterator.hasNext()) {
                    gp.g_2 ratingEntry = (gp.g_2) iterator.next();
                    ((ImageView) ratingEntry.c).setSelected(((Number) ratingEntry.d).intValue() <= ((Number) clickedEntry.d).intValue());
                }
                return;
            }
            case 4: {
                EmojiViewHolder holder = (EmojiViewHolder) this.first;
                BadgeDrawableFactory emoji = (BadgeDrawableFactory) this.second;
                EmojiClickCallback emojiClickCallback = holder.callback;
                // A missing callback or image view turns the tap into a no-op.
                if (emojiClickCallback == null) {
                    return;
                }
                EmojiImageView emojiImageView = holder.imageView;
                if (emojiImageView != null) {
                    emojiClickCallback.onEmojiClicked(emojiImageView, emoji);
                }
                return;
            }
            case 5: {
                FragmentEldaRiaBinding binding = (FragmentEldaRiaBinding) this.first;
                EldaRiaFragment fragment = (EldaRiaFragment) this.second;
                EldaRiaFragment.Companion companion = EldaRiaFragment.Companion;
                l2.f_2.k(binding, "$this_with");
                l2.f_2.k(fragment, "this$0");
                CompoundButton checkbox = binding.checkbox;
                // The checkbox is toggled first, so the view model refresh runs after the new
                // checked state is set.
                checkbox.setChecked(!checkbox.isChecked());
                fragment.getViewModel().refresh();
                return;
            }
            // Every action other than 0 to 5 lands here.
            default: {
                CategoryViewHolder holder = (CategoryViewHolder) this.first;
                TalleTorCategoryUiModel talleTorCategoryUIModel = (TalleTorCategoryUiModel) this.second;
                int viewType = CategoryViewHolder.VIEW_TYPE;
                l2.f_2.k(holder, "this$0");
                l2.f_2.k(talleTorCategoryUIModel, "$talleTorCategoryUIModel");
                holder.onCategoryClicked.invoke(talleTorCategoryUIModel);
                return;
            }
        }
    }
}
