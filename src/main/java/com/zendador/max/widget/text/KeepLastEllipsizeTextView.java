package com.zendador.max.widget.text;

import android.annotation.SuppressLint;
import android.content.Context;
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

        String text = getText().toString();
        if (text.length() == 0) {
            return;
        }

        String lastChar = text.substring(text.length() - 1, text.length());

        // Treats all lines as one long line of width times line count; wrapping is not taken into
        // account.
        int realMaxWidth = getMeasuredWidth() * getLineCount();
        // Drops one trailing character at a time until the result fits; it may end as just "..."
        // plus the last character.
        while (getPaint().measureText(text + "..." + lastChar) > realMaxWidth && text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        }

        // Calling setText inside onMeasure requests a new layout and measure pass.
        setText(text + "..." + lastChar);
    }
}
