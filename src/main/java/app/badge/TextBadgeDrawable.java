/*
 * Drawable that paints a short white text badge scaled to its bounds; on the first draw after the
 * emoji processor leaves load state 0 it runs the text through the processor once, and if the
 * result carries an emoji span it keeps the first one and draws through it instead of plain text.
 */
package app.badge;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextPaint;

import emoji.EmojiProcessor;
import emoji.EmojiSpan;

public final class TextBadgeDrawable extends Drawable {
  public CharSequence text;

  public final TextPaint paint = new TextPaint();

  public EmojiSpan emojiSpan;
  public boolean spanResolved;

  public TextBadgeDrawable(String text) {
    this.text = text;
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.WHITE);
    paint.setAntiAlias(true);
  }

  @Override public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    // Text size is 80% of the bounds height and the baseline sits 22.5% of the height above the
    // bottom; for bounds top 0, bottom 100 this gives size 80 and y = round(77.5) = 78.
    paint.setTextSize(bounds.height() * 0.8f);
    int y = Math.round(bounds.bottom - 0.225f * bounds.height());

    // Resolve the emoji span only once, after the load state has left 0
    if (!spanResolved
        && EmojiProcessor.getInstance().getLoadState() != 0) {
      spanResolved = true;

      // In load state 2 the flag is still set but the text stays unprocessed and emojiSpan stays
      // null, so every later draw uses drawText.
      if (EmojiProcessor.getInstance().getLoadState() != 2) {
        CharSequence charSequence = EmojiProcessor.getInstance().process(text);
        text = charSequence;

        if (charSequence instanceof Spanned) {
          Spanned spanned = (Spanned) charSequence;
          EmojiSpan[] spans = spanned.getSpans(0, charSequence.length(), EmojiSpan.class);

          if (spans.length > 0) {
            emojiSpan = spans[0];
          }
        }
      }
    }

    if (emojiSpan == null) {
      canvas.drawText(text, 0, text.length(), bounds.left, y, paint);
    } else {
      emojiSpan.getSize(paint, text, 0, text.length(), paint.getFontMetricsInt());
      emojiSpan.draw(
          canvas, text, 0, text.length(), bounds.left, bounds.top, y, bounds.bottom, paint);
    }
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.UNKNOWN;
  }
}
