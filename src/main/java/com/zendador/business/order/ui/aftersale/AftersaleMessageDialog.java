/*
 * Shows a bottom-anchored dialog that collects a text message and passes it to a caller-supplied
 * callback. Factory2.create builds the fragment and stores the callback on it before it is shown.
 * initView makes the two text views click targets for onClick: the first closes the dialog, and
 * the second reads the input, rejects empty text with a toast, and otherwise hands the string to
 * the callback and closes. The base class reads the size, gravity and animation overrides.
 */
package com.zendador.business.order.ui.aftersale;

import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;

import com.zendador.business.order.databinding.BoDialogAftersaleMessageBinding;
import com.zendador.max.common.ui.GuangBaseDialogFragment;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DialogStyles;
import unnamed.ErrorStrings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ToastUtils;
import kotlin.Unit;

public final class AftersaleMessageDialog extends GuangBaseDialogFragment<BoDialogAftersaleMessageBinding> implements View.OnClickListener {

    /**
     * Single shared factory; its marker constructor only delegates to the no-argument one.
     */
    public static final Factory2 factory = new Factory2(null);
    /**
     * Set through setCallback by the factory and may be null, in which case a confirmed message is
     * dropped but the dialog still closes.
     */
    public Function1<? super String, Unit> callback;

    public AftersaleMessageDialog() {
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getViewBinding().firstTextView.setOnClickListener(this);
        getViewBinding().secondTextView.setOnClickListener(this);
    }

    @Override
    public BoDialogAftersaleMessageBinding initViewBinding() {
        return BoDialogAftersaleMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getHeight() {
        // Fixed height of 330 dp, converted to pixels for the current screen density.
        return DensityUtils.dp(330);
    }

    @Override
    public int getWidth() {
        // -1 is the value of MATCH_PARENT, so the dialog spans the full window width.
        return -1;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getWindowAnimations() {
        return DialogStyles.windowAnimations;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the no-title style is in place before the dialog window is built.
        setStyle(STYLE_NO_TITLE, DialogStyles.dialogStyle);
    }

    public static final void setCallback(AftersaleMessageDialog dialog, Function1 callback) {
        dialog.callback = callback;
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);

        if (Intrinsics.areEqual(v, getViewBinding().firstTextView)) {
            dismiss();
        } else if (Intrinsics.areEqual(v, getViewBinding().secondTextView)) {
            Editable messageText = getViewBinding().editText.getText();
            CharSequence message = null;
            if (messageText != null) {
                message = messageText.toString();
            }
            // Null or zero-length input shows a toast and returns without dismissing, so the user
            // can keep typing; whitespace-only text such as "  " has length 2 and is accepted.
            if (message == null || message.length() == 0) {
                ToastUtils.showToast(ErrorStrings.messageEmpty);
                return;
            }
            Function1<? super String, Unit> callback = this.callback;
            if (callback != null) {
                ((Function1) callback).invoke(message);
            }
            // Reached after a non-empty message whether or not a callback was set.
            dismiss();
        }
    }

    public static final class Factory2 {

        public Factory2() {
        }

        public final AftersaleMessageDialog create(Function1<? super String, Unit> callback) {
            AftersaleMessageDialog messageDialog = new AftersaleMessageDialog();
            AftersaleMessageDialog.setCallback(messageDialog, callback);
            return messageDialog;
        }

        public Factory2(DefaultConstructorMarker marker) {
            this();
        }
    }
}
