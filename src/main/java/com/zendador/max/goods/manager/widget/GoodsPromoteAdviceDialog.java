/*
 * Bottom sheet that shows one block of advice content in a web view, with a close control.
 * companion.show stores the content on a new instance before showing it. initView passes that
 * content to the web view and wires closing; initData does nothing.
 */
package com.zendador.max.goods.manager.widget;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zendador.max.common.ui.GuangBaseBottomDialogFragment;
import com.zendador.max.goods.databinding.GoodsFragmentPromoteAdviceBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GoodsPromoteAdviceDialog extends GuangBaseBottomDialogFragment<GoodsFragmentPromoteAdviceBinding> {

    public static final Companion companion = new Companion(null);

    /**
     * Empty until set through show; the value held here when initView runs is what the web view
     * receives.
     */
    public String content = "";

    public static final void setContent(GoodsPromoteAdviceDialog dialog, String value) {
        dialog.content = value;
    }

    public static final void onCloseClick(GoodsPromoteAdviceDialog dialog, View view) {
        dialog.dismiss();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Content is stored before show so it is already in place when initView reads it once.
         */
        public final GoodsPromoteAdviceDialog show(FragmentManager childFragmentManager, String content) {
            GoodsPromoteAdviceDialog goodsPromoteAdviceDialog = new GoodsPromoteAdviceDialog();
            GoodsPromoteAdviceDialog.setContent(goodsPromoteAdviceDialog, content);
            goodsPromoteAdviceDialog.show(childFragmentManager, "GoodsRecommendEditDialog");
            return goodsPromoteAdviceDialog;
        }
    }

    @Override
    public GoodsFragmentPromoteAdviceBinding initViewBinding() {
        return GoodsFragmentPromoteAdviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getViewBinding().webView.setContent(this.content);
        getViewBinding().iconText.setOnClickListener(view -> onCloseClick(this, view));
    }
}
