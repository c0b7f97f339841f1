/*
 * Bottom-anchored dialog fragment that offers to save an image at a URL. Launcher.show creates it,
 * stores the callback, puts the URL in the arguments bundle under "URL" and shows it through the
 * host's child fragment manager. initData reads the URL back, and initView wires three buttons:
 * two only dismiss, and the third passes the URL to the callback and then dismisses.
 */
package com.zendador.max.common.media.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.zendador.max.common.databinding.BasePopupPicSaveBinding;
import com.zendador.max.common.ui.GuangBaseDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.ViewAnimStyle;

/**
 * 保存图片
 */
public final class GuangPicSavePop extends GuangBaseDialogFragment<BasePopupPicSaveBinding> {

    /**
     * Single shared launcher; its marker constructor only delegates to the no-argument one.
     */
    public static final Launcher launcher = new Launcher((DefaultConstructorMarker) null);
    public String url;
    public Function1<? super String, Unit> saveCallback;

    public GuangPicSavePop() {
        super();
        // Starts as a no-op, so a save click with no callback set only dismisses.
        this.saveCallback = NoOpStringHandler.INSTANCE;
    }

    public static final void setSaveCallback(GuangPicSavePop pop, Function1 callback) {
        pop.saveCallback = callback;
    }

    public static final void onCancelClick(GuangPicSavePop pop, View view) {
        pop.dismiss();
    }

    public static final void onCloseClick(GuangPicSavePop pop, View view) {
        pop.dismiss();
    }

    public static final void onSaveClick(GuangPicSavePop pop, View view) {
        // The callback runs before dismiss; url is null when no arguments were set or the key was
        // absent.
        pop.saveCallback.invoke(pop.url);
        pop.dismiss();
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getHeight() {
        // -1 equals the platform's MATCH_PARENT constant.
        return -1;
    }

    @Override
    public int getWindowAnimations() {
        return ViewAnimStyle.bottom2top;
    }

    @Override
    public BasePopupPicSaveBinding initViewBinding() {
        return BasePopupPicSaveBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public void initData() {
        Bundle arguments = this.getArguments();
        // Missing arguments leave url null instead of throwing.
        url = arguments != null ? arguments.getString("URL") : null;
    }

    @Override
    public void initView() {
        GuangPicSavePop pop = this;

        (this.getViewBinding()).firstView.setOnClickListener(view -> pop.onCancelClick(pop, view));
        (this.getViewBinding()).textView.setOnClickListener(view -> pop.onCloseClick(pop, view));
        (this.getViewBinding()).textView2.setOnClickListener(view -> pop.onSaveClick(pop, view));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();

        if (window != null) {
            // FLAG_DIM_BEHIND
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Dims the content behind the dialog to half strength.
            window.setDimAmount(0.5F);
        }

        return dialog;
    }

    public static final class Launcher {
        public Launcher() {
        }

        public final void show(Fragment fragment, String url, Function1<? super String, Unit> callback) {
            // Returns silently when the host fragment is not added, so nothing is shown.
            if (!fragment.isAdded()) {
                return;
            }

            GuangPicSavePop pop = new GuangPicSavePop();
            pop.setSaveCallback(pop, callback);
            Bundle args = new Bundle();
            args.putString("URL", url);
            pop.setArguments(args);
            pop.show(fragment.getChildFragmentManager(), "GoodsDetailPicPop");
        }

        // $FF: synthetic method
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
