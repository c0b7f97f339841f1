/*
 * Text view that runs all text through EmotionCache.buildSpannable with the stickerSize attribute,
 * 15 dp by default.
 */
package com.youzan.mobile.zaninput;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannedString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.youzan.mobile.zanim.R;
import com.zendador.max.agfont.proxy.FontAppcompatTextView;

public class ZanInputTextView extends FontAppcompatTextView {
    private static final int DEFAULT_STICKER_SIZE = 15; // 15dp
    private int stickerSize;

    public ZanInputTextView(Context context) {
        this(context, null);
    }

    public ZanInputTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ZanInputTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZanInputTextView, defStyle, 0);
        stickerSize = a.getDimensionPixelSize(R.styleable.ZanInputTextView_stickerSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        DEFAULT_STICKER_SIZE, context.getResources().getDisplayMetrics()));
        a.recycle();
        // The superclass constructor can set text before stickerSize is read, so any EmotionSpan
        // already present is resized here and the view redrawn.
        CharSequence charSequence = getText();
        if (charSequence instanceof SpannedString) {
            SpannedString ss = (SpannedString) charSequence;
            EmotionSpan[] spans = ss.getSpans(0, ss.length(), EmotionSpan.class);
            for (EmotionSpan span : spans) {
                span.setSize(stickerSize);
            }
            invalidate();
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Each call to this overload is rebuilt with emotion spans at stickerSize before the text
        // is stored.
        super.setText(EmotionCache.buildSpannable(text, getContext(), stickerSize), type);
    }
}
