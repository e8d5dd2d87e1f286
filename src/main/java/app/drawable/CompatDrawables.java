package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import s2.f_2;

public final class CompatDrawables {
    /**
     * Cleared after the first NoClassDefFoundError, so every later call skips the compat loader.
     * It is volatile so that change is visible to all threads.
     */
    public static volatile boolean useAppCompatResources = true;

    /**
     * Loads a drawable from the given resource context, trying the compat loader first.
     *
     * @param context The context whose package is compared with the resourceContext's when the
     *     compat loader fails.
     * @param resourceContext The context to load the resource from.
     * @param id The resource id of the drawable to load.
     * @param theme The theme to apply when loading the drawable. If null, the theme of the
     *     resourceContext is used.
     * @return The loaded Drawable.
     */
    public static Drawable loadDrawable(Context context,
                                        Context resourceContext,
                                        int id,
                                        Resources.Theme theme) {
        // First try the compat loader, wrapping the context in the theme if one is given
        try {
            if (useAppCompatResources) {
                // The theme wrapper is built only for a non-null theme. A null theme reaches the
                // compat loader as the bare resourceContext.
                return e.a_2.b(theme != null
                        ? new i.c_2(resourceContext, theme)
                        : resourceContext, id);
            }
        } catch (NoClassDefFoundError e) {
            // The compat loader is missing, so it is not tried again
            useAppCompatResources = false;
        } catch (IllegalStateException e) {
            // A failure for a resource of the caller's own package is rethrown. Only a resource
            // from a foreign package gets the direct fallback.
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }

            // The resource belongs to another package, so fall back to loading it directly
            // from the resourceContext
            return q2.a_2.b_2.b(resourceContext, id);
        } catch (Resources.NotFoundException e) {
            // An exception occurred; we'll just allow to fall-through and use 'default'
            // behaviour
        }

        // Otherwise load the drawable from the resourceContext's resources
        if (theme == null) {
            // A null theme is replaced only here, on the direct path, after the compat path was
            // skipped or fell through.
            theme = resourceContext.getTheme();
        }
        return f_2.a_2.a(resourceContext.getResources(), id, theme);
    }
}
