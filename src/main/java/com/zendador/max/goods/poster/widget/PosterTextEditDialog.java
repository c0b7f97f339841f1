/*
 * A bottom dialog for editing a poster title on one line. Companion.show puts the starting text
 * and length limits into the fragment arguments, sets the listener and shows the dialog. initView
 * reads the arguments back, fills the input and removes the window's background dim. There is no
 * confirm button: pressing the keyboard's Done action trims the text and checks the limits. Text
 * within the limits goes to the listener with the third argument left at its interface default.
 */
package com.zendador.max.goods.poster.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.inputmethod.EditorInfo;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.zendador.max.common.ui.GuangBaseBottomDialogFragment;
import com.zendador.max.goods.databinding.GoodsDialogPosterTextEditBinding;
import com.zendador.max.widget.text.ClearEditText;

import unnamed.AppResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import kotlin.Pair;
import unnamed.PosterTextEditListener;
import kotlin.text.StringsKt;
import unnamed.ToastUtils;
import unnamed.ViewTouchKt;

/**
 * Max - 海报标题编辑对话框。
 */
public final class PosterTextEditDialog
        extends GuangBaseBottomDialogFragment<GoodsDialogPosterTextEditBinding> {

    public static final PosterTextEditDialog.Companion Companion =
            new PosterTextEditDialog.Companion((DefaultConstructorMarker) null);

    /**
     * 初始的文本信息
     */
    public String initialText;

    /**
     * 文本输入框的最大字符限制
     */
    public int maxLength = Integer.MAX_VALUE;

    /**
     * 文本输入框的最小字符限制
     */
    public int minLength;

    /**
     * 确认按钮的监听器
     */
    public PosterTextEditListener confirmListener;

    /**
     * This is a static helper used by the companion before show. The listener lives only in this
     * field.
     */
    public static final void setConfirmListener(PosterTextEditDialog dialog, PosterTextEditListener listener) {
        dialog.confirmListener = listener;
    }

    @Override
    public int getHeight() {
        // The height is 56 dp, enough for the single input row.
        return DensityUtils.dpToPx(56);
    }

    @Override
    public GoodsDialogPosterTextEditBinding initViewBinding() {
        return GoodsDialogPosterTextEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            initialText = arguments.getString("textStr");
            minLength = arguments.getInt("textMinLen", 0);
            // Missing keys leave no minimum and no maximum (Integer.MAX_VALUE).
            maxLength = arguments.getInt("textMaxLen", Integer.MAX_VALUE);
        }

        ClearEditText inputEditText = getViewBinding().textInput;
        inputEditText.setText(initialText);
        // The cursor goes to the end of the starting text, or to 0 when it is null.
        inputEditText.setSelection(initialText != null ? initialText.length() : 0);
        // The handler returns true for every editor action, not just Done, so the keyboard's
        // default handling of those actions does not run.
        inputEditText.setOnEditorActionListener((v, actionId, event) -> {
            CharSequence newText = inputEditText.getText();
            if (newText != null) {
                newText = StringsKt.trim(newText);
            }

            // Only the Done action is checked. For example, with minLength 2, typing " a " trims
            // to "a" of length 1, which only shows a toast.
            if (actionId == EditorInfo.IME_ACTION_DONE && newText != null) {
                if (newText.length() < minLength) {
                    ToastUtils.show(DensityUtils.getString(AppResourceIds.textMinLengthTip, minLength));
                } else if (newText.length() > maxLength) {
                    ToastUtils.show(DensityUtils.getString(AppResourceIds.textMaxLengthTip, maxLength));
                } else {
                    // Text within the limits is passed on with no null listener. The dialog is not
                    // dismissed here, so closing it is up to the listener.
                    if (confirmListener != null) {
                        // 掩码 4：第三个参数取接口默认值
                        PosterTextEditListener.DefaultImpls.onPosterTextEdit(confirmListener, getDialog(),
                                newText, false, 4, null);
                    }
                }
            }

            return true;
        });

        ViewTouchKt.setTextDelayed(inputEditText, 200L);

        // 更改背景的虚化程度
		Dialog dialog = getDialog();
		// getDialog and its window can both be null, so each is checked before the dim is set. A
		// dim amount of 0 means the screen behind is not darkened.
		if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setDimAmount(0f);
            }
		}
    }

    @Override
    public void initData() {
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PosterTextEditDialog show(FragmentManager fm, String initialText, int minLen, int maxLen,
                                               PosterTextEditListener listener) {
            PosterTextEditDialog dialog = new PosterTextEditDialog();
            // These keys must match the ones initView reads.
            Bundle arguments = BundleKt.bundleOf(new Pair[]{new Pair("textStr", initialText),
                    new Pair("textMinLen", minLen), new Pair("textMaxLen", maxLen)});
            dialog.setArguments(arguments);
            // The listener is set before show, so it is in place by the time Done can first be
            // pressed.
            PosterTextEditDialog.setConfirmListener(dialog, listener);
            dialog.show(fm, "PosterTextEditDialog");
            return dialog;
        }
    }
}
