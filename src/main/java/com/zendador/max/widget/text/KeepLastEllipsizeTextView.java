package com.zendador.max.widget.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zendador.max.agfont.proxy.FontAppcompatTextView;

/**
 * When text is ellipsized, rebuilds it as a prefix, "..." and the original last character, so the
 * final character stays visible.
 */
public final class KeepLastEllipsizeTextView extends FontAppcompatTextView {

    public KeepLastEllipsizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeepLastEllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getLineCount() == 0 || getLayout() == null || getLayout().getEllipsisCount(getLineCount() - 1) == 0) {
            return;
        }

        // Kept as a CharSequence, so spans such as an image in front of the text stay.
        CharSequence text = getText();
        if (text.length() == 0) {
            return;
        }

        String lastChar = text.subSequence(text.length() - 1, text.length()).toString();
        // A text this view has already rebuilt is cut again from its kept prefix, so the dots
        // don't stack.
        if (text.toString().endsWith("..." + lastChar)) {
            text = text.subSequence(0, text.length() - 3 - lastChar.length());
        }

        // The lines before the last stay as laid out; the last line must fit in the width inside
        // the padding.
        int lastLineStart = getLayout().getLineStart(getLineCount() - 1);
        int realMaxWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Drops one trailing character at a time until the result fits; it may end as just "..."
        // plus the last character on the last line.
        while (text.length() > lastLineStart && getPaint().measureText(text.subSequence(lastLineStart, text.length()) + "..." + lastChar) > realMaxWidth) {
            text = text.subSequence(0, text.length() - 1);
        }

        // Calling setText inside onMeasure requests a new layout and measure pass, so the same
        // text is not set again.
        CharSequence shortened = TextUtils.concat(text, "...", lastChar);
        if (!shortened.toString().contentEquals(getText())) {
            setText(shortened);
        }
    }
}
