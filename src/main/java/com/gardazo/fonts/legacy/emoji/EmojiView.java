/*
 * Builds an emoji keyboard panel: a vertical layout with a ViewPager of emoji pages, a tab row
 * holding a leading recent-emoji button followed by one button per category, and backspace and
 * switch-back controls. Tapping a tab moves the pager to that tab's index, and c(position) marks
 * that tab selected by tinting it with the accent color and restoring the icon color on the
 * previous one. Picking an emoji records it in the recent tracker and recent list, updates the
 * tapped image, forwards it to an optional listener and fires the change notifier. The constructor
 * does not set recentList, recentTracker, changeNotifier or emojiHolder, so they must be assigned
 * before emojis are picked, page 0 is selected or hide is called.
 */
package com.gardazo.fonts.legacy.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.gardazo.fonts.R;

import drawable.DrawableLoader;

import emojidata.EmojiLoader;
import emojidata.EmojiFactory;

import emoji.EmojiCategories;
import emoji.EmojiCategory;
import emoji.EmojiHolder;
import emoji.EmojiAdapter;
import emoji.EmojiPage;
import emoji.EmojiItem;
import emoji.ChangeNotifier;
import emoji.RecentTracker;
import emoji.RecentList;
import emoji.ThemeUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import listener.EmojiSelectionListener;
import listener.EmojiEmptyListener;
import listener.RepeatTouchListener;

import actions.BackspaceAction;
import actions.SwitchBackListener;

@SuppressLint("ViewConstructor")
public final class EmojiView extends LinearLayout implements ViewPager.h_2 {
   // Interval handed to the repeating backspace touch listener
   public static final long BACKSPACE_REPEAT_INTERVAL = TimeUnit.SECONDS.toMillis(1L) / 2L;
   /**
    * Slot of the recent-emoji tab, which the constructor fills before any category tab.
    */
   public static final int RECENT_CATEGORY_INDEX = 0;
   public RecentList recentList;
   public ChangeNotifier changeNotifier;
   public EmojiHolder emojiHolder;
   public EmojiLoader emojiLoader;
   public EmojiFactory emojiFactory;
   public ViewPager viewPager;
   /**
    * Holds categories.length + 1 buttons, and button i drives pager item i.
    */
   public ImageButton[] categoryButtons;
   /**
    * Tint for unselected tabs, while accentColor below tints the selected one.
    */
   public int iconColor;
   public int accentColor;
   public RecentTracker recentTracker;
   public EmojiSelectionListener emojiSelectionListener;
   /**
    * -1 means no tab is selected yet, so the first c call always runs and skips the deselect step.
    */
   public int selectedTabIndex = -1;
   /**
    * Requires recentTracker, its entries, recentList and changeNotifier to be set; requireNonNull
    * throws NullPointerException if one is missing.
    */
   public final EmojiSelectionListener emojiClickListener = new EmojiSelectionListener() {
      @Override
      public final void onEmojiSelected(EmojiImageView view, EmojiItem emoji) {
         RecentTracker.Entries entries = EmojiView.this.recentTracker.entries;
         Objects.requireNonNull(entries);
         entries.add(emoji, System.currentTimeMillis());
         RecentList recent = EmojiView.this.recentList;
         Objects.requireNonNull(recent);
         // The base emoji ties skin-tone variants together, so only one variant per base is kept
         // in the list.
         EmojiItem base = emoji.getBase();
         // Replace a stored variant of the same base emoji, or append the emoji when none is stored
         int index = 0;
         while (true) {
            // With the list [A, B1], picking variant B2 skips A, matches B1's base, removes B1 and
            // appends, giving [A, B2]; picking B1 again instead leaves the list and its order
            // unchanged.
            if (index >= recent.emojis.size()) {
               recent.emojis.add(emoji);
               break;
            }
            EmojiItem stored = (EmojiItem) recent.emojis.get(index);
            if (!stored.getBase().equals(base)) {
               index++;
               continue;
            }
            if (!stored.equals(emoji)) {
               recent.emojis.remove(index);
               recent.emojis.add(emoji);
            }
            break;
         }

         // The drawable is reloaded only when the picked variant differs from the one already
         // shown.
         if (!emoji.equals(view.emoji)) {
            view.emoji = emoji;
            view.setImageDrawable(emoji.getDrawable(view.getContext()));
         }

         // The external listener is optional and is called after both recent stores are updated.
         if (EmojiView.this.emojiSelectionListener != null) {
            EmojiView.this.emojiSelectionListener.onEmojiSelected(view, emoji);
         }

         EmojiView.this.changeNotifier.notifyChanged();
      }
   };
   public final EmojiEmptyListener emojiEmptyListener = new EmojiEmptyListener() {
   };

   public EmojiView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Inflates into this view itself, so the findViewById calls below search the inflated
      // children.
      inflate(context, R.layout.emoji_view, this);
      this.setOrientation(VERTICAL);
      this.iconColor = ThemeUtils.resolveColor(context, R.attr.emojiIcons, R.color.emoji_icons);
      TypedValue typedValue = new TypedValue();
      // With resolveRefs set to true, a referenced color is followed, and typedValue.data is then
      // read as the color int.
      context.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
      this.accentColor = typedValue.data;
      this.viewPager = findViewById(R.id.emojiViewPager);
      LinearLayout tabLayout = findViewById(R.id.emojiViewTab);
      // Register this view for page changes of the pager
      ViewPager pager = this.viewPager;
      // The list is created on first use so the add below never meets null.
      if (pager.V == null) {
         pager.V = new ArrayList<>();
      }
      pager.V.add(this);
      EmojiCategory[] categories = EmojiCategories.getInstance().getCategories();
      this.categoryButtons = new ImageButton[categories.length + 1];
      this.categoryButtons[0] = this.createCategoryButton(context, R.drawable.emoji_recent, R.string.emoji_category_recent, tabLayout);
      int index = 0;

      int next;
      // Category i goes to button i + 1, so with 8 categories slots 1 to 8 hold categories and
      // slot 0 stays the recent tab.
      for(next = 0; index < categories.length; index = next) {
         ImageButton[] buttons = this.categoryButtons;
         next = index + 1;
         buttons[next] = this.createCategoryButton(context, categories[index].getIcon(), categories[index].getCategoryName(), tabLayout);
      }

      for(index = 0; index < this.categoryButtons.length; ++index) {
         this.categoryButtons[index].setOnClickListener(new PagerTabClickListener(this.viewPager, index));
      }

      this.findViewById(R.id.emoji_backspace).setOnTouchListener(new RepeatTouchListener(BACKSPACE_REPEAT_INTERVAL, new BackspaceAction(this, 3)));
      this.findViewById(R.id.emoji_switch_back).setOnClickListener(new SwitchBackListener(this, 4));
   }

   /**
    * Inflates without attaching, then adds the button explicitly, so the call order sets the tab
    * order.
    */
   public final ImageButton createCategoryButton(Context context, int iconRes, int descriptionRes, ViewGroup parent) {
      ImageButton button = (ImageButton)LayoutInflater.from(context).inflate(R.layout.emoji_view_category, parent, false);
      button.setImageDrawable(DrawableLoader.load(context, iconRes));
      button.setColorFilter(this.iconColor, PorterDuff.Mode.SRC_IN);
      button.setContentDescription(context.getString(descriptionRes));
      parent.addView(button);
      return button;
   }

   @Override
   public final void a() {
   }

   @Override
   public final void c(int position) {
      // Reporting the already selected position does nothing, which avoids reloading the recent
      // page.
      if (this.selectedTabIndex != position) {
         // Reload the recent emojis when their page is shown
         if (position == 0) {
            EmojiPage recentPage = this.emojiHolder.recentPage;
            // The recent page may not exist yet, and then the reload is skipped.
            if (recentPage != null) {
               EmojiAdapter adapter = recentPage.adapter;
               Collection<EmojiItem> recentEmojis = ((RecentTracker) recentPage.recentEmoji).getRecentEmojis();
               // Clearing then adding replaces the adapter contents with the tracker's current
               // list before the adapter is told to redraw.
               adapter.clear();
               adapter.addAll(recentEmojis);
               adapter.notifyDataSetChanged();
            }
         }

         int previous = this.selectedTabIndex;
         // Skips the reset when nothing was selected (-1) or the old index is out of range.
         if (previous >= 0) {
            ImageButton[] buttons = this.categoryButtons;
            if (previous < buttons.length) {
               buttons[previous].setSelected(false);
               this.categoryButtons[this.selectedTabIndex].setColorFilter(this.iconColor, PorterDuff.Mode.SRC_IN);
            }
         }

         // Position must lie in 0 to categoryButtons.length - 1, or the array access throws.
         this.categoryButtons[position].setSelected(true);
         this.categoryButtons[position].setColorFilter(this.accentColor, PorterDuff.Mode.SRC_IN);
         this.selectedTabIndex = position;
      }
   }

   @Override
   public final void b() {
   }

   /**
    * The pending change is notified and both recent stores are persisted before the panel
    * disappears.
    */
   public final void hide() {
      this.changeNotifier.notifyChanged();
      this.recentTracker.persist();
      this.recentList.persist();
      this.setVisibility(GONE);
   }

   /**
    * Binds one tab to a fixed pager item index chosen when the listener is created.
    */
   public static final class PagerTabClickListener implements OnClickListener {
      public final ViewPager viewPager;
      public final int itemIndex;

      public PagerTabClickListener(ViewPager viewPager, int itemIndex) {
         this.viewPager = viewPager;
         this.itemIndex = itemIndex;
      }

      @Override
      public final void onClick(View view) {
         this.viewPager.setCurrentItem(this.itemIndex);
      }
   }
}
