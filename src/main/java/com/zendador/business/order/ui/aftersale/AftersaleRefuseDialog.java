/*
 * Shows a bottom-anchored dialog with a caller-supplied title that collects a refusal text and
 * passes it to a callback. Factory2.create puts the title and a remark into the fragment's
 * argument Bundle and stores the callback directly on the instance. initData then reads "title"
 * back into thirdTextView, and initView routes both buttons to onClick. In onClick, the first
 * button closes the dialog and the second validates the input before invoking the callback and
 * closing. The size, gravity and animation overrides match the message dialog's.
 */
package com.zendador.business.order.ui.aftersale;

import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;

import com.zendador.business.order.databinding.BoDialogAftersaleRefuseBinding;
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

public final class AftersaleRefuseDialog extends GuangBaseDialogFragment<BoDialogAftersaleRefuseBinding> implements View.OnClickListener {

    public static final Factory2 factory = new Factory2(null);
    public Function1<? super String, Unit> callback;

    public AftersaleRefuseDialog() {
    }


    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // If the fragment has no arguments, title stays null, and setText(null) leaves the text
        // view empty.
        String title = null;
        if (arguments != null) {
            // This key must match the one written in Factory2.create.
            title = arguments.getString("title");
        }
        getViewBinding().thirdTextView.setText(title);
    }

    @Override
    public void initView() {
        getViewBinding().firstTextView.setOnClickListener(this);
        getViewBinding().secondTextView.setOnClickListener(this);
    }

    @Override
    public BoDialogAftersaleRefuseBinding initViewBinding() {
        return BoDialogAftersaleRefuseBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getHeight() {
        return DensityUtils.dp(330);
    }

    @Override
    public int getWidth() {
        // -1 is MATCH_PARENT, so the dialog fills the window width, while its height is fixed at
        // 330 dp.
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
        // setStyle must be called before the dialog is created, which is why it runs here in
        // onCreate.
        setStyle(STYLE_NO_TITLE, DialogStyles.dialogStyle);
    }

    public static final void setCallback(AftersaleRefuseDialog dialog, Function1 callback) {
        dialog.callback = callback;
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);

        if (Intrinsics.areEqual(v, getViewBinding().firstTextView)) {
            dismiss();
        } else if (Intrinsics.areEqual(v, getViewBinding().secondTextView)) {
            Editable refuseTest = getViewBinding().editText.getText();
            CharSequence refuseMessage = null;
            if (refuseTest != null) {
                refuseMessage = refuseTest.toString();
            }
            // Empty input keeps the dialog open and shows the refusal-specific toast; any
            // non-empty string, including spaces only, goes on to the callback.
            if (refuseMessage == null || refuseMessage.length() == 0) {
                ToastUtils.showToast(ErrorStrings.refuseEmpty);
                return;
            }
            Function1<? super String, Unit> refuseCallback = this.callback;
            if (refuseCallback != null) {
                ((Function1) refuseCallback).invoke(refuseMessage);
            }
            // Closes after the callback returns, and also when no callback was set.
            dismiss();
        }
    }

    public static final class Factory2 {

        public Factory2() {
        }

        /**
         * Arguments are attached before the instance is returned, so initData can find the title
         * once the dialog is shown.
         */
        public final AftersaleRefuseDialog create(String title, String remark, Function1<? super String, Unit> callback) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("remark", remark);
            AftersaleRefuseDialog refuseDialog = new AftersaleRefuseDialog();
            AftersaleRefuseDialog.setCallback(refuseDialog, callback);
            refuseDialog.setArguments(bundle);
            return refuseDialog;
        }

        public Factory2(DefaultConstructorMarker marker) {
            this();
        }
    }
}
