/*
 * Handles three kinds of tap, chosen by kind. Kind 0 types a share tag into the focused editor and
 * may arm the rate-us trigger. Kind 1 requests the free theme tier, and any other kind requests
 * the ads tier. Both theme-request kinds log the theme id before the request.
 */
package app.keyboard;

import android.view.View;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.ContentUnlockRequestMode;
import app.themes2.ThemeTier;

import kotlin.jvm.internal.Intrinsics;

import app.settings.SettingCategory;

public final class ThemeClickListener implements View.OnClickListener {
  public final int kind;
  public final String themeId;
  public final LegacyFontsInputMethodService keyboardService;

  /**
   * The two-argument form always builds kind 0, where themeId holds the target app's package name.
   */
  public ThemeClickListener(String themeId, LegacyFontsInputMethodService keyboardService) {
    this.kind = 0;
    this.themeId = themeId;
    this.keyboardService = keyboardService;
  }

  public ThemeClickListener(LegacyFontsInputMethodService keyboardService, String themeId, int kind) {
    this.kind = kind;
    this.keyboardService = keyboardService;
    this.themeId = themeId;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        String targetPackage = this.themeId;
        LegacyFontsInputMethodService service = this.keyboardService;
        Intrinsics.checkNotNullParameter(service, "this$0");

        // For one specific package the hashtag comes before the handle, and for any other package
        // the handle comes first; both texts start with a space.
        String shareText = Intrinsics.areEqual(targetPackage, "com.zhiliaoapp.musically") ? " #madewithfonts @example_handle"
            : " @example_handle #madewithfonts";
        service.getCurrentInputConnection().commitText(shareText, 1);

        // Arms the rate-us trigger only when the fake-door prompt is enabled and its category is
        // SHARE; otherwise the flag is left as it was.
        if (service.getRateUsFakeDoorPromptConfiguration().getEnabled() && service.getRateUsFakeDoorPromptConfiguration().getCategory() == SettingCategory.SHARE) {
          service.pendingRateUsTrigger = true;
        }

        return;
      }
      case 1: {
        LegacyFontsInputMethodService service = this.keyboardService;
        String themeToApplyId = this.themeId;
        Intrinsics.checkNotNullParameter(service, "this$0");
        Intrinsics.checkNotNullParameter(themeToApplyId, "$themeToApplyId");
        service.getEventLogger().log(new AnalyticsEvent.RequestThemeCTATapped(themeToApplyId, ContentUnlockRequestMode.Free));
        // Free-tier request, logged above with ContentUnlockRequestMode.Free.
        service.getKeyboardThemeApplier().requestKeyboardThemeApply(ThemeTier.FREE);
        return;
      }
      default: {
        LegacyFontsInputMethodService service = this.keyboardService;
        String themeToApplyId = this.themeId;
        Intrinsics.checkNotNullParameter(service, "this$0");
        Intrinsics.checkNotNullParameter(themeToApplyId, "$themeToApplyId");
        // Any kind other than 0 or 1 lands here: both the request and the rewarded-ads tap are
        // logged, then the ADS tier is requested.
        service.getEventLogger().log(new AnalyticsEvent.RequestThemeCTATapped(themeToApplyId, ContentUnlockRequestMode.Ads));
        service.getEventLogger().log(new AnalyticsEvent.RewardedAdsCTATapped(themeToApplyId));
        service.getKeyboardThemeApplier().requestKeyboardThemeApply(ThemeTier.ADS);
        return;
      }
    }
  }
}
