/*
 * A ReplacementSpan that takes width pixels in the line and, once a drawable is set, draws it
 * scaled into a width-by-height box. getSize enlarges the line's font metrics so the box fits
 * around the text's vertical centre, and draw places the box on that same centre, so the two
 * methods must stay in step. The source, tag and scale type are only carried for the code that
 * loads the image. setDrawable does not itself trigger a redraw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.widget.ImageView;

/**
 * A network image in a text: width by height pixels, centred on the line. RichTextView loads its
 * source (a URL) through SpanHelper and sets the drawable; until then the span keeps its place
 * empty.
 */
public class RichSpan extends ReplacementSpan {
    private final String source;
    private final Object tag;
    private final int width;
    private final int height;
    private final ImageView.ScaleType scaleType;
    private Drawable drawable;

    public RichSpan(String source, Object tag, int width, int height, ImageView.ScaleType scaleType) {
        this.source = source;
        this.tag = tag;
        this.width = width;
        this.height = height;
        this.scaleType = scaleType;
    }

    public String getSource() {
        return source;
    }

    public Object getTag() {
        return tag;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is null when only the width is asked for; the line metrics are then left unchanged.
        if (fm != null) {
            Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
            // Ascent is negative and descent positive from the baseline, so their mean is the
            // text's middle. For example, ascent -30 and descent 10 give a centre of -10. A
            // 60-pixel image then needs -10-30 = -40, so ascent becomes -40 and descent becomes
            // max(10, -40+60) = 20.
            int textCenter = (textMetrics.descent + textMetrics.ascent) / 2;
            fm.ascent = Math.min(textMetrics.ascent, textCenter - height / 2);
            fm.descent = Math.max(textMetrics.descent, fm.ascent + height);
            // Top and bottom never fall inside the new ascent and descent, so the line covers both
            // the image and the font's extremes.
            fm.top = Math.min(fm.ascent, textMetrics.top);
            fm.bottom = Math.max(fm.descent, textMetrics.bottom);
        }
        // The width is fixed and does not depend on the characters the span replaces.
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Until the image arrives nothing is drawn, but getSize has already reserved its space, so
        // the text does not shift when it appears.
        if (drawable == null) {
            return;
        }
        Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
        // Uses the same centre as getSize: baseline plus the text centre, minus half the height.
        // With y 100, centre -10 and height 60, the image spans 60 to 120.
        int transY = y + (textMetrics.descent + textMetrics.ascent) / 2 - height / 2;
        // save and restore keep the translation from affecting later drawing on the shared canvas.
        canvas.save();
        canvas.translate(x, transY);
        // Bounds are reset on every draw, so the drawable always fills width by height whatever
        // its intrinsic size; scaleType is not applied here.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        canvas.restore();
    }
}
