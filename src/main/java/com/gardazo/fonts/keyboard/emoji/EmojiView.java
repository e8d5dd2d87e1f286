/*
 * Builds the emoji keyboard panel: a pager of emoji pages above a row of tab buttons, plus a
 * backspace and a button back to the letter keys. The constructor inflates the layout and resolves
 * the tab colors. It then makes one tab for recents and one per category, and wires the tabs and
 * the pager together. The pager calls onPageSelected, which moves the tab highlight and reloads
 * the recents page whenever page 0 opens. An emoji tap goes through clickListener, which records
 * the emoji in both recent stores before passing it on to emojiListener. applyTheme recolors the
 * panel afterward, and hide saves the recent stores before hiding the panel.
 */
package com.gardazo.fonts.keyboard.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager.widget.ViewPager;

import com.gardazo.fonts.R;

import com.vanniktech.emoji.RecentEmoji;
import com.vanniktech.emoji.RecentEmojiManager;
import com.vanniktech.emoji.EmojiVariantPopup;
import com.vanniktech.emoji.VariantEmoji;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;
import com.vanniktech.emoji.listeners.RepeatListener;

import androidx.appcompat.content.res.AppCompatResources;


import app.themes.Theme;

import app.keyboard.EmojiClickListener;
import app.ui.ClickListener;
import app.ui.ClickListener2;
import app.keyboard.ServiceHolder;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import emojis.EmojiAdapter;
import emojis.EmojiPage;
import emojis.FontUsageDao_Impl;
import emojis.GetKeyboardThemesMonetizationConfigurationUseCase;
import emojis.KeyboardThemeUsageDao;
import emojis.RecentEmojis;

import emojicallbacks.EmojiClickCallback;
import emojicallbacks.EmojiNoopCallback;

@SuppressLint("ViewConstructor")
public final class EmojiView extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**
     * Tint for tabs that are not selected; it is set in the constructor before any tab is made,
     * and applyTheme replaces it.
     */
    public int iconColor;
    /**
     * Tint for the selected tab, first taken from the theme's colorAccent attribute.
     */
    public int selectedColor;
    public VariantEmoji emojiSource;
    public RecentEmojiManager historyManager;
    public RecentEmojis recentEmojis;
    public RecentEmoji recentStore;
    public EmojiVariantPopup emojiUpdater;
    public KeyboardThemeUsageDao pageAdapter;
    public ViewPager emojiPager;
    /**
     * Holds one more slot than there are categories: index 0 is the recents tab and index k holds
     * category k - 1.
     */
    public ImageButton tabButtons[];
    public EmojiClickCallback emojiListener;
    /** Told of the backspace and of the switch back to the letters. */
    public EmojiClickListener deleteListener;
    public ServiceHolder closeListener;
    /**
     * Stays null until applyTheme sees a secondary text color with ordinal 0; any other ordinal
     * leaves it unchanged.
     */
    public Integer secondaryColor = null;

    public static final int DEFAULT_SELECTION = 0;
    /**
     * -1 means nothing is selected yet, so the first call to onPageSelected always applies a selection.
     */
    public int selectedTab = -1;
    /**
     * Half a second, 500 ms. The backspace passes it as its first delay and a tenth of it, 50 ms,
     * as its repeat interval.
     */
    public static final long backspaceRepeatDelay = TimeUnit.SECONDS.toMillis(1) / 2;

    /**
     * Handles a tap on an emoji image. It reads historyManager, recentEmojis and emojiUpdater
     * without null checks, so all three must be set before the first tap.
     */
    public final EmojiClickCallback clickListener = new EmojiClickCallback() {


        @Override
        public final void onEmojiClick(EmojiImageView view, Emoji emoji) {

            historyManager.addEmoji(emoji);

            // keep one variant per base emoji, replacing an earlier different one
            final Emoji base = emoji.getBase();
            // Example: variants holds thumbs-up with tone A and tone B is tapped, so A is removed
            // and B is appended at the end. Tapping A again at that point finds B, which differs,
            // and swaps it back. An emoji whose base is absent is appended after the loop.
            boolean found = false;
            for (int i = 0; i < recentEmojis.variants.size(); i++) {
                final Emoji existing = recentEmojis.variants.get(i);
                if (existing.getBase().equals(base)) {
                    if (!existing.equals(emoji)) {
                        recentEmojis.variants.remove(i);
                        recentEmojis.variants.add(emoji);
                    }
                    found = true;
                    break;
                }
            }
            if (!found) recentEmojis.variants.add(emoji);

            // Shows the chosen emoji on the tapped view when it differs from what the view showed,
            // so the view keeps displaying the last emoji picked from it.
            if (!emoji.equals(view.emoji)) {
                view.emoji = emoji;

                view.setImageDrawable(emoji.getDrawable(view.getContext()));
            }

            // Copied to a local so that the null check and the call use the same reference. The
            // variant popup is closed only after the outer listener has run.
            final EmojiClickCallback listener = EmojiView.this.emojiListener;
            if (listener != null) listener.onEmojiClick(view, emoji);
            emojiUpdater.dismiss();
        }
    };

    public final EmojiNoopCallback noopListener = new EmojiNoopCallback() {
    };

    public EmojiView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.emoji_view, this);
        setOrientation(VERTICAL);

        // Resolved before any tab is created, because createCategoryButton tints each new button
        // with iconColor.
        iconColor = GetKeyboardThemesMonetizationConfigurationUseCase.resolveColor(context, R.attr.emojiIcons, R.color.emoji_icons);

        final TypedValue selectedColorValue = new TypedValue();
        // resolveRefs is true, so references are followed before data is read as the color.
        context.getTheme().resolveAttribute(R.attr.colorAccent, selectedColorValue, true);
        selectedColor = selectedColorValue.data;

        emojiPager = (ViewPager) findViewById(R.id.emojiViewPager);
        final LinearLayout emojiTabsParent = (LinearLayout) findViewById(R.id.emojiViewTab);

        // register as page change listener
        emojiPager.addOnPageChangeListener(this);

        final EmojiCategory[] categories = FontUsageDao_Impl.getInstance().getCategories();
        tabButtons = new ImageButton[categories.length + 1];

        int i = 0;
        // The recents tab is created first, so it sits at index 0 and is leftmost in the tab row.
        tabButtons[i++] = createCategoryButton(
                context,
                R.drawable.emoji_recent,
                R.string.emoji_category_recent,
                emojiTabsParent
        );

        for (int j = 0; j < categories.length; j++) {
            tabButtons[i++] = createCategoryButton(
                    context,
                    categories[j].getIcon(),
                    categories[j].getCategoryName(),
                    emojiTabsParent
            );
        }
        // Tab k switches the pager to page k, so tabs and pages line up only while the pages
        // follow the same recents-then-categories order.
        for (int k = 0; k < tabButtons.length; k++) {
            tabButtons[k].setOnClickListener(new CategoryClickListener(emojiPager, k));
        }

        // Holding backspace repeats its action through RepeatListener, while the switch-back
        // button below reacts to single clicks only.
        findViewById(R.id.emoji_backspace).setOnTouchListener(new RepeatListener(
                backspaceRepeatDelay, backspaceRepeatDelay / 10,
                new ClickListener2(this, 7)
        ));

        findViewById(R.id.emoji_switch_back).setOnClickListener(new ClickListener(this, 7));
    }

    @Override
    public final void onPageSelected(int position) {
        if (selectedTab != position) {
            if (position == 0) {
                EmojiPage emojiPage = pageAdapter.recentPage;
                if (emojiPage != null) {
                    EmojiAdapter adapter = emojiPage.adapter;
                    Collection<Emoji> collection = ((RecentEmojiManager) emojiPage.recentProvider).getRecentEmojis();
                    adapter.clear();
                    adapter.addAll(collection);
                    adapter.notifyDataSetChanged();
                }
            }
            // The range check skips the first call, when selectedTab is still -1.
            if (selectedTab >= 0 && selectedTab < tabButtons.length) {
                tabButtons[selectedTab].setSelected(false);
                tabButtons[selectedTab].setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
            }
            tabButtons[position].setSelected(true);
            tabButtons[position].setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
            selectedTab = position;
        }
    }

    /**
     * A Gboard-style theme gets a transparent background; otherwise the theme's own image is used
     * when the theme is one of the two variants. The color switches map ordinal 0 to black shades
     * and 1 to white shades, and any other ordinal leaves selectedColor and iconColor as they
     * were.
     */
    public final void applyTheme(Theme theme, Boolean isGboardTheme) {
        if (isGboardTheme) setBackgroundResource(R.color.transparent);
        else {
            if (theme instanceof Theme.ThemeVariantTwo) {
                Theme.ThemeVariantTwo two = (Theme.ThemeVariantTwo) theme;
                setBackgroundResource(two.getDisplayImageId());
            }
            if (theme instanceof Theme.ThemeVariantOne) {
                Theme.ThemeVariantOne one = (Theme.ThemeVariantOne) theme;
                setBackgroundResource(one.getDisplayImageId());
            }
        }

        final int themeBackgroundColor;
        switch (theme.getSelectedTextColor().ordinal()) {
            case 0:
                selectedColor = getContext().getColor(R.color.key_text_color_black);
                break;
            case 1:
                selectedColor = getContext().getColor(R.color.key_text_color_white);
                break;
        }

        switch (theme.getTextColor().ordinal()) {
            case 0:
                iconColor = getContext().getColor(R.color.black_20);
                break;
            case 1:
                iconColor = getContext().getColor(R.color.white_20);
                break;
        }

        // Every tab, the selected one included, is repainted with the new iconColor.
        for (ImageButton button : tabButtons) {
            button.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        }

        switch (theme.getTextColor().ordinal()) {
            case 0:
                themeBackgroundColor = getContext().getColor(R.color.black_80);
                break;
            case 1:
                themeBackgroundColor = getContext().getColor(R.color.white_80_non_sem);
                break;
            // A final local must be assigned on every path, hence the default; ordinals past 1
            // fall back to pure black.
            default:
                themeBackgroundColor = getContext().getColor(R.color.pure_black);
        }
        AppCompatImageButton backspaceButton = findViewById(R.id.emoji_backspace);
        backspaceButton.setColorFilter(themeBackgroundColor);

        // apply theme to the "Switch back" button

        TextView switchBackButton = findViewById(R.id.emoji_switch_back);
        switchBackButton.setTextColor(themeBackgroundColor);
        GradientDrawable switchBackButtonBackground = (GradientDrawable) switchBackButton.getBackground();
        // mutate gives this view its own drawable state, so the stroke change does not spread to
        // other views that share the same background resource.
        switchBackButtonBackground.mutate();
        switchBackButtonBackground.setStroke(1, themeBackgroundColor);
        switchBackButton.setBackground(switchBackButtonBackground);

        switch (theme.getSecondaryTextColor().ordinal()) {
            case 0:
                secondaryColor = getContext().getColor(R.color.white_60_non_sem);
                break;
        }

    }

    /**
     * Binds a tab to a fixed pager index. A click jumps straight to that page, and the pager then
     * calls onPageSelected.
     */
    public static final class CategoryClickListener implements OnClickListener {
        public final ViewPager pager;
        public final int position;

        public CategoryClickListener(ViewPager pager, int position) {
            this.pager = pager;
            this.position = position;
        }

        @Override
        public final void onClick(View v) {
            pager.setCurrentItem(position);
        }
    }

    /**
     * The null checks let hide run even when the popup and recent-store fields were never set. The
     * stores are written out before the panel goes GONE.
     */
    public final void hide() {
        if (emojiUpdater != null) emojiUpdater.dismiss();
        if (historyManager != null) historyManager.persist();
        if (recentEmojis != null) recentEmojis.persist();
        setVisibility(GONE);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * Inflates without attaching, so the returned view is the button itself, then adds it to
     * parent; buttons therefore appear in the order they are created. Each icon is tinted with the
     * iconColor current at that moment.
     */
    public final ImageButton createCategoryButton(Context context, int icon, int iconText, ViewGroup parent) {
        final ImageButton button = (ImageButton) LayoutInflater.from(context).inflate(
                R.layout.emoji_view_category, parent, false);
        button.setImageDrawable(AppCompatResources.getDrawable(context, icon));
        button.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        button.setContentDescription(context.getString(iconText));
        parent.addView(button);
        return button;
    }
}
