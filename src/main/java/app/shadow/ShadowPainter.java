/*
 * Holds the paints and path used for shadow drawing: setShadowColor derives spot, ambient and key
 * colour values from one base colour using the fixed alphas 68, 20 and 0 and applies only the spot
 * value to mSpotPaint, while the ambient and key paints are dithered fill paints.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import graphics.ColorUtils;

public final class ShadowPainter {
  private static final int SPOT_ALPHA = 68;
  private static final int AMBIENT_ALPHA = 20;

  private static final int KEY_SHADOW_ALPHA = 0;

  public static final float[] shadowPositions = {0.0F, 0.5F, 1.0F};
  public static final int[] shadowColors = new int[3];

  public static final float[] keyShadowPositions = {0.0F, 0.0F, 0.5F, 1.0F};
  public static final int[] keyShadowColors = new int[4];

  public final Path mShadowPath;
  public final Paint mSpotPaint;
  public final Paint mAmbientPaint;
  public final Paint mKeyPaint;
  public int mSpotAlpha;
  public int mAmbientAlpha;
  public int mKeyAlpha;

  public Paint mClearPaint;

  public ShadowPainter() {
    mShadowPath = new Path();
    mSpotPaint = new Paint();
    // Must run after mSpotPaint is created, because setShadowColor writes to it; the starting base
    // colour is black.
    setShadowColor(Color.BLACK);
    mClearPaint = new Paint();
    mClearPaint.setColor(0x00000000);
    mAmbientPaint = new Paint(Paint.DITHER_FLAG);
    mAmbientPaint.setStyle(Paint.Style.FILL);
    mKeyPaint = new Paint(mAmbientPaint);
  }

  public void setShadowColor(int shadowColor) {
    mSpotAlpha = ColorUtils.withAlpha(shadowColor, SPOT_ALPHA);
    mAmbientAlpha = ColorUtils.withAlpha(shadowColor, AMBIENT_ALPHA);
    mKeyAlpha = ColorUtils.withAlpha(shadowColor, KEY_SHADOW_ALPHA);

    mSpotPaint.setColor(mSpotAlpha);
  }

}
