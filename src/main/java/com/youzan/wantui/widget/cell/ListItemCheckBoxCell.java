/*
 * Inflates a list row holding a title, an optional description and two CheckBoxView controls, then
 * reads the initial title, description, position, enable, checked and mode from XML attributes and
 * applies them through the same public setters callers use later. The position picks which box is
 * visible, and getCheckBox, the status getters and setOnCheckedChangeListener all act on that
 * visible box only. setCheck, setEnable and setModal write to both boxes so they stay in step
 * whichever one is shown.
 */
package com.youzan.wantui.widget.cell;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;
import com.youzan.wantui.widget.CheckBoxView;

import unnamed.LayoutIds;
import unnamed.StyleableIds;
import unnamed.ViewIds;

/**
 * 列表CheckBox
 */
public class ListItemCheckBoxCell extends FrameLayout {
    public TextView titleView;
    public TextView descriptionView;
    public CheckBoxView checkBoxView;
    public CheckBoxView radioCheckBoxView;

    /**
     * 0 shows checkBoxView, 1 shows radioCheckBoxView, and any other value hides both.
     */
    public int position;
    public Boolean checked;
    public Boolean enable;
    public CheckBoxView.CheckBoxMode modal;

    public ListItemCheckBoxCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemCheckBoxCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // Inflated without attaching, so the child views can be looked up before the row is added
        // with addView below.
        View view = LayoutInflater.from(context).inflate(LayoutIds.listItemCheckBoxCell, this, false);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ListItemCheckBoxCell);

        String title = a.getString(StyleableIds.ListItemCheckBoxCell_title);
        String description = a.getString(StyleableIds.ListItemCheckBoxCell_description);
        position = a.getInt(StyleableIds.ListItemCheckBoxCell_position, 0);
        enable = a.getBoolean(StyleableIds.ListItemCheckBoxCell_enable, true);
        // Both enable and checked default to true when the attribute is absent.
        checked = a.getBoolean(StyleableIds.ListItemCheckBoxCell_checked, true);
        // 0 maps to CheckBox, 1 to RadioCircle and 2 to RadioCheck; any other value leaves modal
        // unchanged, which is null on first inflation, and that value is still passed to setModal.
        int modalType = a.getInt(StyleableIds.ListItemCheckBoxCell_modal, 0);

        switch (modalType) {
            case 0:
                modal = CheckBoxView.CheckBoxMode.CheckBox;
                break;
            case 1:
                modal = CheckBoxView.CheckBoxMode.RadioCircle;
                break;
            case 2:
                modal = CheckBoxView.CheckBoxMode.RadioCheck;
                break;
        }
        a.recycle();

        titleView = view.findViewById(ViewIds.title);
        descriptionView = view.findViewById(ViewIds.description);
        checkBoxView = view.findViewById(ViewIds.checkBox);
        radioCheckBoxView = view.findViewById(ViewIds.radioCheckBox);
        addView(view);

        // Every setter dereferences the child views, so these calls must come after the lookups
        // above.
        setTitleText(title);
        setDescriptionText(description);
        setPosition(position);
        setModal(modal);
        setCheck(checked);
        setEnable(enable);

        setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackInstrumented
            public void onClick(View v) {
                AutoTrackHelper.trackViewOnClick(v);
                // The enable field is read at click time, so later setEnable calls take effect;
                // the click is forwarded to both boxes, including the hidden one.
                if (enable) {
                    checkBoxView.performClick();
                    radioCheckBoxView.performClick();
                }
            }
        });
    }

    /**
     * Chosen by current visibility, so it follows setPosition: position 0 gives checkBoxView, 1
     * gives radioCheckBoxView, and any other position gives null.
     */
    public CheckBoxView getCheckBox() {
        if (checkBoxView.getVisibility() == View.VISIBLE) {
            return checkBoxView;
        } else if (radioCheckBoxView.getVisibility() == View.VISIBLE) {
            return radioCheckBoxView;
        }
        return null;
    }

    public boolean getCheckEnableStatus() {
        CheckBoxView checkBoxView = getCheckBox();
        // A missing box counts as disabled rather than throwing.
        return checkBoxView != null && checkBoxView.isEnabled();
    }

    public boolean getCheckStatus() {
        CheckBoxView checkBoxView = getCheckBox();
        // A missing box counts as unchecked.
        return checkBoxView != null && checkBoxView.isChecked();
    }

    public TextView getDescriptionTextView() {
        return descriptionView;
    }

    public Boolean getEnable() {
        return enable;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public void setCheck(boolean b) {
        checked = b;
        checkBoxView.setChecked(checked);
        radioCheckBoxView.setChecked(checked);
    }

    public void setDescriptionText(String description) {
        // A null or empty description clears the text and removes the view from layout, so the row
        // shrinks to the title.
        if (TextUtils.isEmpty(description)) {
            descriptionView.setText("");
            descriptionView.setVisibility(GONE);
        } else {
            descriptionView.setText(description);
            descriptionView.setVisibility(VISIBLE);
        }
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
        checkBoxView.setEnabled(this.enable);
        radioCheckBoxView.setEnabled(this.enable);
    }

    public void setModal(CheckBoxView.CheckBoxMode modal) {
        this.modal = modal;
        radioCheckBoxView.setCheckBoxMode(this.modal);
        checkBoxView.setCheckBoxMode(this.modal);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Attaches only to the box visible now, so call it after setPosition; a later position
        // change leaves the listener on the hidden box, and nothing is attached when neither box
        // is visible.
        CheckBoxView checkBoxView = getCheckBox();
        if (checkBoxView != null) {
            checkBoxView.setOnCheckedChangeListener(listener);
        }
    }

    public void setPosition(int position) {
        this.position = position;
        checkBoxView.setVisibility(position == 0 ? VISIBLE : GONE);
        radioCheckBoxView.setVisibility(position == 1 ? VISIBLE : GONE);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }
}
