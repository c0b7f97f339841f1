/*
 * A form row made of a label, a switch and a divider, inflated from MsgFormSwitchBinding into this
 * FrameLayout. The constructor keeps the attribute set, inflates the binding, and then reads the
 * title and showDivider styled attributes into the label and the divider. After construction, the
 * title, checked state and change listener can be set in code, and each setter forwards to a bound
 * view.
 */
package com.zendador.max.msg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.zendador.max.msg.databinding.MsgFormSwitchBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FormSwitchStyleable;

public final class MsgFormSwitch extends FrameLayout {

    /**
     * Kept so that readAttributes can read it after inflation; it is null when the bridge
     * constructor's mask has bit 2 set.
     */
    public final AttributeSet attrs;
    public final MsgFormSwitchBinding viewBinding;

    /**
     * Default-argument bridge. Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr
     * with 0. The two-argument constructor passes 4, so only the style attribute is defaulted.
     */
    public MsgFormSwitch(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public MsgFormSwitch(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.attrs = attributeSet;
        // Inflation must come before readAttributes, which writes into the bound label and
        // divider.
        this.viewBinding = MsgFormSwitchBinding.inflate(LayoutInflater.from(context), this, true);
        readAttributes();
    }

    public final void readAttributes() {
        TypedArray typedArray = getContext().obtainStyledAttributes(this.attrs, FormSwitchStyleable.FORM_SWITCH);
        String title = typedArray.getString(FormSwitchStyleable.TITLE);
        // With no showDivider attribute the divider defaults to hidden; with no title the label
        // gets null text.
        boolean showDivider = typedArray.getBoolean(FormSwitchStyleable.SHOW_DIVIDER, false);
        // Recycled after both reads, since their values are already held in locals.
        typedArray.recycle();
        this.viewBinding.label.setText(title);
        // A hidden divider takes up no space.
        this.viewBinding.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    public MsgFormSwitch(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only defStyleAttr to 0, so the 0 passed here is ignored and attributeSet
        // passes through unchanged.
        this(context, attributeSet, 0, 4, null);
    }

    public final AttributeSet getAttrs() {
        return this.attrs;
    }

    public final MsgFormSwitchBinding getViewBinding() {
        return this.viewBinding;
    }

    public final void setOnCheckChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Replaces any earlier listener on the switch; setChecked below can also trigger it.
        this.viewBinding.switchView.setOnCheckedChangeListener(listener);
    }

    public final void setChecked(boolean isChecked) {
        this.viewBinding.switchView.setChecked(isChecked);
    }

    public final void setTitle(String title) {
        this.viewBinding.label.setText(title);
    }
}
