/*
 * Turns a LineSpaceSpan's settings into a StaticLayout; the TextView supplies the paint and, when
 * the span leaves them unset, the text size and width.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * Lays out a LineSpaceSpan's text for a LineSpaceTextView, with the view's paint at the span's
 * size.
 */
public final class LineSpaceHelper {
    private TextView textView;

    public LineSpaceHelper(TextView textView) {
        this.textView = textView;
    }

    /**
     * The text laid out at most maxWidth pixels wide (the view's width when 0 or less), with
     * lineSpacing pixels added between lines.
     */
    public Layout create(CharSequence text, float lineSpacing, int maxWidth, float textSize, Layout.Alignment alignment) {
        // A copy of the view's paint, so changing its size here leaves the view's own text
        // untouched.
        TextPaint paint = new TextPaint(textView.getPaint());
        if (textSize > 0) {
            paint.setTextSize(textSize);
        }
        // Before the view is laid out, its width minus padding can be 0 or negative; the floor of
        // 1 keeps the builder's width positive.
        int width = maxWidth > 0 ? maxWidth : Math.max(textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight(), 1);
        // Spacing is added in pixels with multiplier 1, and include-pad is off so no extra room is
        // added above the first or below the last line.
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(alignment != null ? alignment : Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(lineSpacing, 1f)
                .setIncludePad(false)
                .build();
    }

    /** The view has left its window: nothing is kept for it. */
    public void release() {
    }
}
