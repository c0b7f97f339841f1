/*
 * Shows the buy-more rules layout in a dimmed dialog that loads no data and reads no arguments.
 * The header divider and the close icon both dismiss it. Callers open it through the static
 * launcher, which creates a fresh instance on every call and shows it under a fixed tag.
 */
package com.zendador.max.goods.detail.widget.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.zendador.max.common.ui.GuangBaseDialogFragment;
import com.zendador.max.goods.databinding.GoodsPopupBuyMoreRulesBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ResourceIds8;

/**
 * 商品详情，凑单优惠规则说明
 */

public final class GoodsDetailActBuyMoreRulePop extends GuangBaseDialogFragment<GoodsPopupBuyMoreRulesBinding> {

    /**
     * The launcher holds no state, so this single static instance serves every caller.
     */
    public static final Launcher launcher = new Launcher(null);

    /**
     * Both static click handlers end the dialog the same way, taking the instance as an explicit
     * argument.
     */
    public static final void onCloseButtonClick(GoodsDetailActBuyMoreRulePop goodsDetailActBuyMoreRulePop,View view) {
        goodsDetailActBuyMoreRulePop.dismiss();
    }

    public static final void onDismissClick(GoodsDetailActBuyMoreRulePop goodsDetailActBuyMoreRulePop,View view) {
        goodsDetailActBuyMoreRulePop.dismiss();
    }


    @Override
    // com.zendador.max.common.ui.GuangBaseDialogFragment
    public void autoInject() {
        super.autoInject();
    }

    @Override
    // com.zendador.max.common.ui.GuangBaseDialogFragment
    public GoodsPopupBuyMoreRulesBinding initViewBinding() {
        return GoodsPopupBuyMoreRulesBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
    }

    @Override
    public int getGravity() {
        return 80;
    }

    @Override
    // com.zendador.max.common.ui.GuangBaseDialogFragment
    public int getHeight() {
        return -1;
    }

    /**
     * Adds a half-strength dim behind the dialog. Dialog.getWindow can return null, hence the
     * check before touching flags.
     */
    @Override
    // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialogOnCreateDialog = super.onCreateDialog(bundle);
        Window window = dialogOnCreateDialog.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        }
        return dialogOnCreateDialog;
    }

    @Override
    // com.zendador.max.common.ui.GuangBaseDialogFragment
    public void initView() {
        // Tapping the header divider closes the dialog just like the close icon below.
        getViewBinding().dividerHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GoodsDetailActBuyMoreRulePop.onCloseButtonClick(GoodsDetailActBuyMoreRulePop.this,view);
            }
        });
        getViewBinding().closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GoodsDetailActBuyMoreRulePop.onDismissClick(GoodsDetailActBuyMoreRulePop.this,view);
            }
        });
    }


    @Override
    // com.zendador.max.common.ui.GuangBaseDialogFragment
    public int getWindowAnimations() {
        return ResourceIds8.bottomDialogAnimation;
    }

    public static final class Launcher {

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates a new instance each time. The tag equals the class's simple name, so
         * findFragmentByTag with that string locates a showing instance.
         */
        public final void show2(FragmentManager fragmentManager) {
            new GoodsDetailActBuyMoreRulePop().show(fragmentManager,"GoodsDetailActBuyMoreRulePop");
        }
    }
}
