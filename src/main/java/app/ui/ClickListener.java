/*
 * Routes a click to one of eleven fixed handlers chosen by actionId, or to a function held in
 * target. The handlers cover the info menu, the keyboard setup and language screens, the web page
 * back action, clipboard and text-art open callbacks, emoji clicks, closing the emoji panel,
 * dismissing a survey prompt and closing a themes ad. Each case casts target to the one type it
 * expects, so the id and the object must be chosen together when the listener is built. The
 * listener holds only its two final fields and never changes them.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.analytics.events.AnalyticsEvent;

import app.clipboard.ui.ClipboardViewManager;

import com.gardazo.fonts.app.infomenu.InfoMenuBottomSheetDialog;
import com.gardazo.fonts.app.solnoro.EnableKeyboardFragment;
import com.gardazo.fonts.app.languages.LanguageSelectionFragment;
import com.gardazo.fonts.app.web.WebContentActivity;
import com.gardazo.fonts.clipboard.uicomponents.ClipboardView;
import com.gardazo.fonts.keyboard.emoji.EmojiImageView;
import com.gardazo.fonts.keyboard.emoji.EmojiView;
import com.gardazo.fonts.surveys.uiComponents.SurveyPromptView;
import com.gardazo.fonts.talleTor.uicomponents.TalleTorView;
import com.gardazo.fonts.themes.KeyboardThemesFragment;

import ui.clipboard.ElementViewHolder;

import emojicallbacks.EmojiClickCallback;

import app.keyboard.LegacyFontsInputMethodService;
import app.keyboard.ServiceHolder;

import app.solnoro.EnableKeyboardViewModel;
import app.solnoro.OnboardingNavigation;

import app.languages.LanguageSelectionViewModel;
import app.languages.LanguageViewState;
import app.languages.OkButtonCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import surveys.prompt.SurveyPromptViewManager;

import app.talletor.TextArtViewManager;

import app.ads.events.AdAction;

public final class ClickListener implements View.OnClickListener  {

  /**
   * Values 0 to 10 select fixed handlers in onClick, and every other value, including negatives,
   * falls to the default branch.
   */
  public final int actionId;
  /**
   * Its required type depends on actionId. A wrong pairing is not caught when the listener is
   * built, only as a ClassCastException when the view is clicked.
   */
  public final Object target;

  @Override
  public void onClick(View view) {
    switch (actionId) {
      case 0: {
          InfoMenuBottomSheetDialog dialog = (InfoMenuBottomSheetDialog) target;
          dialog.getViewModel().onAction(InfoMenuAction.MenuItemClicked.INSTANCE);
          break;
      }

      case 1: {
        EnableKeyboardViewModel viewModel = ((EnableKeyboardFragment) target).getViewModel();
        // The settings event and the navigation happen together, and only when the keyboard
        // checker's e() returns false. Otherwise the click does nothing.
        if (!viewModel.getKeyboardChecker().e()) {
          viewModel.getSettings().log(AnalyticsEvent.EnableKeyboardButtonClicked.INSTANCE);
          viewModel.addAction(OnboardingNavigation.OpenKeyboardSettings.INSTANCE);
        }
        break;

      }

      case 2: {
        LanguageSelectionViewModel viewModel = ((LanguageSelectionFragment) target).getViewModel();
        Object state = viewModel.getViewState();
        LanguageViewState.Content content;
        // Only a Content state is acted on. The Saving state wraps the same content that the
        // coroutine receives.
        if (state instanceof LanguageViewState.Content) {
          content = (LanguageViewState.Content) state;
        } else {
          content = null;
        }
        if (content != null) {
          // The state becomes Saving before the coroutine is launched. The coroutine gets the
          // Content captured here and does not read the state again.
          viewModel.setState(new LanguageViewState.Saving(content));
          // The coroutine runs in the view model's scope, so clearing the view model cancels it.
          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new OkButtonCoroutine(viewModel, content).invoke(continuation));
        }
        break;
      }

      case 3: {
        ((WebContentActivity) target).onBackPressed();
        break;
      }

      case 4: {
        ((ElementViewHolder.AddItemViewHolder) target).getOnAddItemClicked().invoke();
        break;
      }

      case 5: {
        // A null manager makes the click do nothing. The onOpen callback is read only after the
        // null check.
        ClipboardViewManager manager = ((ClipboardView) target).getManager();
        if (manager != null) {
          manager.getOnOpen().invoke();
        }
        break;
      }

      case 6: {
        EmojiImageView emojiImageView = (EmojiImageView) target;
        // The callback and emoji are read from the view at click time, so the latest values set on
        // the view are used.
        EmojiClickCallback callback = emojiImageView.clickCallback;
        if (callback != null) {
          callback.onEmojiClick(emojiImageView, emojiImageView.emoji);
        }
        break;
      }

      case 7: {
        EmojiView emojiView = (EmojiView) target;
        // The emoji view hides itself even without a close listener. With one, the service logs
        // the event, sets its category to 0, hides its own emoji view, switches to the keyboard
        // view and only then replays a stored click.
        emojiView.hide();
        ServiceHolder listener = emojiView.closeListener;
        if (listener != null) {
          LegacyFontsInputMethodService service = listener.service;
          service.getEventLogger().log(AnalyticsEvent.EmojiKeyboardClosed.INSTANCE);
          service.selectedEmojiCategory = 0;
          service.emojiView.hide();
          service.switchToKeyboardView();
          // A stored click is replayed only when the flag is set and a view is also stored. The
          // replay comes after the switch, so the keyboard view is already showing when it runs.
          if (service.hasPendingClick) {
            View pendingView = service.pendingClickView;
            if (pendingView != null) {
              pendingView.callOnClick();
            }
          }
        }
        break;
      }

      case 8: {
        SurveyPromptViewManager manager = ((SurveyPromptView) target).getListener();
        if (manager != null) {
          // Case 9 of ClickListener2 calls the same method on the same view type with true.
          manager.dismissPrompt(false);
        }
        break;
      }

      case 9: {
        TextArtViewManager manager = ((TalleTorView) target).getState();
        if (manager != null) {
          manager.getOnOpen().invoke();
        }
        break;
      }

      case 10: {
        ((KeyboardThemesFragment) target).getViewModel().addAction(AdAction.Close.INSTANCE);
        break;
      }

      // Any id outside 0–10 ends up here. target must be a Function1, and it receives the clicked
      // view.
      default: {
        // This cast is unchecked and the value returned by invoke is ignored.
        Function1<View, ?> callback = (Function1<View, ?>) target;
        callback.invoke(view);
      }
    }
  }

  /**
   * The target comes first and the id second.
   */
  public ClickListener(Object target, int actionId) {
    this.actionId = actionId;
    this.target = target;
  }

}
