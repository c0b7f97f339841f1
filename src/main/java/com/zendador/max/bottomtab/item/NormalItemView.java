/*
 * Default tab entry that inflates a fixed layout into itself and drives an icon, a title and a
 * badge view found in it. The checked flag is the shared state: setChecked swaps both the icon and
 * the title color, and the two drawable setters read the flag so that a new icon is shown at once
 * only when it belongs to the current state. Badge calls go straight to the message view.
 */
package com.zendador.max.bottomtab.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.zendador.max.bottomtab.internal.TabMsgView;

import unnamed.TabItemIds;
import unnamed.TabItemLayouts;

/**
 * 默认bottom菜单项
 */
public class NormalItemView extends BaseTabItem {

    public ImageView imageView;    // icon
    public final TextView titleView;     // title
    public final TabMsgView messageView; // 红点or数字

    /**
     * Both colors start with the same value, so the title color does not change between states
     * until a caller sets them. A new color shows only on the next setChecked call.
     */
    public int textDefaultColor = 0x56000000;
    public int textCheckedColor = 0x56000000;

    /**
     * Starts false, so drawables set before any setChecked call are treated as belonging to the
     * unselected state.
     */
    public boolean checked;
    public Drawable defaultDrawable;
    public Drawable selectedDrawable;

    public NormalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated views to this FrameLayout, which is why the
        // findViewById calls below can search this view. The layout must contain all three ids.
        inflater.inflate(TabItemLayouts.itemNormal, this, true);

        imageView = findViewById(TabItemIds.imageId);
        titleView = findViewById(TabItemIds.titleId);

        messageView = findViewById(TabItemIds.messageId);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return NormalItemView.class.getName();
    }

    @Override
    public String getTitle() {
        return titleView.getText().toString();
    }

    /**
     * 设置选中与未选中字体色值
     */
    public void setTextDefaultColor(@ColorInt int textDefaultColor) {
        this.textDefaultColor = textDefaultColor;
    }
    public void setTextCheckedColor(@ColorInt int textCheckedColor) {
        this.textCheckedColor = textCheckedColor;
    }

    @Override
    public void setChecked(final boolean checked) {
        // For example, setChecked(true) shows selectedDrawable and textCheckedColor. If
        // selectedDrawable is still null, the image is cleared.
        if (checked) {
            imageView.setImageDrawable(selectedDrawable);
            titleView.setTextColor(textCheckedColor);
        } else {
            imageView.setImageDrawable(defaultDrawable);
            titleView.setTextColor(textDefaultColor);
        }
        // The flag is stored after the views are updated. The drawable setters read it to decide
        // whether to repaint immediately.
        this.checked = checked;
    }

    @Override
    public void setDefaultDrawable(Drawable drawable) {
        this.defaultDrawable = drawable;
        // While checked, the new default icon is only stored. It appears on the next
        // setChecked(false).
        if (!checked) {
            imageView.setImageDrawable(drawable);
        }
    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {
        this.selectedDrawable = drawable;
        if (checked) {
            imageView.setImageDrawable(drawable);
        }
    }

    @Override
    public void setTitle(String text) {
        titleView.setText(text);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        messageView.setHasMessage(hasMessage);
    }

    @Override
    public void setMessageNumber(String number) {
        messageView.setMessageNumber(number);
    }
}
