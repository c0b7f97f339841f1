/*
 * Shows a bottom-sheet dialog that lists goods properties. Companion.newInstance assigns the list
 * to the properties field and then shows the dialog with the given FragmentManager. getHeight
 * sizes the sheet from the number of rows. initView builds a GoodsPropertyMapsAdapter, adds a
 * divider decoration, fills the adapter with the list and wires the button to close the dialog.
 * Both methods dismiss the dialog when properties is null.
 */
package com.zendador.max.goods.detail.ui.fragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.common.ui.GuangBaseBottomDialogFragment;
import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.goods.databinding.GoodsActivityDetailPropertyFragmentBinding;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPropertyInfo;

import java.util.List;

import unnamed.ColorRes3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ScreenMetrics;

public final class GoodsDetailPropertyFragment extends GuangBaseBottomDialogFragment<GoodsActivityDetailPropertyFragmentBinding> {
    public static final Companion FACTORY = new Companion(null);
    /**
     * Created in initView and null before it runs.
     */
    public GoodsPropertyMapsAdapter adapter;
    /**
     * Set only by newInstance and held in a field, not in the fragment arguments.
     */
    public List<GoodsPromotionPropertyInfo> properties;

    public static final class Companion {
        public Companion() {}
        public /* synthetic */ Companion(DefaultConstructorMarker f) {
            this();
        }

        public final GoodsDetailPropertyFragment newInstance(FragmentManager fragmentManager, List<GoodsPromotionPropertyInfo> property) {
            GoodsDetailPropertyFragment fragment = new GoodsDetailPropertyFragment();
            fragment.properties = property;
            // The list is assigned before show is called. show commits the transaction
            // asynchronously, so properties is already set when the lifecycle later reaches
            // getHeight and initView.
            fragment.show(fragmentManager, "GoodsDetailPropertyFragment");
            return fragment;
        }
    }

    @Override
    public int getHeight() {
        List<GoodsPromotionPropertyInfo> list = this.properties;
        // With no list there is nothing to show, so the dialog dismisses itself and reports a
        // height of 0.
        if (list == null) {
            dismissAllowingStateLoss();
            return 0;
        }
        List data = list;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            data = null;
        }
        int size = data.size();
        double screenHeight = (double) ScreenMetrics.getScreenHeight(requireContext());
        // Five or more rows take 80% of the screen height and fewer take 50%. For example, 6 rows
        // on a 2000-pixel screen give 2000 × 0.8 = 1600, and 3 rows give 1000.
        double ratio = size >= 5 ? 0.8d : 0.5d;
        // The cast truncates toward zero, so a fractional pixel height is dropped rather than
        // rounded.
        return (int) (screenHeight * ratio);
    }

    @Override
    public GoodsActivityDetailPropertyFragmentBinding initViewBinding() {
        return GoodsActivityDetailPropertyFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Returns before the view binding is touched, so no adapter is attached when there is no
        // data.
        if (properties == null) {
            dismissAllowingStateLoss();
            return;
        }
        this.adapter = new GoodsPropertyMapsAdapter();
        RecyclerView recyclerView = getViewBinding().recyclerView;
        GoodsPropertyMapsAdapter goodsPropertyMapsAdapter = this.adapter;
        if (goodsPropertyMapsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            goodsPropertyMapsAdapter = null;
        }
        recyclerView.setAdapter(goodsPropertyMapsAdapter);
        // Passes orientation 1, divider height 1, the dividerColor resource, a start margin of 16
        // dp converted to pixels, and the marginColor resource to the decoration builder.
        getViewBinding().recyclerView.addItemDecoration(new AGDecoration.DecorationBuilder().setOrientation(1).setDividerHeight(1).setDividerColor(DensityUtils.getColor(ColorRes3.dividerColor)).setMarginStart(DensityUtils.dpToPx(16)).setMarginColor(DensityUtils.getColor(ColorRes3.marginColor)).build());
        GoodsPropertyMapsAdapter goodsPropertyMapsAdapter2 = this.adapter;
        BaseQuickAdapter adapter2 = goodsPropertyMapsAdapter2;
        if (goodsPropertyMapsAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter2 = null;
        }
        List<GoodsPromotionPropertyInfo> list = this.properties;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            list = null;
        }
        // setList replaces the adapter's data with the properties list. Each item's valueType then
        // picks its row layout through getItemType.
        adapter2.setList(list);
        GoodsPropertyMapsAdapter goodsPropertyMapsAdapter3 = this.adapter;
        if (goodsPropertyMapsAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            goodsPropertyMapsAdapter3 = null;
        }
        // An empty View is added to the adapter as its footer, apparently as a spacer.
        goodsPropertyMapsAdapter3.addFooterView(new View(getContext()));
        // The button only closes the dialog. dismissAllowingStateLoss does not throw if the host
        // state has already been saved.
        getViewBinding().button.setOnClickListener((view) -> dismissAllowingStateLoss());
    }

    @Override
    public void initData() {}
}
