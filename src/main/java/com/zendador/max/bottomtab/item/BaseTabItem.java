/*
 * Abstract contract for one entry of a bottom tab bar, built on FrameLayout so each entry can hold
 * its own child views. Subclasses supply the title, an icon for each of the unselected and
 * selected states, the checked switch, and a message badge given as a flag or a number string;
 * onInitialize is an optional hook whose default does nothing.
 */
package com.zendador.max.bottomtab.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 底部菜单的每一项要实现该类的方法
 */
public abstract class BaseTabItem extends FrameLayout {
    /**
     * Both constructors take an AttributeSet, so a subclass must pass one through, even if it is
     * null.
     */
    public BaseTabItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTabItem(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract String getTitle();

    /**
     * 设置未选中图标
     */
    public abstract void setDefaultDrawable(Drawable drawable);

    /**
     * 设置选中图标
     */
    public abstract void setSelectedDrawable(Drawable drawable);

    /**
     * 选中该tag
     */
    public abstract void setChecked(final boolean checked);

    /**
     * 自定义view初始化
     */
    public void onInitialize() {
    }

    public abstract void setTitle(String title);

    public abstract void setHasMessage(boolean hasMessage);

    public abstract void setMessageNumber(String number);
}
