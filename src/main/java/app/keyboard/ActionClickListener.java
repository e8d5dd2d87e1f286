/*
 * Handles taps on keyboard buttons for a LegacyFontsInputMethodService. Each listener instance
 * holds one service and one action number, and onClick switches on that number to run exactly one
 * branch. A branch either rearranges the service's own views and keyboard (font list, kaomoji,
 * clipboard, emoji, text art, overlays), commits text through the current input connection, or
 * launches KeyboardFiredActivity with a chosen initial content, often after logging an analytics
 * event. No state is kept between clicks; everything read or changed lives on the service.
 */
package app.keyboard;

import android.content.Context;
import android.view.View;

import com.gardazo.fonts.app.navigation.NavigationTriggerPoint;
import com.gardazo.fonts.keyboard.font.fonts.Kaomoji;
import com.gardazo.fonts.keyboard.keyboardfiredactivity.KeyboardFiredActivity;
import com.gardazo.fonts.keyboard.keyboardfiredactivity.KeyboardFiredActivityInitialContent;

import app.settings.SettingCategory;
import fonts.error.FontsError;
import app.analytics.events.AnalyticsEvent;
import app.analytics.events.ExploreFontsButtonOrigin;
import app.analytics.events.ThemeEventContext;
import app.result.Result;
import errors.ThrowableErrorsKt;
import extensions.ViewExtensionsKt;
import kotlin.Unit;
import reporting.ErrorReporter;

// Click handler shared by several keyboard buttons; action selects what the click does.
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Branch selector for onClick: values 0 to 12 have their own cases, and any other value runs
     * the default daily-fonts unlock branch.
     */
    public final int action;
    public final LegacyFontsInputMethodService service;

    @Override
    public final void onClick(View view) {
        // Read only by the default branch, where it becomes true when the daily unlock limit is
        // above zero.
        boolean isPromptDismissible = false;
        switch (this.action) {
            case 0:
                service.resetViews();
                // Font tab: shows the font list scroll, marks the tapped view selected and
                // reapplies the last-used regular font.
                service.fontListScroll.setVisibility(View.VISIBLE);
                view.setSelected(true);
                service.setFont(service.getFontService().getLastUsedRegularFont(), false);
                return;
            case 1:
                service.resetViews();
                view.setSelected(true);
                // Kaomoji becomes the selected font, the keyboard for the current language and
                // kaomoji is loaded, and the font locks are refreshed to match.
                service.getFontService().setSelectedFont(new Kaomoji());
                service.setKeyboard(service.getKeyboards().getKeyboard(service.getAppPreferences().getCurrentLanguage(), new Kaomoji()));
                service.updateFontLocks();
                return;
            case 2:
                service.setKeyboard(service.getKeyboards().getKeyboard(service.getAppPreferences().getCurrentLanguage(), new Kaomoji()));
                service.resetViews();
                view.setSelected(true);
                // The keyboard and blur views are made INVISIBLE rather than GONE, so they keep
                // their layout space while the clipboard is shown.
                service.keyboardView.setVisibility(View.INVISIBLE);
                service.blurView.setVisibility(View.INVISIBLE);
                service.clipboardViewManager.showClipboard();
                return;
            case 3:
                service.setupEmojiView();
                return;
            case 4:
                // Plays key feedback, then commits the share text; a cursor position of 1 places
                // the cursor after the inserted text.
                service.getKeyPressFeedbackManager().playKeyFeedback(0);
                service.getCurrentInputConnection()
                        .commitText("Sample App for Android and iPhone  - www.sample-app.example/share-now", 1);
                // pendingRateUsTrigger is set only when the rate-us prompt is enabled for the SHARE
                // category. The share text is committed regardless.
                if (service.getRateUsFakeDoorPromptConfiguration().getEnabled()
                        && service.getRateUsFakeDoorPromptConfiguration().getCategory() == SettingCategory.SHARE) {
                    service.pendingRateUsTrigger = true;
                }
                return;
            case 5:
                service.changeKeyboardQuestionOverlay.setVisibility(View.INVISIBLE);
                // The answer is saved before the overlay is shown, after the question overlay is
                // hidden.
                service.getAppPreferences().getPrefs().edit().putBoolean("last_keyboard_switch_question_answer", true).apply();
                service.showChangeKeyboardOverlay();
                return;
            case 6: {
                Context context = view.getContext();
                // The theme button does nothing while the keyguard is locked. Otherwise the view
                // stops taking clicks before the activity starts, so further taps on it are
                // ignored.
                if (service.isKeyguardLocked(context)) {
                    return;
                }

                view.setClickable(false);
                service.getEventLogger().log(new AnalyticsEvent.ThemeSectionButtonTapped(ThemeEventContext.Keyboard));
                KeyboardFiredActivity.Companion.start(service,
                        KeyboardFiredActivityInitialContent.KeyboardThemes.INSTANCE, !service.isInOwnApp());
                return;
            }
            case 7: {
                Context context = view.getContext();
                // Text art is also blocked while the keyguard is locked.
                if (service.isKeyguardLocked(context)) {
                    return;
                }

                service.textArtViewManager.showTextArt();
                return;
            }
            case 8:
                ViewExtensionsKt.hide(service.bottomBar);
                return;
            case 9:
                ViewExtensionsKt.hide(service.redirectOverlay);
                return;
            case 10:
                // Opens the activity on the font-unlock flow for the id of the currently selected
                // font.
                KeyboardFiredActivity.Companion.start(service,
                        new KeyboardFiredActivityInitialContent.EldaRia(new NavigationTriggerPoint.FontUnlock(
                                service.getFontService().getSelectedFont().getId())), true);
                return;
            case 11:
                service.getEventLogger().log(new AnalyticsEvent.ExploreFontsSectionButtonTapped(ExploreFontsButtonOrigin.FONTS_BAR_START));
                KeyboardFiredActivity.Companion.start(service,
                        KeyboardFiredActivityInitialContent.ExploreThemes.INSTANCE, !service.isInOwnApp());
                return;
            case 12: {
                // Logs the rewarded-ads tap with a fixed daily_pass tag for the first reward
                // config ordinal and with the selected font id for the second; other ordinals log
                // nothing.
                switch (service.getLockedFontsMonetizationConfiguration().getRewardConfig().ordinal()) {
                    case 0:
                        service.getEventLogger().log(new AnalyticsEvent.RewardedAdsCTATapped("daily_pass"));
                        break;
                    case 1:
                        service.getEventLogger().log(new AnalyticsEvent.RewardedAdsCTATapped(
                                service.getFontService().getSelectedFont().getId()));
                        break;
                }

                // The activity start is wrapped in a Result, so any throwable is reported as a
                // critical rewarded-ad error instead of escaping the click handler.
                Result<Throwable, Unit> result;
                try {
                    KeyboardFiredActivity.Companion.start(service,
                            new KeyboardFiredActivityInitialContent.RewardedAds(new NavigationTriggerPoint.FontUnlock(
                                    service.getFontService().getSelectedFont().getId())), true);
                    result = new Result.Success<>(Unit.INSTANCE);
                } catch (Throwable e) {
                    result = new Result.Failure<>(e);
                }

                if (result instanceof Result.Failure) {
                    ErrorReporter.INSTANCE.report(ThrowableErrorsKt.toFontsError(((Result.Failure<Throwable>) result).getError(), FontsError.Severity.CRITICAL,
                            FontsError.Category.REWARDED_AD, 4), service.getEventLogger());
                }

                return;
            }
            default:
                // The prompt is dismissible only with a positive daily limit: a limit of 3 gives
                // true, and 0 or below gives false. The same flag goes to the activity and to the
                // analytics event.
                if (service.getDailyFontsUnlockPromptConfiguration().getDailyLimit() > 0) {
                    isPromptDismissible = true;
                }

                KeyboardFiredActivity.Companion.start(service,
                        new KeyboardFiredActivityInitialContent.EldaRia(new NavigationTriggerPoint.DailyFontsUnlockPrompt(isPromptDismissible)),
                        true);
                service.getEventLogger().log(new AnalyticsEvent.DailyFontsUnlockPromptCTASubscribeTapped(isPromptDismissible));
                LegacyFontsInputMethodService.maybeShowDailyFontsUnlockPrompt(service);
        }
    }

    public ActionClickListener(LegacyFontsInputMethodService service, int action) {
        this.action = action;
        this.service = service;
    }
}
