/*
 * Bottom sheet for editing the recommendation text of one goods item. companion.show stores the
 * goods id, the starting text and a save callback. initView fills the editor, keeps a character
 * counter in step with it and wires the buttons; initData observes the view model's current
 * keyword and requests the introduction list. A save goes out through loadKeyword, and the dialog
 * finishes only when currentKeyword emits: onSaved then toasts, passes the text to the callback
 * and dismisses.
 */
package com.zendador.max.goods.manager.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zendador.max.common.ui.GuangBaseBottomDialogFragment;
import com.zendador.max.goods.databinding.GoodsFragmentGoodsRecommendEditBinding;
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel;

import java.util.List;

import unnamed.AppResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import unnamed.ToastUtils;
import kotlin.Unit;
import unnamed.ViewModelHost;

public final class GoodsRecommendEditDialog extends GuangBaseBottomDialogFragment<GoodsFragmentGoodsRecommendEditBinding> {

    public static final Companion companion = new Companion(null);

    public String goodsId;

    public String initialText;

    /**
     * The view model is resolved lazily, on the first getViewModel call, through the host's
     * default-argument helper.
     */
    public final Lazy viewModel$delegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, GoodsViewModel.class, null, null, 6, null);

    /**
     * Defaults to a shared callback that ignores the text, so onSaved can invoke it even when show
     * was given no callback.
     */
    public Function1<? super String, Unit> saveCallback = NoOpStringCallback.INSTANCE;

    public static final void updateCountText(GoodsRecommendEditDialog dialog, int count) {
        dialog.setCountText(count);
    }

    public static final void setGoodsId(GoodsRecommendEditDialog dialog, String value) {
        dialog.goodsId = value;
    }

    public static final void setSaveCallback(GoodsRecommendEditDialog dialog, Function1 function1) {
        dialog.saveCallback = function1;
    }

    public static final void setInitialText(GoodsRecommendEditDialog dialog, String value) {
        dialog.initialText = value;
    }

    /**
     * Runs for each value currentKeyword delivers, using the text from the view model rather than
     * the editor.
     */
    public static final void onSaved(GoodsRecommendEditDialog dialog, String savedText) {
        ToastUtils.show("\u4fdd\u5b58\u6210\u529f");
        dialog.saveCallback.invoke(savedText);
        dialog.dismiss();
    }

    public static final void onSaveClick(GoodsRecommendEditDialog dialog, View view) {
        // The text is trimmed before saving, so "  abc " is sent as "abc", while the counter
        // showed 6.
        String text = StringsKt.trim(String.valueOf(dialog.getViewBinding().editText.getText())).toString();
        CharSequence goodsId = dialog.goodsId;
        // A null or empty goods id makes the click do nothing: no request, no toast and no
        // dismiss.
        if (goodsId != null && goodsId.length() != 0) {
            GoodsViewModel viewModel = dialog.getViewModel();
            viewModel.loadKeyword(dialog.goodsId, text);
        }
    }

    public static final void onIntroduceClick(GoodsRecommendEditDialog dialog, View view) {
        // Reads the list's current value without waiting, so if loadIntroduceList has not
        // delivered yet, the introduction dialog gets whatever value is there, possibly null.
        GoodsListIntroduceDialog.companion.show(dialog.getChildFragmentManager(), "\u63a8\u8350\u8bed\u8bf4\u660e", (List) dialog.getViewModel().getIntroduceList().getValue());
    }

    public final GoodsViewModel getViewModel() {
        return (GoodsViewModel) this.viewModel$delegate.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final GoodsRecommendEditDialog show(FragmentManager childFragmentManager, String id, String text, Function1<? super String, Unit> saveCallback) {
            GoodsRecommendEditDialog goodsRecommendEditDialog = new GoodsRecommendEditDialog();
            GoodsRecommendEditDialog.setGoodsId(goodsRecommendEditDialog, id);
            GoodsRecommendEditDialog.setInitialText(goodsRecommendEditDialog, text);
            GoodsRecommendEditDialog.setSaveCallback(goodsRecommendEditDialog, saveCallback);
            goodsRecommendEditDialog.show(childFragmentManager, "GoodsRecommendEditDialog");
            return goodsRecommendEditDialog;
        }
    }

    public final void setCountText(int count) {
        // The counter shows the hint resource formatted with the character count.
        getViewBinding().nextBtn.setText(DensityUtils.getString(AppResourceIds.goods_keywords_interval_hint, Integer.valueOf(count)));
    }

    @Override
    public GoodsFragmentGoodsRecommendEditBinding initViewBinding() {
        return GoodsFragmentGoodsRecommendEditBinding.inflate(getLayoutInflater());
    }

    public final void requestData() {
        // Requests the introduction list with argument 1; onIntroduceClick reads the result later.
        getViewModel().loadIntroduceList(1);
    }

    @Override
    public void initData() {
        // Each value currentKeyword publishes to this observer ends the dialog through onSaved.
        getViewModel().getCurrentKeyword().observe(getLLifecycleOwner(), str -> onSaved(this, str));
        requestData();
    }

    @Override
    public void initView() {
        // The counter is seeded from the starting text length, or 0 when it is null, because the
        // watcher is added afterwards and fires only on later edits.
        getViewBinding().editText.setText(this.initialText);
        String text = this.initialText;
        setCountText(text != null ? text.length() : 0);
        getViewBinding().imageView.setOnClickListener(view -> onIntroduceClick(this, view));
        getViewBinding().editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the characters of the untrimmed editor text after every edit.
                GoodsRecommendEditDialog.updateCountText(GoodsRecommendEditDialog.this, editable != null ? editable.length() : 0);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        getViewBinding().selectGoodsAddBtn.setOnClickListener(view -> onSaveClick(this, view));
    }
}
