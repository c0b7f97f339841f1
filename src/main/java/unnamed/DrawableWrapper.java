/*
 * Drawable that forwards drawing, alpha, color filter and opacity to a replaceable inner drawable.
 * Drawing is skipped for a bitmap drawable whose bitmap is missing or recycled. With no inner
 * drawable, draw and the setters do nothing and opacity is -2 (PixelFormat.TRANSLUCENT).
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableWrapper extends Drawable {
    /**
     * May be null; setWrapped replaces it without requesting a redraw.
     */
    public Drawable wrapped;

    public final void setWrapped(Drawable drawable) {
        this.wrapped = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        BitmapDrawable bd;
        Bitmap bitmap;
        // Throws on a null canvas before anything is drawn.
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Drawable drawable = this.wrapped;
        if (drawable instanceof BitmapDrawable) {
            if (drawable instanceof BitmapDrawable) {
                bd = (BitmapDrawable) drawable;
            } else {
                bd = null;
            }
            if (bd != null) {
                bitmap = bd.getBitmap();
            } else {
                bitmap = null;
            }
            // A recycled bitmap must not be drawn
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
        }
        // Reached by non-bitmap drawables and by bitmap drawables whose bitmap is live.
        Drawable drawable2 = this.wrapped;
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
    }

    @Override
    public int getOpacity() {
        Drawable drawable = this.wrapped;
        return drawable == null ? -2 : drawable.getOpacity();
    }

    @Override
    public void setAlpha(int alpha) {
        Drawable drawable = this.wrapped;
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        Drawable drawable = this.wrapped;
        if (drawable != null) {
            drawable.setColorFilter(cf);
        }
    }
}
