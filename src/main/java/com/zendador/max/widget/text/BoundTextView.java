/*
 * Centers text and shows one inline icon, before or after it, taken from custom attributes. The
 * constructor reads the icons, their spacing and their size. It then adds a one-space placeholder
 * to the text the superclass constructor already set and covers that space with a PaddedImageSpan.
 * The icon flows with the text instead of sitting at the view's edge.
 */
package com.zendador.max.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;

import com.zendador.max.agfont.proxy.FontAppcompatTextView;

import unnamed.DragSeeMoreStyleable;
import unnamed.PaddedImageSpan;

public final class BoundTextView extends FontAppcompatTextView {

    public BoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setGravity(Gravity.CENTER);

        TypedArray typedArray =
            context.obtainStyledAttributes(attrs, DragSeeMoreStyleable.boundTextViewStyleable);
        Drawable startDrawable = typedArray.getDrawable(DragSeeMoreStyleable.drawableStart);
        Drawable endDrawable = typedArray.getDrawable(DragSeeMoreStyleable.drawableEnd);

        float padding = typedArray.getDimension(DragSeeMoreStyleable.drawableSpacing, 0);
        float iconSize = typedArray.getDimension(DragSeeMoreStyleable.drawableSize, 0);

        typedArray.recycle();

        int startPadding = 0;
        int endPadding = 0;
        Drawable targetDrawable = null;
        SpannableString spannableString = null;

        // The start icon wins when both are set, and the end icon is then ignored. A text of "Go"
        // becomes " Go" with the span on 0..1, or "Go " with the span on 2..3 for an end icon.
        if (startDrawable != null) {
            spannableString = new SpannableString(" " + getText());
            // The spacing is truncated to whole pixels, and any negative value becomes zero.
            startPadding = (padding > 0) ? (int) padding : 0;
            targetDrawable = startDrawable;
        } else if (endDrawable != null) {
            spannableString = new SpannableString(getText() + " ");
            endPadding = (padding > 0) ? (int) padding : 0;
            targetDrawable = endDrawable;
        }

        if (targetDrawable != null) {
            // A size of zero keeps the drawable's intrinsic size; any other size makes the bounds
            // a square of that many pixels.
            targetDrawable.setBounds(0, 0,
                iconSize == 0 ? targetDrawable.getIntrinsicWidth() : (int) iconSize,
                iconSize == 0 ? targetDrawable.getIntrinsicHeight() : (int) iconSize);
            spannableString.setSpan(new PaddedImageSpan(
                    targetDrawable, endPadding, startPadding), (startDrawable == null) ? getText().length() : 0,
                (startDrawable != null) ? 1 : getText().length() + 1, 1);
            setText(spannableString);
        }
    }
}
