/*
 * Dispatches a click by actionId in the same way as ClickListener, but over a different set of
 * eleven handlers. These cover menu data, selecting the keyboard, the themes button, saving a
 * birth date, setup retry, explore fonts, emoji delete, subscription management and the close or
 * dismiss actions that pair with ClickListener's open actions. The default branch here does not
 * call a function: it expects a KeyboardThemesFragment and counts taps. So any id outside 0 to 10
 * must be paired with that fragment. Three handlers launch or trigger coroutines on a view model
 * scope, and two read the view state before changing it.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.ThemeEventContext;

import app.clipboard.ui.ClipboardViewManager;

import com.gardazo.fonts.app.infomenu.InfoMenuBottomSheetDialog;
import com.gardazo.fonts.app.infomenu.InfoMenuViewModel;
import com.gardazo.fonts.app.solnoro.EnableKeyboardFragment;
import com.gardazo.fonts.app.keyboardtest.TestKeyboardFragment;
import com.gardazo.fonts.app.keyboardtest.TestKeyboardViewModel;
import com.gardazo.fonts.app.startup.AgeInsertionFragment;
import com.gardazo.fonts.app.startup.AppSetupFragment;
import com.gardazo.fonts.clipboard.uicomponents.ClipboardView;
import com.gardazo.fonts.explorefonts.ExploreFontsFragment;
import com.gardazo.fonts.explorefonts.ExploreFontsViewModel;
import com.gardazo.fonts.keyboard.emoji.EmojiView;
import com.gardazo.fonts.monetization.subscriptioninfo.SubscriptionInfoFragment;
import com.gardazo.fonts.surveys.uiComponents.SurveyPromptView;
import com.gardazo.fonts.talleTor.uicomponents.TalleTorView;
import com.gardazo.fonts.themes.KeyboardThemesFragment;
import com.gardazo.fonts.themes.KeyboardThemesViewModel;

import app.fontlist.DisplayState;

import explore.ExploreFontsAction;

import subscription.SubscriptionInfoAction;

import app.keyboard.EmojiClickListener;
import app.keyboard.LegacyFontsInputMethodService;

import app.solnoro.EnableKeyboardViewModel;
import app.solnoro.OnboardingNavigation;

import app.keyboardtest.ThemesButtonCoroutineKt;

import app.startup2.AgeInsertionState;
import app.startup2.AgeInsertionViewModel;

import surveys.prompt.SurveyPromptViewManager;

import app.talletor.TextArtViewManager;

import app.ads.events.KeyboardThemesCoroutineKt;

import extensions.ViewExtensionsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickListener2 implements View.OnClickListener  {

  /**
   * 0 to 10 pick fixed cases, and any other value runs the secret-tap counter in the default
   * branch.
   */
  public final int actionId;
  /**
   * It is cast to the type of the chosen case on every click. A wrong pairing shows up as a
   * ClassCastException at that point.
   */
  public final Object target;

  @Override
  public void onClick(View view) {
    switch (actionId) {
      case 0: {
          InfoMenuViewModel viewModel = ((InfoMenuBottomSheetDialog) target).getViewModel();
          // get() is called on each click, so the action carries the menu data current at that
          // moment.
          viewModel.onAction(new InfoMenuAction.MenuItemWithDataClicked(viewModel.getMenuDataProvider().get()));
          break;
      }

      case 1: {
          EnableKeyboardViewModel viewModel = ((EnableKeyboardFragment) target).getViewModel();
          // This acts only when e() is true and the input method checker reports the keyboard as
          // not enabled. ClickListener case 1 needs e() to be false, so for one result of e() at
          // most one of the two buttons does anything.
          if (viewModel.getKeyboardChecker().e() && !viewModel.getInputMethodChecker().isKeyboardEnabled()) {
            viewModel.getSettings().log(AnalyticsEvent.SelectKeyboardButtonClicked.INSTANCE);
            viewModel.addAction(OnboardingNavigation.ShowKeyboardPicker.INSTANCE);
          }
          break;
      }

      case 2: {
          TestKeyboardFragment fragment = (TestKeyboardFragment) target;
          TestKeyboardViewModel viewModel = fragment.getViewModel();
          // The activity is read before the launch so the coroutine gets a fixed reference.
          // requireActivity throws IllegalStateException if the fragment is not attached.
          FragmentActivity activity = fragment.requireActivity();
          // The analytics event is logged synchronously, so it is recorded even if the launched
          // coroutine is later cancelled.
          viewModel.getEventLogger().log(new AnalyticsEvent.ThemeSectionButtonTapped(ThemeEventContext.App));
          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ThemesButtonCoroutineKt.onThemesButtonClicked(viewModel, activity, continuation));
          break;
      }

      case 3: {
        AgeInsertionViewModel viewModel = ((AgeInsertionFragment) target).getViewModel();
        Object state = viewModel.getViewState();
        AgeInsertionState.Ready dateSelected;
        // Only a Ready state proceeds. The birth date is read as epoch millis first,
        // because the Loading singleton that replaces it carries no data.
        if (state instanceof AgeInsertionState.Ready) {
          dateSelected = (AgeInsertionState.Ready) state;
        } else {
          dateSelected = null;
        }
        if (dateSelected != null) {
          long timeInMillis = dateSelected.getBirthDate().getTimeInMillis();
          viewModel.setState(AgeInsertionState.Loading.INSTANCE);
          // trySetUserBirthDate launches the write and the navigation on the view model's scope.
          viewModel.trySetUserBirthDate(timeInMillis);
        }
        break;
      }

      case 4: {
        ((AppSetupFragment) target).getViewModel().onRetryClicked();
        break;
      }

      case 5: {
        ClipboardViewManager manager = ((ClipboardView) target).getManager();
        if (manager != null) {
          // The view is hidden before onClose runs. If the manager has no view, only the callback
          // runs.
          ClipboardView clipboardView = manager.getView();
          if (clipboardView != null) {
            ViewExtensionsKt.hide(clipboardView);
          }
          manager.getOnClose().invoke();
        }
        break;
      }

      case 6: {
        ExploreFontsViewModel viewModel = ((ExploreFontsFragment) target).getViewModel();
        DisplayState.DisplayContent content = null;
        Object state = viewModel.getViewState();
        if (state instanceof DisplayState.DisplayContent) {
          content = (DisplayState.DisplayContent) state;
        }
        if (content != null) {
          // A premium DisplayContent logs source 4 and any other DisplayContent logs 2. For any
          // other state no event is logged, but Continue is still sent.
          int source = content.isPremium() ? 4 : 2;
          viewModel.getEventLogger().log(new AnalyticsEvent.ExploreFontsButtonClicked(source));
        }
        viewModel.onAction(ExploreFontsAction.Continue.INSTANCE);
        break;
      }

      case 7: {
        EmojiClickListener listener = ((EmojiView) target).deleteListener;
        if (listener != null) {
          LegacyFontsInputMethodService service = listener.keyboardService;
          // The delete keycode goes through the key action listener first, and onDeleteKeyHandled
          // runs after it. A null deleteListener makes the click do nothing.
          service.getKeyActionListener().onKey(LegacyFontsInputMethodService.KEYCODE_DELETE);
          service.onDeleteKeyHandled();
        }
        break;
      }

      case 8: {
        ((SubscriptionInfoFragment) target).getViewModel().addAction(SubscriptionInfoAction.ManageSubscriptions.INSTANCE);
        break;
      }

      case 9: {
        SurveyPromptViewManager manager = ((SurveyPromptView) target).getListener();
        if (manager != null) {
          // true here and false in ClickListener case 8 are the two dismiss variants for the same
          // prompt view.
          manager.dismissPrompt(true);
        }
        break;
      }

      case 10: {
        TextArtViewManager manager = ((TalleTorView) target).getState();
        if (manager != null) {
          TalleTorView talleTorView = manager.getTalleTorView();
          if (talleTorView != null) {
            // The same hide-then-close order as the clipboard case: the view is hidden if present,
            // then onClose runs.
            ViewExtensionsKt.hide(talleTorView);
          }
          manager.getOnClose().invoke();
        }
        break;
      }

      default: {
        KeyboardThemesViewModel viewModel = ((KeyboardThemesFragment) target).getViewModel();
        // Fires only once, on the eighth tap.
        if (viewModel.secretTapCount++ == 7) {
          viewModel.getEventLogger().log(AnalyticsEvent.ThemesSecretTapsCompleted.INSTANCE);
          // The launch is tied to the view model's scope, so it is cancelled if the view model is
          // cleared.
          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> KeyboardThemesCoroutineKt.showSecretThemes(viewModel, continuation));
        }
      }
    }
  }

  /**
   * The target comes first and the id second.
   */
  public ClickListener2(Object target, int actionId) {
    this.actionId = actionId;
    this.target = target;
  }

}
