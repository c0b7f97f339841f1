/*
 * An image span that adds fixed horizontal margins around its drawable and centres it on the text
 * line. getSize reports the width including both margins and, when given metrics, sets the line's
 * font metrics to fit the image. draw shifts the drawable right by the left margin and moves it
 * vertically to the line's centre.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class PaddedImageSpan extends ImageSpan {
    public final int leftMargin;
    public final int rightMargin;

    public PaddedImageSpan(Drawable drawable, int leftMargin, int rightMargin) {
        super(drawable);
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    public void draw(Canvas canvas,
                     CharSequence text,
                     int start,
                     int end,
                     float x,
                     int top,
                     int y,
                     int bottom,
                     Paint paint) {
        Drawable b = getDrawable();
        // Example: baseline y 100, ascent -30 and descent 10 give a line centre of (10 + 200 - 30)
        // / 2 = 90, so a drawable 40 high starts at 90 - 20 = 70.
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        PaddedImageSpan span = this;
        // Only the left margin moves the drawing; the right margin appears as extra width from
        // getSize.
        x += (float) span.leftMargin;
        // Vertically centre the drawable on the text line
        y = (fm.descent + y + y + fm.ascent) / 2 - b.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x, y);
        b.draw(canvas);
        canvas.restore();
    }

    public int getSize(Paint paint,
                       CharSequence text,
                       int start,
                       int end,
                       Paint.FontMetricsInt fm) {

        PaddedImageSpan span = this;
        try {
            Rect rect = span.getDrawable().getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                int textHeight = fontMetrics.bottom - fontMetrics.top;
                int imageHeight = rect.bottom - rect.top;
                // The metrics make the line exactly as tall as the image, raised by a quarter of
                // the text height. For example, text 40 and image 60 give ascent -(30 + 10) = -40
                // and descent 30 - 10 = 20.
                int offset = imageHeight / 2 - textHeight / 4;
                fm.top = fm.ascent = -(imageHeight / 2 + textHeight / 4);
                fm.descent = offset;
                fm.bottom = offset;
            }

            return span.leftMargin + rect.right + span.rightMargin;
        } catch (Exception e) {
            // If any step above throws, the width falls back to ImageSpan's own measurement plus
            // both margins.
            return span.leftMargin + super.getSize(paint, text, start, end, fm) + span.rightMargin;
        }
    }
}
