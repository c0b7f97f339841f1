/*
 * A FrameLayout wrapper that carries a checked flag and exposes it as the platform checked
 * drawable state, so a state-list background can show selection. TagFlexboxLayout puts one adapter
 * view in it as child 0 and drives the flag through setChecked.
 */
package com.zendador.max.widget.flextbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TagView extends FrameLayout implements Checkable {
    /**
     * The single extra state merged into the drawable state while checked.
     */
    public final int[] checkedStateSet = {android.R.attr.state_checked};
    public boolean checked;

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TagView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Returns child 0, the view TagFlexboxLayout wrapped, or null when nothing has been added.
     */
    public final View getTagView() {
        return getChildAt(0);
    }

    /**
     * 重写Checkable接口，为TagView添加选择状态。
     */
    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }

    /**
     * 设置选中时的背景变化，可实现其他UI变化
     */
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room for state_checked within the
        // returned array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.checked) {
            mergeDrawableStates(drawableState, this.checkedStateSet);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Refreshes the drawable state only on a real change, so repeated calls with the same
        // value do no redraw work.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }
}
