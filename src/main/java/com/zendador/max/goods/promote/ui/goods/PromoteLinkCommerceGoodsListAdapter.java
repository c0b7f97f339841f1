/*
 * A list adapter for commerce goods rows in the promote-link goods picker, with row styling chosen
 * by the viewType fixed at construction. Type 0 gives rows a background colour and 12dp side
 * margins. Type 1 shows a numbered selection badge and greys out and disables goods that have a
 * hot promotion. Type 4 shows the badge only. The badge number is the item's position in the
 * shared SelectedGoodsHolder list, which the hosting activity and the own-goods adapter also read.
 * Every row with item info is then drawn by GoodsCheckCommerceItemView.
 */
package com.zendador.max.goods.promote.ui.goods;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemGoodsCommercePromoteLinkBinding;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.widget.GoodsCheckCommerceItemView;

import unnamed.ColorRes3;
import unnamed.DividerDrawables;
import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SelectedGoodsHolder;
import unnamed.ViewIds;

public final class PromoteLinkCommerceGoodsListAdapter extends BaseQuickAdapter<GoodsInfoItem, PromoteLinkCommerceGoodsListAdapter.CommerceGoodsSellVH> {

    /**
     * Only 0, 1 and 4 get type-specific styling; any other value goes straight to the common item
     * binding.
     */
    public final int viewType;

    public PromoteLinkCommerceGoodsListAdapter(int viewType) {
        super(ViewIds.goods_item_goods_commerce_promote_link);
        this.viewType = viewType;
    }

    @Override
    public void convert(CommerceGoodsSellVH vh, GoodsInfoItem item) {
        GoodsItemGoodsCommercePromoteLinkBinding binding = vh.getItemBinding();
        // Rows whose item has no item info are returned without rebinding, so their views are left
        // as they were.
        if (item.getItemInfo() == null) {
            return;
        }

        // Re-enabled on every bind because view holders are recycled and the type-1 hot-promotion
        // branch disables the root.
        binding.getRoot().setEnabled(true);
        if (viewType == 0) {
            binding.getRoot().setBackground(new ColorDrawable(DensityUtils.getColor(ColorRes3.item_background)));
            ViewGroup.LayoutParams layoutParams = binding.contentLayout.getLayoutParams();
            // Params that are not ConstraintLayout params become null, so the margin step below is
            // skipped rather than failing the cast.
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {

            } else {
                layoutParams = null;
            }
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
            if (layoutParams2 != null) {
                layoutParams2.setMargins(DensityUtils.dp2px(12), 0, DensityUtils.dp2px(12), 0);
            }
        } else if (viewType == 1) {
            binding.titleText.setVisibility(View.VISIBLE);
            showSelectionIndex(binding.titleText, item);

            //判断是否为爆品助推
            if (item.getExtensionInfo().hasHotPromotion()) {
                //爆品助手
                binding.getRoot().setEnabled(false);
                // Hot-promotion rows get the disabled badge background, a visible subtitle and
                // half alpha; the else branch restores all three for recycled rows.
                binding.titleText.setBackground(DensityUtils.getDrawable(DividerDrawables.bg_index_disabled));
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.itemView.setAlpha(0.5f);
            } else {
                binding.titleText.setBackground(DensityUtils.getDrawable(DividerDrawables.bg_index));
                binding.subtitleText.setVisibility(View.GONE);
                binding.itemView.setAlpha(1f);
            }
        } else if (viewType == 4) {
            binding.titleText.setVisibility(View.VISIBLE);
            showSelectionIndex(binding.titleText, item);
        }
        GoodsCheckCommerceItemView itemView = binding.itemView;
        GoodsCheckCommerceItemView.bindItem$default(itemView, item, false, false, false, false, 30, null);
    }

    public final void showSelectionIndex(TextView textView, GoodsInfoItem item) {
        // index counts only non-matching entries, and a match records the current count. With
        // selected [A, B, C], row C gets selectionIndex 2 and shows "3". Two null aliases compare
        // as equal.
        int selectionIndex = -1;
        int index = 0;
        for (GoodsInfoItem goodsInfoItem : SelectedGoodsHolder.getSelectedGoods()) {
            if (Intrinsics.areEqual(goodsInfoItem.getItemInfo()!=null?goodsInfoItem.getItemInfo().getAlias():null, item.getItemInfo()!=null?item.getItemInfo().getAlias():null)) {
                selectionIndex = index;
            } else {
                index++;
            }
        }
        // The selected state drives the badge appearance; unselected rows also clear their text so
        // recycled rows lose old numbers.
        if (selectionIndex >=0) {
            textView.setSelected(true);
            textView.setText(String.valueOf(selectionIndex+1));
        } else {
            textView.setSelected(false);
            textView.setText("");
        }
    }


    /**
     * Binds the item layout once per view, so convert reuses the binding instead of looking views
     * up on each bind.
     */
    public final class CommerceGoodsSellVH extends BaseViewHolder {
        public final GoodsItemGoodsCommercePromoteLinkBinding binding;

        public CommerceGoodsSellVH(View view) {
            super(view);
            binding = GoodsItemGoodsCommercePromoteLinkBinding.bind(view);
        }

        public final GoodsItemGoodsCommercePromoteLinkBinding getItemBinding() {
            return binding;
        }
    }
}
