/*
 * Bottom sheet for naming a new tag. Companion.show stores the caller's callback on the pop's
 * field. Confirming passes the trimmed name to it and closes the sheet, while the close icon
 * closes it with no call.
 */
package com.zendador.max.goods.detail.widget.popup;

import android.text.Editable;

import androidx.fragment.app.FragmentManager;

import com.zendador.max.common.ui.GuangBaseDialogFragment;
import com.zendador.max.goods.databinding.GoodsPopupTagAddBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 商品详情，新建标签：one line for a tag's name; confirming hands the name to the caller.
 */
public final class GoodsDetailTagAddPop extends GuangBaseDialogFragment<GoodsPopupTagAddBinding> {

    public static final Companion companion = new Companion();
    public Function1<? super String, Unit> callback;

    @Override
    public GoodsPopupTagAddBinding initViewBinding() {
        return GoodsPopupTagAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getGravity() {
        // Gravity.BOTTOM
        return 80;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getViewBinding().image.setOnClickListener(view -> dismiss());
        getViewBinding().text2.setOnClickListener(view -> {
            Editable name = getViewBinding().editText.getText();
            // A blank or whitespace-only name does nothing: the sheet stays open and the callback
            // is not called.
            if (name == null || name.toString().trim().isEmpty()) {
                return;
            }
            // With no callback set, confirming still closes the sheet.
            if (callback != null) {
                // The name goes out trimmed: "  sale " arrives as "sale".
                callback.invoke(name.toString().trim());
            }
            dismiss();
        });
    }

    public static final class Companion {
        public final void show(FragmentManager fragmentManager, Function1<? super String, Unit> callback) {
            GoodsDetailTagAddPop pop = new GoodsDetailTagAddPop();
            pop.callback = callback;
            pop.show(fragmentManager, "GoodsDetailTagAddPop");
        }
    }
}
