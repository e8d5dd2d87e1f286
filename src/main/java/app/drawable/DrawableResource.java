/*
 * Holds one non-null Drawable and hands out copies of it: get builds a fresh instance from its
 * constant state, and initialize prepares the backing bitmap for drawing.
 */
package app.drawable;

import cache.t_2;
import cache.w_2;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * Resource that wraps a {@link Drawable}.
 */
public abstract class DrawableResource<T extends Drawable> implements w_2, t_2 {
  public final T drawable;

  public DrawableResource(T drawable) {
    this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
  }

  @Override
  public final Object get() {
    Drawable.ConstantState constantState = drawable.getConstantState();
    if (constantState == null) {
      // Without a constant state, the single stored instance is returned to every caller and is
      // shared by them.
      return drawable;
    } else {
      // Each call gives a new Drawable that shares the stored one's constant state.
      return constantState.newDrawable();
    }
  }

  @Override
  public void initialize() {
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
    } else if (drawable instanceof la.c_2) {
      ((la.c_2) drawable).b().prepareToDraw();
    }
  }
}
