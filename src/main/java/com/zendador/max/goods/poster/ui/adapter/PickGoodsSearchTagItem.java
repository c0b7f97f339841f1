/*
 * A FrameLayout that inflates a search-tag layout into itself when it is constructed and shows one
 * text as the tag title. Every constructor ends in initViews, so setTitle can be called as soon as
 * the view exists.
 */
package com.zendador.max.goods.poster.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DividerDrawables;
import unnamed.ViewIds;
import unnamed.ViewIds5;

/**
 * 搜索标签项。
 */
public final class PickGoodsSearchTagItem extends FrameLayout {
    public View itemView;
    public TextView title;

    // 按位掩码选择默认参数：2 表示 attrs 取 null，4 表示 defStyleAttr 取 0
    public PickGoodsSearchTagItem(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PickGoodsSearchTagItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickGoodsSearchTagItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors pass through here, so title is never null once construction finishes.
        initViews();
    }

    public final void initViews() {
        // With this view given as the root, inflate attaches the layout to it and returns the
        // root, so itemView is this FrameLayout itself.
        itemView = LayoutInflater.from(getContext()).inflate(ViewIds.searchTagLayoutId, this);
        title = itemView.findViewById(ViewIds5.titleViewId);
        // The tag background is set on the title TextView itself, not on the whole item.
        title.setBackground(DensityUtils.getDrawable(DividerDrawables.tagBackground));
    }

    public final void setTitle(String text) {
        title.setText(text);
    }

}
