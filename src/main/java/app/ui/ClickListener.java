package app.ui;

import android.view.View;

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

import emoji.EmojiClickCallback;

import hs.g_2;

import app.keyboard.LegacyFontsInputMethodService;
import app.keyboard.ServiceHolder;

import app.solnoro.EnableKeyboardViewModel;
import app.solnoro.OnboardingNavigation;

import app.languages.LanguageSelectionViewModel;
import app.languages.LanguageViewState;
import app.languages.OkButtonCoroutine;

import functions.l_2;

import surveys.prompt.SurveyPromptViewManager;

import app.talletor.TalleTorViewManager;

import themes.KeyboardThemesAction;

/**
 * Click handler shared by many views. actionId picks the branch, and target must have the type
 * that branch casts to, or onClick throws ClassCastException.
 */
public final class ClickListener implements View.OnClickListener  {

  public final int actionId;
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
        // Acts only while the keyboard is not enabled. After that the button does nothing.
        if (!viewModel.keyboardEnabledChecker.isEnabled()) {
          viewModel.eventLogger.log(AnalyticsEvent.EnableKeyboardButtonClicked.INSTANCE);
          viewModel.sendAction(OnboardingNavigation.OpenKeyboardSettings.INSTANCE);
        }
        break;

      }

      case 2: {
        LanguageSelectionViewModel viewModel = ((LanguageSelectionFragment) target).getViewModel();
        Object state = viewModel.getViewState();
        LanguageViewState.Content content;
        // Only a Content state is acted on. The Loading state wraps the same content that the
        // coroutine receives.
        if (state instanceof LanguageViewState.Content) {
          content = (LanguageViewState.Content) state;
        } else {
          content = null;
        }
        if (content != null) {
          viewModel.setViewState(new LanguageViewState.Loading(content));
          g_2.n(vo.c_2.B(viewModel), null, 0, new OkButtonCoroutine(viewModel, content, null), 3);
        }
        break;
      }

      case 3: {
        ((WebContentActivity) target).onBackPressed();
        break;
      }

      case 4: {
        ((ElementViewHolder.AddItemViewHolder) target).addCallback.run();
        break;
      }

      case 5: {
        ClipboardViewManager manager = ((ClipboardView) target).viewManager;
        // The manager may be unset, and then the tap is ignored.
        if (manager != null) {
          manager.onActionClick.run();
        }
        break;
      }

      case 6: {
        EmojiImageView emojiImageView = (EmojiImageView) target;
        EmojiClickCallback callback = emojiImageView.clickCallback;
        if (callback != null) {
          callback.onEmojiClicked(emojiImageView, emojiImageView.emoji);
        }
        break;
      }

      case 7: {
        EmojiView emojiView = (EmojiView) target;
        // The view resets itself even when no close listener is set.
        emojiView.reset();
        ServiceHolder listener = emojiView.closeListener;
        if (listener != null) {
          LegacyFontsInputMethodService service = listener.service;
          service.getEventLogger().log(AnalyticsEvent.EmojiKeyboardClosed.INSTANCE);
          // Category goes back to 0 and the service's emoji view is reset before the switch back
          // to the keyboard view.
          service.selectedEmojiCategory = 0;
          service.emojiView.reset();
          service.switchToKeyboardView();
          // A pending click is replayed only after the keyboard view is shown again. The flag is
          // not cleared here.
          if (service.getInputState().hasPendingClick) {
            View pendingView = service.pendingClickView;
            if (pendingView != null) {
              pendingView.callOnClick();
            }
          }
        }
        break;
      }

      case 8: {
        SurveyPromptViewManager manager = ((SurveyPromptView) target).viewManager;
        if (manager != null) {
          // This button answers false. ClickListener2 action 9 answers true for the same view
          // type.
          manager.onPromptAnswered(false);
        }
        break;
      }

      case 9: {
        TalleTorViewManager manager = ((TalleTorView) target).viewManager;
        if (manager != null) {
          manager.onActionClick.run();
        }
        break;
      }

      case 10: {
        ((KeyboardThemesFragment) target).getViewModel().sendAction(KeyboardThemesAction.Close.INSTANCE);
        break;
      }

      // Any id outside 0–10 ends up here. target must be an l_2, and it receives the clicked view.
      default: {
        l_2 callback = (l_2) target;
        callback.invoke(view);
      }
    }
  }

  public ClickListener(Object target, int actionId) {
    this.actionId = actionId;
    this.target = target;
  }

}
