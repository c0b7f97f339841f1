/*
 * Restores the normal background of the remark field as soon as text is typed into it while it is
 * visible, undoing the error background that the preview screen sets when a required note is left
 * empty.
 */
package com.zendador.max.goods.promote.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zendador.max.goods.databinding.GoodsViewPromoteEditBinding;

import unnamed.DividerDrawables;

/**
 * 文本变化监听，清除红色背景。
 */
public final class BackgroundResetWatcher implements TextWatcher {

    /**
     * The edit panel binding whose remark field this watcher both listens to and restyles.
     */
    public final GoodsViewPromoteEditBinding binding;

    public BackgroundResetWatcher(final GoodsViewPromoteEditBinding binding) {
        this.binding = binding;
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Only a visible field with at least one character is reset; a hidden field, or text
        // deleted back to empty, keeps its current background.
        if (binding.remarkInput.getVisibility() == View.VISIBLE && (s != null ? s.length() : 0) > 0) {
            binding.remarkInput.setBackgroundResource(DividerDrawables.normalBackground);
        }
    }
}
