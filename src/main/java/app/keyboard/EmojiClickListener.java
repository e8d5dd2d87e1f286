/*
 * Handles emoji taps: plays key feedback, commits the emoji's Unicode text to the focused editor
 * and tells the service that an emoji keystroke happened.
 */
package app.keyboard;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;

import app.keyboard.font.KeyboardMode;
import com.gardazo.fonts.keyboard.emoji.EmojiImageView;

import com.vanniktech.emoji.emoji.Emoji;
import emojicallbacks.EmojiClickCallback;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiClickListener implements EmojiClickCallback {
  public final LegacyFontsInputMethodService keyboardService;

  public EmojiClickListener(LegacyFontsInputMethodService service) {
    this.keyboardService = service;
  }

  @Override
  public final void onEmojiClick(EmojiImageView view, Emoji emoji) {
    LegacyFontsInputMethodService service = this.keyboardService;
    Intrinsics.checkNotNullParameter(service, "this$0");
    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
    Intrinsics.checkNotNullParameter(emoji, "emoji");
    String unicode = emoji.getUnicode();
    Intrinsics.checkNotNullExpressionValue(unicode, "emoji.unicode");

    Bundle params = new Bundle();
    params.putString("emoji", unicode);
    service.getKeyPressFeedbackManager().playKeyFeedback(0);
    // This can be null when no editor is bound; then nothing is typed, but feedback and
    // handleKeystroke still run.
    InputConnection inputConnection = service.getCurrentInputConnection();
    if (inputConnection != null) {
      // A newCursorPosition of 1 puts the cursor just after the inserted emoji.
      inputConnection.commitText(emoji.getUnicode(), 1);
    }

    service.handleKeystroke(KeyboardMode.EMOJI);
  }
}
