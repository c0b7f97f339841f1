package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableCompatHelper {
    public static volatile boolean appCompatEnabled = true;

    public static Drawable getDrawable(Context context, @DrawableRes int i, @Nullable Resources.Theme theme) {
        return getDrawableInternal(context, context, i, theme);
    }

    public static Drawable getDrawableWithContext(Context context, Context context2, @DrawableRes int i) {
        return getDrawableInternal(context, context2, i, null);
    }

    /**
     * The first context is used only for its package name, and the second one loads the drawable.
     */
    public static Drawable getDrawableInternal(Context context, Context context2, @DrawableRes int i, @Nullable Resources.Theme theme) {
        try {
            // The flag is static and volatile, so once one call clears it, every later call on any
            // thread skips AppCompat.
            if (appCompatEnabled) {
                return getDrawableFromAppCompat(context2, i, theme);
            }
        } catch (NoClassDefFoundError unused) {
            // AppCompat is not available: stop trying it
            appCompatEnabled = false;
        } catch (IllegalStateException e) {
            // From the same package the exception is rethrown. From another package it falls back
            // to ContextCompat, which ignores the theme argument.
            if (context.getPackageName().equals(context2.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(context2, i);
        } catch (Resources.NotFoundException e2) {
            // fall back to the plain resources below
        }
        // Reached when AppCompat is disabled, missing, or reports the resource as not found.
        // Without an explicit theme, the loading context's own theme is used.
        return getDrawableFromResources(context2, i, theme != null ? theme : context2.getTheme());
    }

    public static Drawable getDrawableFromResources(Context context, @DrawableRes int i, @Nullable Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), i, theme);
    }

    /**
     * Wrapping the context in a ContextThemeWrapper makes AppCompat resolve theme attributes
     * against the given theme rather than the context's own theme.
     */
    public static Drawable getDrawableFromAppCompat(Context context, @DrawableRes int i, @Nullable Resources.Theme theme) {
        if (theme != null) {
            context = new ContextThemeWrapper(context, theme);
        }
        return AppCompatResources.getDrawable(context, i);
    }
}
