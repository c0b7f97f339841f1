/*
 * Sizes and draws its drawable so that the drawable's middle lines up with the middle of the
 * text's ascent-to-descent span. getSize widens the line metrics around that middle, and draw
 * shifts the canvas to the same spot.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span drawn centred on the line's text instead of sitting on its baseline.
 */
public class VerticallyCenteredImageSpan extends ImageSpan {

    public VerticallyCenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width returned is bounds.right, so the drawable's bounds must be set before the span
        // is measured.
        Rect bounds = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
            // ascent is negative, so the centre sits above the baseline. With ascent -28 and
            // descent 8 the centre is -10, and a drawable 40 high then gets ascent -30 and descent
            // 10.
            int textCenter = (textMetrics.descent + textMetrics.ascent) / 2;
            fm.ascent = textCenter - bounds.height() / 2;
            fm.descent = fm.ascent + bounds.height();
            // top and bottom take the larger of the image's extent and the text's own, so neither
            // is cut off.
            fm.top = Math.min(fm.ascent, textMetrics.top);
            fm.bottom = Math.max(fm.descent, textMetrics.bottom);
        }
        return bounds.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
        // y is the baseline. With y 100, the same centre of -10 and a height of 40, the drawable's
        // top goes to 70, so it spans 70 to 110 and is centred at 90.
        int transY = y + (textMetrics.descent + textMetrics.ascent) / 2 - drawable.getBounds().height() / 2;
        // save and restore keep the translation from affecting later drawing on the canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
