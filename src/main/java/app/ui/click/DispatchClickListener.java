/*
 * Routes taps from many unrelated views through one View.OnClickListener: the action code picks a
 * branch of onClick, and that branch casts target and payload to the types it expects. Branches
 * for list rows hand the payload to a callback held by the view holder. Branches for
 * LegacyFontsInputMethodService store preferences, log AnalyticsEvent values, hide overlays and
 * launch coroutines on the service's main scope. Beyond its three final fields the listener keeps
 * no state, and a mismatched action and object pair fails only as a ClassCastException when the
 * view is tapped.
 */
package app.ui.click;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.ui.platform.q_2;
import view.animation.NoOpAction;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.gardazo.fonts.R;
import com.gardazo.fonts.app.web.WebContentActivity;
import com.gardazo.fonts.domain.keyboard.notificationBanner.entities.NotificationBanner;
import com.gardazo.fonts.keyboard.font.fonts.Font;
import com.gardazo.fonts.surveys.uiComponents.SurveyPromptView;

import app.settings.DailyFontsSetting;
import app.settings.ProductVariant;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.BspAppRedirectLinkTrigger;
import app.analytics.events.ContentUnlockRequestMode;

import keyboardview.KeyboardRefresher;

import app.themes2.ThemeTier;

import databinding.SurveyPromptBinding;

import surveys.prompt.SurveyPromptViewManager;

import app.editor.EditorPanel;

import extensions.ViewExtensionsKt;

import app.keyboard.IncreaseDailyFontsUnlockPromptDismissCountCoroutineKt;
import app.keyboard.LegacyFontsInputMethodService;
import app.keyboard.NotificationBannerDismissJob;
import app.keyboard.RateUsPromptCheck;

import ui.TextArtListItem;

import ui.clipboard.CategoryViewHolder;
import ui.clipboard.ElementViewHolder;

import app.ads.events.ThemeUiModel;
import app.ads.events.ThemeViewHolder;

import app.clipboard.ClipboardCategoryUIModel;
import app.clipboard.ClipboardUIModel;

import elvatro.TextArtElementViewHolder;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * onClick ignores the tapped view except in the font branch, which marks that view selected.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 to 11 each have their own case, and any other value, negative ones
     * included, runs the theme card branch in default.
     */
    public final int action;
    /**
     * Usually the view holder or input method service that the branch acts on; in action 9 it is
     * the list of rating pairs instead.
     */
    public final Object target;
    /**
     * The item or value the branch acts with; in action 9 it holds the service, so target and
     * payload swap roles there.
     */
    public final Object payload;

    /**
     * Arguments arrive as target, payload, action, so callers must keep that order even though the
     * fields list action first.
     */
    public DispatchClickListener(Object target, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case ends in a return or a throw, so no case falls through into the next.
        switch (this.action) {
            case 0: {
                // Delete button on an active language row: the row's model goes to the holder's
                // delete callback, and a null holder or item fails the checks before the callback
                // runs.
                ActiveLanguageViewHolder holder = (ActiveLanguageViewHolder) this.target;
                LanguageListItem.Element item = (LanguageListItem.Element) this.payload;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                holder.getOnDeleteButtonClicked().invoke(item.getModel());
                return;
            }
            case 1: {
                // Clipboard category tap: the whole category model goes unchanged to the holder's
                // category callback.
                CategoryViewHolder holder = (CategoryViewHolder) this.target;
                ClipboardCategoryUIModel clipboardCategoryUIModel = (ClipboardCategoryUIModel) this.payload;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(clipboardCategoryUIModel, "$clipboardCategoryUIModel");
                holder.getOnCategoryClicked().invoke(clipboardCategoryUIModel);
                return;
            }
            case 2: {
                // Clipboard element tap: forwards the element model to the text holder's element
                // callback.
                ElementViewHolder.ElementTextViewHolder holder = (ElementViewHolder.ElementTextViewHolder) this.target;
                ClipboardUIModel.ClipboardElementUIModel clipboardElementUIModel = (ClipboardUIModel.ClipboardElementUIModel) this.payload;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(clipboardElementUIModel, "$clipboardElementUIModel");
                holder.getOnElementClicked().invoke(clipboardElementUIModel);
                return;
            }
            case 3: {
                // Rating overlay close: today's date is saved as the last review prompt before the
                // overlay is looked up, so the date is already stored even when rateOverlay is
                // uninitialized and the branch throws.
                LegacyFontsInputMethodService service = (LegacyFontsInputMethodService) this.target;
                Date today = (Date) this.payload;
                LegacyFontsInputMethodService.Companion companion = LegacyFontsInputMethodService.Companion;
                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(today, "$today");
                service.getAppPreferences().setLastReviewPrompt(today);
                View rateOverlay = service.rateOverlay;
                if (rateOverlay != null) {
                    // GONE rather than INVISIBLE, so the overlay also stops taking up layout
                    // space.
                    rateOverlay.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rateOverlay");
                    throw null;
                }
            }
            case 4: {
                // Paywall call to action for a theme: the theme id is used only in the logged
                // event, and the applier is asked for a SUBSCRIPTION-tier apply.
                LegacyFontsInputMethodService service = (LegacyFontsInputMethodService) this.target;
                String themeToApplyId = (String) this.payload;
                LegacyFontsInputMethodService.Companion companion = LegacyFontsInputMethodService.Companion;
                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(themeToApplyId, "$themeToApplyId");
                service.getEventLogger().log(new AnalyticsEvent.RequestThemeCTATapped(themeToApplyId, ContentUnlockRequestMode.Paywall));
                service.getKeyboardThemeApplier().requestKeyboardThemeApply(ThemeTier.SUBSCRIPTION);
                return;
            }
            case 5: {
                // Font pick on the keyboard: the tapped view is marked selected, the font is set
                // on the service, and the keyboard view is refreshed so the keys show it.
                LegacyFontsInputMethodService service = (LegacyFontsInputMethodService) this.target;
                Font font = (Font) this.payload;
                LegacyFontsInputMethodService.Companion companion = LegacyFontsInputMethodService.Companion;
                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(font, "$font");
                view.setSelected(true);
                service.setFont(font, true);
                // If keyboardView is not yet set, the font is already applied but the refresh step
                // throws UninitializedPropertyAccessException.
                KeyboardRefresher keyboardRefresher = service.keyboardView;
                if (keyboardRefresher != null) {
                    keyboardRefresher.refresh();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("keyboardView");
                    throw null;
                }
            }
            case 6: {
                // Promotion button on the keyboard bar: the tap is logged with its product variant
                // and BAR_BUTTON trigger before anything opens.
                LegacyFontsInputMethodService service = (LegacyFontsInputMethodService) this.target;
                TextView textView = (TextView) this.payload;
                LegacyFontsInputMethodService.Companion companion = LegacyFontsInputMethodService.Companion;
                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(textView, "$this_run");
                service.getEventLogger().log(new AnalyticsEvent.BspAppRedirectLinkTapped(ProductVariant.REMINI, BspAppRedirectLinkTrigger.BAR_BUTTON));
                WebContentActivity.Companion webContentCompanion = WebContentActivity.Companion;
                Context context = textView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // Opens WebContentActivity from the text view's context with a fixed tracking link
                // whose campaign parameter names this keyboard share button.
                webContentCompanion.start(context, "https://app.adjust.com/ADJUST_TRACKER_TOKEN_2?fallback=https%3A%2F%2Fapps.apple.com%2Fapp%2Fapple-store%2FidAPP_STORE_ID_2%3Fpt%3DPROVIDER_TOKEN_2%26ct%3Dfonts_inapp_promotion%26mt%3D8&redirect_android=https%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails%3Fid%3Dcom.example.nwdn.international&redirect_ios=https%3A%2F%2Fapps.apple.com%2Fapp%2Fapple-store%2FidAPP_STORE_ID_2%3Fpt%3DPROVIDER_TOKEN_2%26ct%3Dfonts_inapp_promotion%26mt%3D8&campaign=fonts_android_keyboard_share_button");
                return;
            }
            case 7: {
                // Dismissal of the daily fonts unlock prompt; setting supplies the cooldown that
                // sets when the prompt may return.
                LegacyFontsInputMethodService service = (LegacyFontsInputMethodService) this.target;
                DailyFontsSetting setting = (DailyFontsSetting) this.payload;
                LegacyFontsInputMethodService.Companion companion = LegacyFontsInputMethodService.Companion;
                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(setting, "$this_with");
                CoroutineScope mainCoroutineScope = service.mainCoroutineScope;
                if (mainCoroutineScope == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainCoroutineScope");
                    throw null;
                }
                // launch returns at once, so the rest of the handler does not wait for the dismiss
                // counter to be increased.
                BuildersKt.launch(mainCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> IncreaseDailyFontsUnlockPromptDismissCountCoroutineKt.increaseDailyFontsUnlockPromptDismissCount(service, continuation));
                // The prompt may show again once the cooldown has passed
                Date nextShowDate = Date.from(new Date().toInstant().plus(setting.getCooldown()));
                Intrinsics.checkNotNullExpressionValue(nextShowDate, "from(\n                  \u2026                        )");
                // A tap at time T with a 24-hour cooldown stores T plus 24 hours as the next show
                // date.
                service.setNextDailyFontsUnlockPromptShowDate(nextShowDate);
                View overlay = service.dailyFontsUnlockPromptOverlay;
                if (overlay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dailyFontsUnlockPromptOverlay");
                    throw null;
                }
                // The overlay is hidden only after the counter job is launched and the next date
                // is stored, so an uninitialized overlay throws after both steps.
                ViewExtensionsKt.hide(overlay);
                // Logged last, so the dismissal event is sent only when the overlay lookup
                // succeeded.
                service.getEventLogger().log(AnalyticsEvent.DailyFontsUnlockPromptDismissed.INSTANCE);
                return;
            }
            case 8: {
                // Notification banner close: the EditorPanel payload feeds both the dismiss job
                // and the NewFeature banner in the logged event.
                LegacyFontsInputMethodService service = (LegacyFontsInputMethodService) this.target;
                EditorPanel bannerId = (EditorPanel) this.payload;
                CoroutineScope mainCoroutineScope = service.mainCoroutineScope;
                if (mainCoroutineScope == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainCoroutineScope");
                    throw null;
                }
                // The dismiss job is launched before the banner view is checked, so it is already
                // started even if notificationBanner is uninitialized.
                BuildersKt.launch(mainCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new NotificationBannerDismissJob(service, bannerId).invokeSuspend(continuation));
                View notificationBanner = service.notificationBanner;
                if (notificationBanner != null) {
                    // Passes the banner, false, 0 and the notification_banner_height dimension in
                    // pixels to q_2.i; the event is logged only after that call returns.
                    q_2.i(notificationBanner, false, 0.0f, service.getResources().getDimension(R.dimen.notification_banner_height), NoOpAction.INSTANCE);
                    service.getEventLogger().log(new AnalyticsEvent.NotificationBannerDismissed(new NotificationBanner.NewFeature(bannerId)));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationBanner");
                    throw null;
                }
            }
            case 9: {
                // Rating submit: target is a list of pairs of a star ImageView and its rating
                // number, and the list must not be empty, or first throws NoSuchElementException.
                List ratingItems = (List) this.target;
                LegacyFontsInputMethodService service = (LegacyFontsInputMethodService) this.payload;
                // A rating counts only when at least the first star is selected
                if (((ImageView) ((Pair) CollectionsKt.first(ratingItems)).getFirst()).isSelected()) {
                    // With stars numbered 1 to 5 in list order and the first three selected, the
                    // reversed scan visits 5, 4 and 3, stops at 3 and logs 3.
                    Iterator iterator = CollectionsKt.reversed(ratingItems).iterator();
                    // The last selected star, the highest, is the rating: it is logged and its
                    // RateUsPromptCheck stores the submission.
                    while (iterator.hasNext()) {
                        Pair ratingItem = (Pair) iterator.next();
                        if (((ImageView) ratingItem.getFirst()).isSelected()) {
                            int intValue = ((Number) ratingItem.getSecond()).intValue();
                            service.getEventLogger().log(new AnalyticsEvent.RateUsFakeDoorPromptSubmitted(intValue));
                            ConstraintLayout container = service.container;
                            if (container == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("container");
                                throw null;
                            }
                            // Only the prompt view inside container is hidden; the container
                            // itself stays visible.
                            container.findViewById(R.id.rate_us_prompt).setVisibility(View.GONE);
                            CoroutineScope mainCoroutineScope = service.mainCoroutineScope;
                            if (mainCoroutineScope == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainCoroutineScope");
                                throw null;
                            }
                            // RateUsPromptCheck runs on the main scope after the prompt is hidden,
                            // and the branch returns without waiting for it.
                            BuildersKt.launch(mainCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RateUsPromptCheck(service).check(continuation));
                            return;
                        }
                    }
                    return;
                }
                // Nothing selected: the prompt stays on screen and the
                // rate_us_prompt_missing_rating_toast_message string is shown in a short toast.
                View container = service.container;
                if (container != null) {
                    Toast.makeText(container.getContext(), R.string.rate_us_prompt_missing_rating_toast_message, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("container");
                    throw null;
                }
            }
            case 10: {
                // Survey answer submit: the answer is the text of the radio button checked in
                // binding.options, found through surveyPromptView.
                SurveyPromptView surveyPromptView = (SurveyPromptView) this.target;
                SurveyPromptBinding binding = (SurveyPromptBinding) this.payload;
                Intrinsics.checkNotNullParameter(surveyPromptView, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                SurveyPromptViewManager listener = surveyPromptView.getListener();
                // Without a listener the tap does nothing, and no answer is read or logged.
                if (listener != null) {
                    String surveyAnswer = ((RadioButton) surveyPromptView.findViewById(binding.options.getCheckedRadioButtonId())).getText().toString();
                    Intrinsics.checkNotNullParameter(surveyAnswer, "surveyAnswer");
                    listener.getEventTracker().log(new AnalyticsEvent.GlobeButtonSurveyAnswered(surveyAnswer));
                    // The completed state goes to the listener's own prompt view, which may differ
                    // from surveyPromptView; when it is null the answer is logged but the screen
                    // does not change.
                    SurveyPromptView promptView = listener.getPromptView();
                    if (promptView != null) {
                        SurveyPromptBinding promptBinding = promptView.getBinding();
                        // The options are removed, then the multiple-choice group is hidden and
                        // surveyCompletedView is shown, so no answer buttons stay behind the
                        // completion view.
                        promptBinding.options.removeAllViews();
                        Group multipleChoiceSurveyGroup = promptBinding.multipleChoiceSurveyGroup;
                        Intrinsics.checkNotNullExpressionValue(multipleChoiceSurveyGroup, "multipleChoiceSurveyGroup");
                        ViewExtensionsKt.hide(multipleChoiceSurveyGroup);
                        View surveyCompletedView = promptBinding.surveyCompletedView;
                        Intrinsics.checkNotNullExpressionValue(surveyCompletedView, "surveyCompletedView");
                        surveyCompletedView.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            }
            case 11: {
                // Text art element tap: forwards the element model to the holder's element
                // callback.
                TextArtElementViewHolder.ElementViewHolder holder = (TextArtElementViewHolder.ElementViewHolder) this.target;
                TextArtListItem.Element talleTorElementUIModel = (TextArtListItem.Element) this.payload;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(talleTorElementUIModel, "$talleTorElementUIModel");
                holder.getOnElementClicked().invoke(talleTorElementUIModel);
                return;
            }
            default: {
                // Theme card tap: only the theme id, not the whole model, goes to the holder's
                // theme callback.
                ThemeViewHolder.ThemeCardViewHolder holder = (ThemeViewHolder.ThemeCardViewHolder) this.target;
                ThemeUiModel.KeyboardThemeUiModel themeUIModel = (ThemeUiModel.KeyboardThemeUiModel) this.payload;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(themeUIModel, "$themeUIModel");
                holder.getOnThemeClicked().invoke(themeUIModel.getThemeId());
                return;
            }
        }
    }
}
