/*
 * Text input that shows a clear icon at its right edge only while it has focus and holds text, and
 * empties itself when that icon is tapped. Focus changes and text changes both call
 * updateClearIcon, which rebuilds the compound drawables: the left icon is always kept, and the
 * clear icon is switched on or off. Touch and long-click handling test the tap's x against the
 * right compound padding to decide whether the icon was hit.
 */
package com.zendador.mobile.login.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import unnamed.AttrIds;
import unnamed.ColorIds2;

/**
 * 最基础的文本输入框，带清空按钮的实现
 */
public class GLClearEditText extends AppCompatEditText {

    /**
     * 清空按钮
     */
    public Drawable clearDrawable;
    public Drawable leftDrawable;

    public GLClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.GLClearEditText);
        clearDrawable = typedArray.getDrawable(AttrIds.GLClearEditText_clearDrawable);
        leftDrawable = typedArray.getDrawable(AttrIds.GLClearEditText_leftDrawable);
        if (clearDrawable == null) {
            // Falls back to the default clear icon when the layout sets none.
            clearDrawable = ContextCompat.getDrawable(context, ColorIds2.clearIcon);
        }
        if (clearDrawable != null) {
            // Starts with the icon hidden, since a new field is neither focused nor filled.
            updateClearIcon(false);
        }
        typedArray.recycle();
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon(focused && !TextUtils.isEmpty(getText()));
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon(isFocused() && !TextUtils.isEmpty(text));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconTouched(event.getX())) {
            setText((CharSequence) null);
        }
        // The event is still passed to the base class after clearing, so normal touch handling
        // continues.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performLongClick(float x, float y) {
        // A long press on the clear icon returns false without reaching the base class.
        return !isClearIconTouched(x) && super.performLongClick(x, y);
    }

    /**
     * 设置清空按钮
     * @param resId 资源id
     */
    public void setClearDrawable(@DrawableRes int resId) {
        setClearDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * 设置清空按钮
     * @param clearDrawable 清空图标
     */
    public void setClearDrawable(Drawable clearDrawable) {
        // Only stores the icon; it appears on the next focus or text change that calls
        // updateClearIcon.
        this.clearDrawable = clearDrawable;
    }

    /**
     * 判断触摸位置是否落在清空按钮上
     * @param x x坐标
     * @return 结果
     */
    public final boolean isClearIconTouched(float x) {
        // Slot 2 of getCompoundDrawables is the right drawable, so a hidden icon never counts as
        // hit. With width 300 and right compound padding 48, any x from 252 to 300 is a hit.
        return getCompoundDrawables()[2] != null
                &&
                x >= getWidth() - getCompoundPaddingRight()
                &&
                x <= getWidth();
    }

    /**
     * 更新按钮
     * @param visible 是否显示按钮
     */
    public final void updateClearIcon(boolean visible) {
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, visible ? this.clearDrawable : null, null);
    }
}
