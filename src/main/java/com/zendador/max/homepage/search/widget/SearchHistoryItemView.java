/*
 * Single history row view: a FrameLayout that inflates its item layout into itself and keeps the
 * title text view found there, so setText can write the word into it.
 */
package com.zendador.max.homepage.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class SearchHistoryItemView extends FrameLayout {

    /**
     * Null until initView runs from the constructor; setText throws
     * UninitializedPropertyAccessException if the lookup found nothing.
     */
    public TextView titleTextView;

    public SearchHistoryItemView(Context context, AttributeSet attributeSet, int attr) {
        super(context, attributeSet, attr);
        initView();
    }

    public SearchHistoryItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public final void initView() {
        View root = LayoutInflater.from(getContext()).inflate(LayoutIds4.search_history_item_view, this);
        this.titleTextView = (TextView) root.findViewById(ViewIds7.history_title);
    }

    public final void setText(String text) {
        TextView textView = this.titleTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
            textView = null;
        }
        textView.setText(text);
    }

    /**
     * Bit 2 of i drops the attribute set and bit 4 sets the style to 0. The two-argument
     * constructor passes mask 4, and the history adapter passes 6.
     */
    public SearchHistoryItemView(Context context, AttributeSet attributeSet, int attr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attributeSet, (i & 4) != 0 ? 0 : attr);
    }
}
