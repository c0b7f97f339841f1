/*
 * getSize and draw both work from the Layout given to setSpanLayout; the constructor values are
 * not used by this class itself but read back through the getters by whoever builds that layout.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.ReplacementSpan;

/**
 * Stands in for its text with a block of that text laid out on its own (at its own size, line
 * spacing, width and alignment). LineSpaceTextView gives it the laid-out block before showing
 * the text; until then it takes no room.
 */
public class LineSpaceSpan extends ReplacementSpan {
    private final CharSequence spanText;
    private final float lineSpacing;
    private final int maxWidth;
    private final float textSize;
    private final Layout.Alignment alignment;
    private Layout spanLayout;

    public LineSpaceSpan(CharSequence spanText, float lineSpacing, int maxWidth, float textSize,
            Layout.Alignment alignment) {
        this.spanText = spanText;
        this.lineSpacing = lineSpacing;
        this.maxWidth = maxWidth;
        this.textSize = textSize;
        this.alignment = alignment;
    }

    public CharSequence getSpanText() {
        return spanText;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public float getTextSize() {
        return textSize;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public void setSpanLayout(Layout spanLayout) {
        this.spanLayout = spanLayout;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Read once into a local so the null check and the use see the same layout.
        Layout layout = spanLayout;
        if (layout == null) {
            return 0;
        }
        if (fm != null) {
            // The block hangs from the line's ascent, so the line grows to hold all of it.
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            fm.ascent = fm.top = pfm.ascent;
            // With a paint ascent of -20 and a 60-pixel layout, descent becomes 40, giving the
            // line exactly 60 pixels.
            fm.descent = fm.bottom = pfm.ascent + layout.getHeight();
        }
        return layout.getWidth();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        Layout layout = spanLayout;
        if (layout == null) {
            return;
        }
        // save and restore undo the translate, so text drawn after the span is not shifted; x and
        // top put the layout's top-left corner at the span's start on the line's top.
        canvas.save();
        canvas.translate(x, top);
        layout.draw(canvas);
        canvas.restore();
    }
}
