/*
 * Handles taps on the keyboard's action buttons and overlays: the actionId fixed at construction
 * picks one branch of onClick, and each branch acts on the shared LegacyFontsInputMethodService.
 * Branches toggle the service's views, switch the keyboard or font, store preferences, log
 * analytics events, or start activities and web pages with FLAG_ACTIVITY_NEW_TASK. A view or
 * manager field read from the service that is still null raises Kotlin's
 * UninitializedPropertyAccessException instead of being skipped. Any actionId outside 0 to 11 runs
 * the default rate-us branch.
 */
package app.keyboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardazo.fonts.R;
import com.gardazo.fonts.app.MainActivity;
import app.analytics.events.AnalyticsEvent;
import app.analytics.events.BspAppRedirectLinkTrigger;
import app.analytics.events.ExploreFontsButtonOrigin;
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint;
import com.gardazo.fonts.app.web.WebContentActivity;
import com.gardazo.fonts.keyboard.font.FontService;
import com.gardazo.fonts.keyboard.font.fonts.EmojiFont;
import com.gardazo.fonts.keyboard.font.fonts.Kaomoji;
import com.gardazo.fonts.keyboard.keyboardfiredactivity.KeyboardFiredActivity;
import com.gardazo.fonts.keyboard.keyboardfiredactivity.KeyboardFiredActivityInitialContent;
import app.talletor.TextArtViewManager;
import app.clipboard.ui.ClipboardViewManager;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import logging.CrashReporter;

public final class ActionClickListener2 implements View.OnClickListener {
  /**
   * Picks the onClick branch: each value from 0 to 11 has its own case, and every other value runs
   * the default branch.
   */
  public final int actionId;
  public final LegacyFontsInputMethodService keyboardService;

  public ActionClickListener2(LegacyFontsInputMethodService keyboardService, int actionId) {
    this.actionId = actionId;
    this.keyboardService = keyboardService;
  }

  @Override
  public final void onClick(View view) {
    switch (this.actionId) {
      case 0: {
        LegacyFontsInputMethodService service = this.keyboardService;
        Intrinsics.checkNotNullParameter(service, "this$0");

        // Expands the notification shade through the hidden StatusBarManager API.
        try {
          Object statusBarManager = service.getSystemService("statusbar");
          Method method = Class.forName("android.app.StatusBarManager").getMethod("expandNotificationsPanel");
          Intrinsics.checkNotNullExpressionValue(method, "statusBarManager.getMethod(methodName)");
          // Any failure, such as the class or method not existing on the device, is reported and
          // swallowed, so the overlay below is still hidden.
          method.invoke(statusBarManager);
        } catch (Exception e) {
          CrashReporter.report(e);
        }

        View notificationOverlay = service.changeKeyboardNotificationOverlay;
        if (notificationOverlay == null) {
          Intrinsics.throwUninitializedPropertyAccessException("changeKeyboardNotificationOverlay");
          throw null;
        }

        // INVISIBLE: the overlay keeps its layout space but stops drawing and
        // taking taps.
        notificationOverlay.setVisibility(View.INVISIBLE);
        return;
      }
      case 1: {
        LegacyFontsInputMethodService service = this.keyboardService;
        Intrinsics.checkNotNullParameter(service, "this$0");
        // Views are reset first, so the symbols view and the tapped view's selected state are set
        // after the reset.
        service.resetViews();
        View symbolsView = service.symbolsView;
        if (symbolsView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("symbolsView");
          throw null;
        }

        symbolsView.setVisibility(View.VISIBLE);
        view.setSelected(true);
        FontService fontService = service.getFontService();
        // Searches for the emoji font whose name equals the last-used symbol font name, stopping
        // at the first match.
        Iterator<EmojiFont> iterator = fontService.getEmojiFonts().iterator();
        Object selectedFont = null;

        while (iterator.hasNext()) {
          EmojiFont candidate = iterator.next();
          if (Intrinsics.areEqual(candidate.getName(), fontService.getLastUsedSymbolFontName())) {
            selectedFont = candidate;
            break;
          }
        }

        EmojiFont font = (EmojiFont) selectedFont;
        // With no match, the first emoji font is used; Kotlin's first() throws
        // NoSuchElementException if the list is empty.
        service.setFont(font == null ? kotlin.collections.CollectionsKt.first(fontService.getEmojiFonts()) : font, false);
        return;
      }
      case 2: {
        LegacyFontsInputMethodService service = this.keyboardService;
        Intrinsics.checkNotNullParameter(service, "this$0");
        // Loads the Kaomoji layout for the current language before the views are reset, then hides
        // the regular keyboard and the blur view before the text-art panel is shown.
        service.setKeyboard(service.getKeyboards().getKeyboard(service.getAppPreferences().getCurrentLanguage(), new Kaomoji()));
        service.resetViews();
        view.setSelected(true);
        View keyboardView = service.keyboardView;
        if (keyboardView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("keyboardView");
          throw null;
        }

        keyboardView.setVisibility(View.INVISIBLE);
        View blurView = service.blurView;
        if (blurView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("blurView");
          throw null;
        }

        blurView.setVisibility(View.INVISIBLE);
        TextArtViewManager textArtViewManager = service.textArtViewManager;
        if (textArtViewManager == null) {
          Intrinsics.throwUninitializedPropertyAccessException("textArtViewManager");
          throw null;
        }

        textArtViewManager.showTextArt();
        return;
      }
      case 3: {
        LegacyFontsInputMethodService service = this.keyboardService;
        Intrinsics.checkNotNullParameter(service, "this$0");
        // Same steps as case 2, ending with the kaomoji view instead of the text-art panel.
        service.setKeyboard(service.getKeyboards().getKeyboard(service.getAppPreferences().getCurrentLanguage(), new Kaomoji()));
        service.resetViews();
        view.setSelected(true);
        View keyboardView = service.keyboardView;
        if (keyboardView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("keyboardView");
          throw null;
        }

        keyboardView.setVisibility(View.INVISIBLE);
        View blurView = service.blurView;
        if (blurView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("blurView");
          throw null;
        }

        blurView.setVisibility(View.INVISIBLE);
        service.showKaomojiView();
        return;
      }
      case 4: {
        LegacyFontsInputMethodService service = this.keyboardService;
        Intrinsics.checkNotNullParameter(service, "this$0");
        // A far-future date keeps the rate prompt from coming back.
        service.getAppPreferences().setLastReviewPrompt(new Date(3000, 0, 0));
        // The store app's market: scheme is tried first.
        Uri uri = Uri.parse("market://details?id=" + service.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a service
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
          service.startActivity(intent);
        } catch (ActivityNotFoundException e) {
          CrashReporter.report(e);
          Intent webIntent = new Intent("android.intent.action.VIEW",
              Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=")
                  .append(service.getPackageName()).toString()));
          webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          service.startActivity(webIntent);
        }

        View rateOverlay = service.rateOverlay;
        if (rateOverlay == null) {
          Intrinsics.throwUninitializedPropertyAccessException("rateOverlay");
          throw null;
        }

        // GONE, unlike the INVISIBLE used elsewhere, so the overlay also gives up its space.
        rateOverlay.setVisibility(View.GONE);
        return;
      }
      case 5: {
        LegacyFontsInputMethodService service = this.keyboardService;
        Intrinsics.checkNotNullParameter(service, "this$0");
        View questionOverlay = service.changeKeyboardQuestionOverlay;
        if (questionOverlay == null) {
          Intrinsics.throwUninitializedPropertyAccessException("changeKeyboardQuestionOverlay");
          throw null;
        }

        questionOverlay.setVisibility(View.INVISIBLE);
        // Stores a false answer with apply(), which returns before the write reaches disk, then
        // lets the service react to the refusal.
        service.getAppPreferences().getPrefs().edit().putBoolean("last_keyboard_switch_question_answer", false).apply();
        service.onKeyboardSwitchDeclined();
        return;
      }
      case 6: {
        LegacyFontsInputMethodService service = this.keyboardService;
        Intrinsics.checkNotNullParameter(service, "this$0");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        // While the keyguard is locked the tap does nothing and the clipboard is not shown.
        if (!service.isKeyguardLocked(context)) {
          ClipboardViewManager clipboardViewManager = service.clipboardViewManager;
          if (clipboardViewManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clipboardViewManager");
            throw null;
          }

          clipboardViewManager.showClipboard();
        }

        return;
      }
      case 7: {
        LegacyFontsInputMethodService service = this.keyboardService;
        Intrinsics.checkNotNullParameter(service, "this$0");
        // The tap is logged with the configured variant before the page opens.
        service.getEventLogger().log(new AnalyticsEvent.BspAppRedirectLinkTapped(service.getBspAppRedirectConfiguration().getVariant(), BspAppRedirectLinkTrigger.PROMPT));
        WebContentActivity.Companion companion = WebContentActivity.Companion;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        // Variant ordinal 0 opens the first redirect URL and ordinal 1 the second; any other
        // ordinal throws NoWhenBranchMatchedException.
        int ordinal = service.getBspAppRedirectConfiguration().getVariant().ordinal();
        String url;
        if (ordinal != 0) {
          if (ordinal != 1) {
            throw new NoWhenBranchMatchedException();
          }
          url = "https://links.example/redirect/app-two?campaign=keyboard_overlay";
        } else {
          url = "https://links.example/redirect/app-one?campaign=keyboard_overlay";
        }

        companion.start(context, url);
        return;
      }
      case 8: {
        // Cases 8 and 9 both open MainActivity in a new task from the service context.
        Context context = this.keyboardService;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return;
      }
      case 9: {
        Context context = this.keyboardService;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return;
      }
      case 10: {
        LegacyFontsInputMethodService service = this.keyboardService;
        Intrinsics.checkNotNullParameter(service, "this$0");
        service.getEventLogger().log(new AnalyticsEvent.ExploreFontsSectionButtonTapped(ExploreFontsButtonOrigin.FONTS_BAR_END));
        // The last argument is true only when isInOwnApp() returns false.
        KeyboardFiredActivity.Companion.start(service, KeyboardFiredActivityInitialContent.ExploreThemes.INSTANCE,
            !service.isInOwnApp());
        return;
      }
      case 11: {
        LegacyFontsInputMethodService service = this.keyboardService;
        LegacyFontsInputMethodService.Companion companion = LegacyFontsInputMethodService.Companion;
        boolean hasUnlockedFonts = false;
        // hasUnlockedFonts is true whenever the daily limit is positive: a limit of 3 gives true,
        // a limit of 0 gives false.
        if (service.getDailyFontsUnlockPromptConfiguration().getDailyLimit() > 0) {
          hasUnlockedFonts = true;
        }

        // Opens the rewarded-ads screen with this prompt as its trigger point, then logs the tap
        // and lets the service decide whether to show the unlock prompt again.
        KeyboardFiredActivity.Companion.start(service,
            new KeyboardFiredActivityInitialContent.RewardedAds(new NavigationTriggerPoint.DailyFontsUnlockPrompt(hasUnlockedFonts)),
            true);
        service.getEventLogger().log(new AnalyticsEvent.DailyFontsUnlockPromptCTAWatchAdTapped(hasUnlockedFonts));
        LegacyFontsInputMethodService.maybeShowDailyFontsUnlockPrompt(service);
        return;
      }
      default: {
        LegacyFontsInputMethodService service = this.keyboardService;
        kotlinx.coroutines.CoroutineScope scope = service.mainCoroutineScope;
        if (scope == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mainCoroutineScope");
          throw null;
        }

        // RateUsPostpone.postpone runs as a coroutine on the main scope; launch does not wait for
        // it, so the handler carries on at once.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new RateUsPostpone(service).postpone(c));
        service.getEventLogger().log(AnalyticsEvent.PaywallOpened.INSTANCE);
        ConstraintLayout container = service.container;
        if (container == null) {
          Intrinsics.throwUninitializedPropertyAccessException("container");
          throw null;
        }

        // GONE takes the rate-us prompt out of the container's layout entirely.
        container.findViewById(R.id.rate_us_prompt).setVisibility(View.GONE);
        return;
      }
    }
  }
}
