/*
 * Turns a source that is already a Drawable into a SimpleDrawableResource: b accepts any source,
 * and a casts the source and wraps it.
 */
package app.drawable;

import cache.w_2;

import android.graphics.drawable.Drawable;

import java.io.IOException;

import y9.g_2;
import y9.i_2;

/**
 * Decodes Drawable objects.
 */
public final class DrawableDecoder implements i_2 {

  @Override
  public boolean b(Object source, g_2 options) throws IOException {
    return true;
  }

  @Override
  public w_2 a(Object source, int width, int height, g_2 options) throws IOException {
    Drawable drawable = (Drawable) source;
    // A null source gives null, and the width, height and options are not used.
    return drawable != null ? new SimpleDrawableResource(drawable) : null;
  }
}
