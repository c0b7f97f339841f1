/*
 * Draws a Drawable inline in text as a ReplacementSpan. The constructor sets a fixed width and
 * height, and may load a resource drawable whose aspect ratio can rescale that width. getSize
 * calls updateBounds and then widens the line's font metrics so the image fits. draw then moves
 * the canvas to the image's top-left corner, draws, and moves it back. Space is reserved even
 * while no drawable has been set, but nothing is painted until setDrawable supplies one.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class DrawableSpan extends ReplacementSpan {
    static {
        new Companion((DefaultConstructorMarker) null);
    }

    public boolean adjustWidth;
    public int alignment;
    /**
     * Set from outside through setDrawable; while non-null, its bounds replace width and height in
     * updateBounds.
     */
    public Drawable drawable;
    public final Paint.FontMetricsInt fontMetrics;
    public int height;
    /**
     * Loaded in the constructor from a non-zero resource id; it is used only to compute the aspect
     * ratio for width adjustment and is never drawn.
     */
    public Drawable resourceDrawable;
    public String source;
    public int width;
    public ConfigSetter overlay;

    public DrawableSpan() {
        this.alignment = 2;
        this.fontMetrics = new Paint.FontMetricsInt();
    }

    public final ConfigSetter getOverlay() {
        return this.overlay;
    }

    public final boolean isAdjustWidth() {
        return this.adjustWidth;
    }

    public final int getHeight() {
        return this.height;
    }

    // 0 = bottom, 1 = top, 2 = centered between ascent and descent
    public final int calculateVerticalOffset(Paint.FontMetricsInt fontMetricsInt) {
        int i = this.alignment;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return -getHeight();
                }
                return fontMetricsInt.ascent + (fontMetricsInt.descent - fontMetricsInt.ascent - getHeight()) / 2;
            }
            return -getHeight();
        }
        return fontMetricsInt.descent - getHeight();
    }

    public final int getWidth() {
        return this.width;
    }

    public final String getSource() {
        return this.source;
    }

    public final void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * If a drawable is set, its bounds decide the size. If not, and adjustWidth is on, the width
     * is scaled to the resource drawable's aspect ratio at the current height. For example, height
     * 40 with resource bounds 100x50 gives 40 * 100 / 50 = 80. Empty resource bounds (height 0)
     * leave width unchanged.
     */
    public final void updateBounds() {
        Rect bounds;
        Integer i;
        if (this.drawable != null) {
            Drawable drawable = this.drawable;
            Integer i2 = null;
            if (drawable == null) {
                bounds = null;
            } else {
                bounds = drawable.getBounds();
            }
            if (bounds == null) {
                i = null;
            } else {
                i = Integer.valueOf(bounds.width());
            }
            this.width = i == null ? this.width : i.intValue();
            if (bounds != null) {
                i2 = Integer.valueOf(bounds.height());
            }
            this.height = i2 == null ? this.height : i2.intValue();
            return;
        }
        Drawable drawable2 = this.resourceDrawable;
        if (drawable2 != null) {
            Rect bounds2 = drawable2 == null ? null : drawable2.getBounds();
            int height = bounds2 == null ? 0 : bounds2.height();
            int width = bounds2 == null ? 0 : bounds2.width();
            if (isAdjustWidth() && height > 0) {
                this.width = (int) (((getHeight() * 1.0d) * width) / height);
            }
        }
    }

    @Override // android.text.style.ReplacementSpan
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.getFontMetricsInt(this.fontMetrics);
        // y is the baseline and x the start, so the canvas origin becomes the drawable's
        // top-left corner.
        int calculateVerticalOffset = calculateVerticalOffset(this.fontMetrics) + y;
        // The canvas is shifted back afterwards so later drawing on the same canvas is not offset.
        canvas.translate(x, calculateVerticalOffset);
        Drawable drawable = this.drawable;
        if (drawable != null) {
            drawable.draw(canvas);
        }
        canvas.translate(-x, -calculateVerticalOffset);
    }

    @Override // android.text.style.ReplacementSpan
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Bounds are refreshed first so the reported width matches a drawable set after
        // construction.
        updateBounds();
        if (fontMetricsInt == null) {
            return getWidth();
        }
        int calculateVerticalOffset = calculateVerticalOffset(fontMetricsInt);
        int height = getHeight() + calculateVerticalOffset;
        // Only ever enlarges the metrics. For example, alignment 0 with descent 5 and height 30
        // gives offset -25; an ascent of -20 grows to -25, and the bottom edge -25 + 30 = 5 leaves
        // descent as it is.
        if (calculateVerticalOffset < fontMetricsInt.ascent) {
            fontMetricsInt.ascent = calculateVerticalOffset;
        }
        if (calculateVerticalOffset < fontMetricsInt.top) {
            fontMetricsInt.top = calculateVerticalOffset;
        }
        if (height > fontMetricsInt.descent) {
            fontMetricsInt.descent = height;
        }
        if (height > fontMetricsInt.bottom) {
            fontMetricsInt.bottom = height;
        }
        return getWidth();
    }

    /**
     * Each set bit in the mask replaces an argument with its default: 8 means no resource, 16
     * means adjustWidth true, 32 means alignment 2, and 64 means no overlay.
     */
    public DrawableSpan(String str, int i, int i2, int i3, boolean z, int i4, ConfigSetter configSetter, int i5, DefaultConstructorMarker constructorMarker) {
        this(str, i, i2, (i5 & 8) != 0 ? 0 : i3, (i5 & 16) != 0 ? true : z, (i5 & 32) != 0 ? 2 : i4, (i5 & 64) != 0 ? null : configSetter);
    }

    /**
     * Height must be positive or an IllegalStateException is thrown; width is not checked. The
     * resource drawable is loaded through the application context, and updateBounds runs last so
     * adjustWidth can take effect at once.
     */
    public DrawableSpan(String str, int i, int i2, @DrawableRes int i3, boolean z, int i4, ConfigSetter configSetter) {
        this();
        this.source = str;
        this.width = i;
        boolean heightValid = true;
        if (i2 <= 0) {
            heightValid = false;
        }
        if (heightValid) {
            this.height = i2;
            if (i3 != 0) {
                this.resourceDrawable = ContextCompat.getDrawable(AppContext.getApplication2(), i3);
            }
            this.adjustWidth = z;
            this.alignment = i4;
            this.overlay = configSetter;
            updateBounds();
            return;
        }
        throw new IllegalStateException("Check failed.".toString());
    }

    public DrawableSpan(String str, int i, int i2, @DrawableRes int i3) {
        // Mask 112 is 16 | 32 | 64, so the false, 0 and null passed here are replaced: adjustWidth
        // becomes true, alignment 2, overlay null.
        this(str, i, i2, i3, false, 0, null, 112, null);
    }

    public DrawableSpan(String str, int i, int i2, @DrawableRes int i3, boolean z, int i4) {
        // Mask 64 defaults only the overlay; adjustWidth and alignment keep the caller's values.
        this(str, i, i2, i3, z, i4, null, 64, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
