/*
 * A FrameLayout that inflates its tag layout into itself, finds the title text and a check-mark
 * image, and switches between a selected and an unselected look. The constructors end in
 * initViews, so title and checkTag exist before any setter runs. setSelect(true) applies the
 * selected background and text color, and it shows the check mark only if showCheckedTag is
 * already true. setSelect(false) restores the other background and color and always hides the
 * mark. As a result, showCheckedTag has to be set before setSelect(true) for the mark to appear.
 */
package com.zendador.max.goods.manager.widget.filter.tagitem;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DividerDrawables;
import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class TagFilterItem extends FrameLayout {
    public TextView title;
    public boolean showCheckedTag;
    public View itemView;
    public ImageView checkTag;

    // Bit 2 of defaultsMask drops attrs, bit 4 drops defStyleAttr.
    public TagFilterItem(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
            DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TagFilterItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public TagFilterItem(Context context, AttributeSet attrs) {
        // With mask 4, (4 & 2) is 0, so attrs passes through, and (4 & 4) is 4, so defStyleAttr
        // becomes 0 in the three-argument constructor.
        this(context, attrs, 0, 4, null);
    }

    public final void initViews() {
        // When inflate is given a non-null root, it attaches the layout to that root and returns
        // the root, so itemView is this view itself.
        itemView = LayoutInflater.from(getContext()).inflate(ViewIds.tagFilterItem, this);
        title = itemView.findViewById(ViewIds5.tagTitle);
        checkTag = itemView.findViewById(ViewIds5.checkTag);
        // This must come after both findViewById calls, because setSelect dereferences title and
        // checkTag; it starts every item unselected with the mark hidden.
        setSelect(false);
    }

    public final boolean getShowCheckedTag() {
        return showCheckedTag;
    }

    public final void setSelect(boolean isSelect) {
        if (isSelect) {
            title.setBackground(DensityUtils.getDrawable(DividerDrawables.selectedBackground));
            title.setTextColor(Color.parseColor("#FF4C00"));
            // When the flag is false the visibility is left alone, and it stays GONE as set by the
            // last unselected call or by initViews.
            if (showCheckedTag) {
                checkTag.setVisibility(View.VISIBLE);
            }
        } else {
            title.setBackground(DensityUtils.getDrawable(DividerDrawables.unselectedBackground));
            title.setTextColor(Color.parseColor("#323232"));
            checkTag.setVisibility(View.GONE);
        }
    }

    /**
     * Changing the flag does not redraw the current state; it takes effect on the next
     * setSelect(true).
     */
    public final void setShowCheckedTag(boolean showCheckedTag) {
        this.showCheckedTag = showCheckedTag;
    }

    public final void setTitle(String title) {
        this.title.setText(title);
    }
}
