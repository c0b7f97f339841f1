/*
 * A text view that resolves image content for rich spans before showing text, with loading
 * delegated to a SpanHelper bound to this view and released when the view leaves the window. Each
 * span carrying a non-empty source gets its drawable from spanHelper before the builder is set as
 * spannable text. Drawable callbacks are overridden, so a drawable invalidation redraws the
 * outline on newer platforms, and scheduling requests are only checked for null.
 */
package com.youzan.yzimg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zendador.max.agfont.proxy.FontAppcompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RichSpan;
import unnamed.SpanHelper;

public final class RichTextView extends FontAppcompatTextView {

    public final SpanHelper spanHelper;

    /**
     * Bit 2 of i replaces attrs with null and bit 4 replaces defStyleAttr with 0; the two-argument
     * constructor passes 4.
     */
    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker constructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "who");
        // From API 21 only the outline is invalidated, and the superclass handling is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            invalidateOutline();
        } else {
            super.invalidateDrawable(drawable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spanHelper.release();
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        // Only the arguments are checked; nothing is scheduled.
        Intrinsics.checkNotNullParameter(drawable, "who");
        Intrinsics.checkNotNullParameter(runnable, "what");
    }

    // 为有来源的 span 加载内容后再设置文本
    public final void setSpanStringBuilder(SpannableStringBuilder spannableStringBuilder) {
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "spannableStringBuilder");
        for (RichSpan richSpan : spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), RichSpan.class)) {
            // Spans without a source keep whatever drawable they already have.
            if (!TextUtils.isEmpty(richSpan.getSource())) {
                String source = richSpan.getSource();
                Intrinsics.checkNotNull(source);
                richSpan.setDrawable(spanHelper.loadDrawable(source, richSpan.getTag(), richSpan.getWidth(),
                        richSpan.getHeight(), richSpan.getScaleType()));
            }
        }
        // Text is set only after every drawable has been assigned, with the SPANNABLE buffer type.
        super.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        Intrinsics.checkNotNullParameter(drawable, "who");
        Intrinsics.checkNotNullParameter(runnable, "what");
    }

    public RichTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.spanHelper = new SpanHelper(this);
    }
}
