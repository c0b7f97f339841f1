/*
 * A text view with a fixed look for time labels. Every constructor path ends in applyStyle, which
 * sets the background drawable, padding, text color and a 14 sp text size. setData only sets the
 * text.
 */
package com.zendador.max.msg.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zendador.max.agfont.proxy.FontAppcompatTextView;
import com.zendador.max.ext.ViewExt;

import unnamed.ColorRes;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DrawableRes;

public final class MsgTimeView extends FontAppcompatTextView {

    public MsgTimeView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument bridge. Bit 2 nulls attributeSet and bit 4 zeroes defStyleAttr.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setData(String data) {
        setText(data);
    }

    public MsgTimeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Runs after the superclass constructor, so these values replace any background, padding
        // or color that came from XML attributes.
        applyStyle();
    }

    public MsgTimeView(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only defStyleAttr to 0; attributeSet passes through.
        this(context, attributeSet, 0, 4, null);
    }

    public final void applyStyle() {
        setBackground(DensityUtils.getDrawable(DrawableRes.TIME_BACKGROUND));
        // The DensityUtils.dp values are 10 for left and right and 4 for top and bottom.
        setPadding(DensityUtils.dp(10), DensityUtils.dp(4), DensityUtils.dp(10), DensityUtils.dp(4));
        setTextColor(DensityUtils.getColor(ColorRes.TIME_TEXT));
        ViewExt.setTextSizeSp(this, 14.0f);
    }
}
