/*
 * Concrete resource for any Drawable type that reports the drawable's runtime class and an
 * estimated size; releasing it does nothing.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

/**
 * Wraps a {@link Drawable} without pooling it.
 */
public final class SimpleDrawableResource extends DrawableResource<Drawable> {

  public SimpleDrawableResource(Drawable drawable) {
    super(drawable);
  }

  @Override
  public Class<Drawable> b() {
    return (Class<Drawable>) drawable.getClass();
  }

  @Override
  public int getSize() {
    // Assumes 4 bytes per pixel, so a 10×20 drawable gives 800; any product below 1, such as from
    // a negative width, becomes 1.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public void a() {
    // Do nothing.
  }
}
