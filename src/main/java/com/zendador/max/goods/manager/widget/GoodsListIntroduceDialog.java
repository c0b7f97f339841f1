/*
 * Bottom sheet that shows a title and a scrolling list of introduction entries. Callers go through
 * companion.show, which stores the title and items on a new dialog before showing it. initView
 * then creates the adapter and wires the list and close button. initData writes the title and
 * hands the stored items to the adapter, so it needs initView to have run first.
 */
package com.zendador.max.goods.manager.widget;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendador.max.common.ui.GuangBaseBottomDialogFragment;
import com.zendador.max.goods.databinding.GoodsFragmentListIntroduceBinding;
import com.zendador.max.goods.manager.data.GoodsListIntroduceDTO;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ScreenMetrics;

public final class GoodsListIntroduceDialog extends GuangBaseBottomDialogFragment<GoodsFragmentListIntroduceBinding> {

    /**
     * Holds show, the entry point callers use to build and display the dialog.
     */
    public static final Companion companion = new Companion(null);

    public GoodsListIntroduceAdapter adapter;

    /**
     * Set before show and read only in initData, so changing this field afterwards does not by
     * itself reach the adapter.
     */
    public List<GoodsListIntroduceDTO> items;

    public String title = "";

    public static final void setItems(GoodsListIntroduceDialog dialog, List list) {
        dialog.items = list;
    }

    public static final void setTitle(GoodsListIntroduceDialog dialog, String value) {
        dialog.title = value;
    }

    public static final void onCloseClick(GoodsListIntroduceDialog dialog, View view) {
        dialog.dismiss();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final GoodsListIntroduceDialog show(FragmentManager childFragmentManager, String title, List<GoodsListIntroduceDTO> list) {
            GoodsListIntroduceDialog goodsListIntroduceDialog = new GoodsListIntroduceDialog();
            GoodsListIntroduceDialog.setTitle(goodsListIntroduceDialog, title);
            GoodsListIntroduceDialog.setItems(goodsListIntroduceDialog, list);
            // Added under a fixed tag string, the same tag the other two bottom dialogs in this
            // package use.
            goodsListIntroduceDialog.show(childFragmentManager, "GoodsRecommendEditDialog");
            return goodsListIntroduceDialog;
        }
    }

    @Override
    public int getHeight() {
        // Sheet height is 70% of screen height, truncated: a 2400 px screen gives 1680 px.
        return (int) (ScreenMetrics.getScreenHeight(requireContext()) * 0.7d);
    }

    @Override
    public GoodsFragmentListIntroduceBinding initViewBinding() {
        return GoodsFragmentListIntroduceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        getViewBinding().textView.setText(title);
        GoodsListIntroduceAdapter goodsListIntroduceAdapter = this.adapter;
        goodsListIntroduceAdapter.setList(this.items);
    }

    @Override
    public void initView() {
        this.adapter = new GoodsListIntroduceAdapter();
        getViewBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView recyclerView = getViewBinding().recyclerView;
        GoodsListIntroduceAdapter goodsListIntroduceAdapter = this.adapter;
        recyclerView.setAdapter(goodsListIntroduceAdapter);
        // The icon text serves as the close control and only dismisses.
        getViewBinding().iconText.setOnClickListener(view -> onCloseClick(this, view));
    }
}
