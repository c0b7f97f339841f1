/*
 * Supplies bottom-sheet window settings to the inherited dialog fragment. 80 equals
 * Gravity.BOTTOM, and -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, so the sheet is only as tall
 * as its content. ColorDrawable(0) gives a transparent window background. Bottom-specific
 * animation and theme styles come from StyleIds.
 */
package com.zendador.max.common.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.viewbinding.ViewBinding;

import unnamed.StyleIds;

public abstract class GuangBaseBottomDialogFragment<T extends ViewBinding> extends GuangBaseDialogFragment<T> {
    @Override // com.zendador.max.common.ui.GuangBaseDialogFragment
    public int getGravity() {
        return 80;
    }

    @Override // com.zendador.max.common.ui.GuangBaseDialogFragment
    public int getHeight() {
        return -2;
    }

    @Override // com.zendador.max.common.ui.GuangBaseDialogFragment
    public int getWindowAnimations() {
        return StyleIds.BOTTOM_DIALOG_ANIMATION;
    }

    @Override // com.zendador.max.common.ui.GuangBaseDialogFragment
    public Drawable getWindowBackground() {
        return new ColorDrawable(0);
    }

    @Override // com.zendador.max.common.ui.GuangBaseDialogFragment
    public int getTheme() {
        return StyleIds.BOTTOM_DIALOG_THEME;
    }
}
