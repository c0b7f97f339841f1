/*
 * Adds line-spacing support for embedded spans on top of the font text view. setSpanStringBuilder
 * finds every LineSpaceSpan in the given text and gives each one with non-empty text a layout
 * built by the shared LineSpaceHelper. It then shows the whole builder. The helper is tied to this
 * view and is released when the view leaves the window. Null text passed to setText is dropped
 * instead of clearing the view.
 */
package com.zendador.max.widget.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.widget.TextView;

import com.zendador.max.agfont.proxy.FontAppcompatTextView;

import unnamed.LineSpaceHelper;
import unnamed.LineSpaceSpan;

/**
 * Description: an advanced text view, in order to adjust the line spacing
 */
public final class LineSpaceTextView extends FontAppcompatTextView {

    public LineSpaceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineSpaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final SparseIntArray lineSpaceMap = new SparseIntArray();
    
    /**
     * The helper is created after the superclass constructor, so it does not exist during that
     * constructor's setText calls.
     */
    public final LineSpaceHelper spanCreator = new LineSpaceHelper(this);
    
    static {
        lineSpaceMap.put(12, 6);
        lineSpaceMap.put(13, 6);
    }
    
    /**
     * Ignores null text.
     *
     * @param text input text
     * @param suffixArg BufferType
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType suffixArg) {
        // Because null is dropped, setText(null) keeps the current text rather than emptying it.
        if (text != null) {
            super.setText(text, suffixArg);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The helper is released each time the view detaches, and the same helper instance stays
        // in the field for later use.
        spanCreator.release();
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // Drawable invalidations only refresh the outline. Scheduling requests below are ignored,
        // so frames from animated drawables are never queued by this view.
        invalidateOutline();
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    public final void setSpanStringBuilder(SpannableStringBuilder spanStringBuilder) {
        int end = spanStringBuilder.length();
        LineSpaceSpan[] spots = spanStringBuilder.getSpans(0, end, LineSpaceSpan.class);
        for (LineSpaceSpan span : spots) {
            // Spans whose text is empty are skipped and keep any layout they already had.
            if (!TextUtils.isEmpty(span.getSpanText())) {
                span.setSpanLayout(spanCreator.create(span.getSpanText(),
                    span.getLineSpacing(),
                    span.getMaxWidth(),
                    span.getTextSize(),
                    span.getAlignment())
                );
            }
        }

        this.setText(spanStringBuilder);
    }

}
