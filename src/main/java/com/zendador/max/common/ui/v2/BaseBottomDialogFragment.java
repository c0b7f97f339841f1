/*
 * Configures a dialog fragment that sits at the bottom of the screen by overriding
 * BaseDialogFragment getters. It supplies bottom gravity, a height that wraps its content, a
 * transparent window background, and fixed animation and theme resource ids.
 */
package com.zendador.max.common.ui.v2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import unnamed.StringResIds;

public abstract class BaseBottomDialogFragment<T extends ViewBinding> extends BaseDialogFragment<T> {

    @Override
    public int getWindowAnimations() {
        return StringResIds.BottomDialogAnimation;
    }

    @Override
    public Drawable getBackgroundDrawable() {
        // A new drawable is made on each call, so dialogs never share one instance.
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public int getTheme() {
        return StringResIds.common_fg_base_v2;
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDialogGravity() {
        return Gravity.BOTTOM;
    }
}
