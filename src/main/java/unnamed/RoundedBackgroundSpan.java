/*
 * Draws a text range as a pill: a rounded rectangle filled with one color or a two-color gradient,
 * the text centred inside, and an optional outline. getSize reports the width including padding,
 * stroke and margins. When it is given font metrics, it also replaces them with the padded text
 * bounds and stores that height. draw then uses the stored height to inset the rectangle
 * vertically within the line.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoundedBackgroundSpan extends ReplacementSpan implements Serializable {
    private int bgColor;
    private int textColor;
    private int bgColorEnd;
    private int textSize;
    private float radius;
    private boolean isTypeFaceBold;
    private boolean isTypeFaceItalic;
    private float paddingHorizontal;
    private float paddingVertical;
    private float marginLeft;
    private float marginRight;
    /**
     * Refreshed after a non-zero textSize is applied, so draw's baseline uses the span's own size.
     */
    private Paint.FontMetricsInt fontMetrics;
    private float strokeWidth;
    private int strokeColor;
    /**
     * Written by getSize and read by draw. It stays 0 until getSize runs with non-null font
     * metrics.
     */
    private int height;
    private final Paint mPaint;

    /** A span like this one, to style another range (one span object marks one range only). */
    public RoundedBackgroundSpan copy() {
        return new RoundedBackgroundSpan(bgColor, textColor, bgColorEnd, textSize, strokeColor, strokeWidth, radius,
                paddingHorizontal, paddingVertical, marginLeft, marginRight, isTypeFaceBold, isTypeFaceItalic);
    }

    public RoundedBackgroundSpan(
            int bgColor, int textColor, int bgColorEnd, int textSize,
            int strokeColor, float strokeWidth, float radius,
            float paddingHorizontal, float paddingVertical, float marginLeft,
            float marginRight, boolean isTypeFaceBold, boolean isTypeFaceItalic) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.bgColorEnd = bgColorEnd;
        this.textSize = textSize;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.radius = radius;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.isTypeFaceBold = isTypeFaceBold;
        this.isTypeFaceItalic = isTypeFaceItalic;
        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fontMetrics = this.mPaint.getFontMetricsInt();
        if (this.textSize != 0) {
            this.mPaint.setTextSize(this.textSize);
            this.fontMetrics = this.mPaint.getFontMetricsInt();
        }
    }

    @Override
    public void draw(
            Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint) {
        int color = this.mPaint.getColor();
        float left = x + this.marginLeft;
        float contentWidth = this.mPaint.measureText(text, start, end) + this.marginLeft;
        float right = x + (contentWidth + this.paddingHorizontal * 2);
        int inset = Math.abs(bottom - top - this.height) / 2;
        int rectBottom = bottom - inset;
        int rectTop = top + inset;
        // A bgColorEnd of 0 means a solid bgColor fill. Otherwise the gradient runs from the
        // canvas origin to (right, rectBottom).
        if (this.bgColorEnd != 0) {
            this.mPaint.setShader(new LinearGradient(0.0f, 0.0f, right, rectBottom, new int[] { this.bgColor, this.bgColorEnd }, (float[]) null, Shader.TileMode.CLAMP));
        } else {
            this.mPaint.setColor(this.bgColor);
        }
        canvas.drawRoundRect(new RectF(left, rectTop, right, rectBottom), this.radius, this.radius, this.mPaint);
        // Clearing the shader keeps the gradient from tinting the glyphs.
        this.mPaint.setColor(this.textColor);
        this.mPaint.setShader(null);
        this.mPaint.setFakeBoldText(this.isTypeFaceBold);
        if (this.isTypeFaceItalic) {
            this.mPaint.setTextSkewX(-0.25f);
        }
        // baseline that centres the text vertically inside the background rect
        int baseline = y - ((y + this.fontMetrics.descent + y + this.fontMetrics.ascent) / 2 - (rectBottom + rectTop) / 2);
        Intrinsics.checkNotNull(text);
        float textX = x + this.paddingHorizontal;
        canvas.drawText(text, start, end, this.marginLeft + textX, baseline, this.mPaint);
        this.mPaint.setColor(color);
        // The outline needs both a non-zero strokeColor and a positive strokeWidth. It is drawn
        // with the caller's paint, inset by half the stroke so the stroke's outer edge meets the
        // filled rectangle.
        if ((this.strokeColor != 0) && this.strokeWidth > 0.0f) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(this.strokeColor);
            paint.setStrokeWidth(this.strokeWidth);
            canvas.drawRoundRect(new RectF(left + (this.strokeWidth / 2), rectTop + (this.strokeWidth / 2), right - (this.strokeWidth / 2), rectBottom - (this.strokeWidth / 2)), this.radius, this.radius, paint);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        if (fontMetricsInt != null) {
            Rect rect = new Rect();
            this.mPaint.getTextBounds(text != null ? text.toString() : null, start, end, rect);
            int top = (int) ((rect.top - this.paddingVertical) - this.strokeWidth);
            int bottom = (int) (rect.bottom + this.paddingVertical + this.strokeWidth);
            this.height = bottom - top;
            fontMetricsInt.ascent = top;
            fontMetricsInt.top = top;
            fontMetricsInt.bottom = bottom;
            fontMetricsInt.descent = bottom;
        }
        return (int) (this.mPaint.measureText(text, start, end) + (this.paddingHorizontal * 2) + (this.strokeWidth * 2) + (this.marginLeft + this.marginRight));
    }

    /**
     * Each set bit in defaultsMask replaces its argument with a default. Bit 64 gives a radius of
     * DensityUtils.dpToPx(2), bit 128 gives paddingHorizontal 4, and bits 512 and 1024 give
     * margins of 3. bgColor and textColor have no default bit.
     */
    public RoundedBackgroundSpan(
            int bgColor,
            int textColor,
            int bgColorEnd,
            int textSize,
            int strokeColor,
            float strokeWidth,
            float radius,
            float paddingHorizontal,
            float paddingVertical,
            float marginLeft,
            float marginRight,
            boolean isTypeFaceBold,
            boolean isTypeFaceItalic,
            int defaultsMask,
            DefaultConstructorMarker marker) {
        this(bgColor, textColor, (defaultsMask & 4) != 0 ? 0 : bgColorEnd, (defaultsMask & 8) != 0 ? 0 : textSize, (defaultsMask & 16) != 0 ? 0 : strokeColor, (defaultsMask & 32) != 0 ? 0.0f : strokeWidth, (defaultsMask & 64) != 0 ? DensityUtils.dpToPx(2) : radius, (defaultsMask & 128) != 0 ? 4.0f : paddingHorizontal, (defaultsMask & 256) != 0 ? 0.0f : paddingVertical, (defaultsMask & 512) != 0 ? 3.0f : marginLeft, (defaultsMask & 1024) != 0 ? 3.0f : marginRight, (defaultsMask & 2048) != 0 ? false : isTypeFaceBold, (defaultsMask & 4096) != 0 ? false : isTypeFaceItalic);
    }
}
