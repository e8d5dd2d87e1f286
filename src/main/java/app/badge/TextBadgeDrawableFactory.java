/*
 * Badge factory that forwards its int values, flag and child factories to BadgeDrawableFactory and
 * builds a new TextBadgeDrawable from the inherited text each time a drawable is requested.
 */
package app.badge;

import android.content.Context;
import android.graphics.drawable.Drawable;

import badges.BadgeDrawableFactory;

public final class TextBadgeDrawableFactory extends BadgeDrawableFactory {
    public TextBadgeDrawableFactory(int[] values, boolean flag, BadgeDrawableFactory... children) {
        super(values, flag, children);
    }

    public TextBadgeDrawableFactory(int value, boolean flag, BadgeDrawableFactory... children) {
        super(new int[]{value}, flag, children);
    }

    @Override public final Drawable createDrawable(Context context) {
        return new TextBadgeDrawable(text);
    }
}
