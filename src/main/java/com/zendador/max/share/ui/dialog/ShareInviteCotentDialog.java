/*
 * Shows a centered dialog where the user edits an invite message, with a count of characters left
 * out of 50, and passes the edited text back through a callback. Factory.showDialog sets
 * inviteMessage and the callback before show(), so initView can read them when it fills the input.
 * Confirm logs a click event, invokes the callback with 0 and the current text, then dismisses.
 * Cancel only dismisses. Both use dismissAllowingStateLoss, so dismissing after the host has saved
 * its state does not throw.
 */
package com.zendador.max.share.ui.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.zendador.max.common.ui.GuangBaseDialogFragment;
import com.zendador.max.share.databinding.ShShareInviteContentDialogBinding;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import unnamed.ArgumentValues;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TrackingClient;
import unnamed.ScreenMetrics;
import unnamed.TextWatcherAdapter2;
import kotlin.Unit;
import unnamed.ViewTouchKt;

public final class ShareInviteCotentDialog extends GuangBaseDialogFragment<ShShareInviteContentDialogBinding> implements View.OnClickListener {

    /**
     * Written by the factory before show(); initView copies it into the input, and it may be null.
     */
    public String inviteMessage;

    // 回调
    public Function2<? super Integer, Object, Unit> onSaveCallback;

    /**
     * Shared entry point that builds, configures and shows the dialog in a single call.
     */
    public static final Factory FACTORY = new Factory(null);

    @Override
    public int getWidth() {
        int sNum30 = DensityUtils.dp2px(66);
        // Width is the screen width less DensityUtils.dp2px(66), leaving equal side gaps because
        // getGravity centers the dialog.
        return ScreenMetrics.getScreenWidth(getContext()) - sNum30;
    }

    @Override
    public int getHeight() {
        return DensityUtils.dp2px(250);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
    @Override
    public ShShareInviteContentDialogBinding initViewBinding() {
        return ShShareInviteContentDialogBinding.inflate(getLayoutInflater());
    }

    public final void setOnSaveCallback(Function2<? super Integer, Object, Unit> callback) {
        this.onSaveCallback = callback;
    }

    @Override
    public void initView() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
            if (layoutParams != null) {
                // With FLAG_DIM_BEHIND set, a dimAmount of 0.8 darkens the screen behind the
                // dialog; the changed attributes take effect only once they are passed back
                // through setAttributes.
                layoutParams.dimAmount = 0.8f;
                layoutParams.flags = layoutParams.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                Dialog dialog2 = getDialog();
                Window window2 = dialog2 != null ? dialog2.getWindow() : null;
                if (window2 != null) {
                    window2.setAttributes(layoutParams);
                }
            }
        }
        // The watcher is attached before setText below, so the preset message also updates the
        // counter.
        getViewBinding().inviteInput.addTextChangedListener(new TextWatcherAdapter2() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Shows 50 minus the current length: a 12-character text displays "38".
                getViewBinding().titleText.setText(String.valueOf(50 - String.valueOf(getViewBinding().inviteInput.getText()).length()));
            }
        });
        getViewBinding().inviteInput.setText(inviteMessage);
        // Puts the cursor after the preset text; a null message puts it at 0.
        getViewBinding().inviteInput.setSelection(inviteMessage != null? inviteMessage.length() : 0);
        getViewBinding().confirmText.setOnClickListener(this);
        getViewBinding().cancelText.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
        // Tells the buttons apart by comparing the clicked view with each bound view.
        if (Intrinsics.areEqual(v, getViewBinding().confirmText)) {
            // 保存文案
            TrackingClient config = TrackingClient.INSTANCE;
            TrackingClient.trackClickDefault(config, "ShareInviteEditMsgSave", "ShareInvitePosterPage", null, null, null, null, 60, null);

            Function2<? super Integer, Object, Unit> function2 = onSaveCallback;
            if (function2 != null) {
                // The first argument is always 0 here; the second is the input text as a String.
                function2.invoke(0, String.valueOf(getViewBinding().inviteInput.getText()));
            }
            dismissAllowingStateLoss();
        } else if (Intrinsics.areEqual(v, getViewBinding().cancelText)) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewTouchKt.setTextDelayed(getViewBinding().inviteInput, 200L);
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ShareInviteCotentDialog showDialog(
                FragmentManager fragmentManager,
                String inviteMessage,
                Function2<? super Integer, Object, Unit> onSaveCallback
        ) {
            ShareInviteCotentDialog shareInviteCotentDialog = new ShareInviteCotentDialog();
            shareInviteCotentDialog.inviteMessage = inviteMessage;
            shareInviteCotentDialog.setOnSaveCallback(onSaveCallback);
            // Shown under the fixed tag "ShareInviteCotentDialog".
            shareInviteCotentDialog.show(fragmentManager, "ShareInviteCotentDialog");
            return shareInviteCotentDialog;
        }
    }
}
