/*
 * Binds own goods into list rows, with load-more support. For each item, the isDisplay value picks
 * which pair of text views is visible: 1 shows thirdText and fifthText, 0 shows firstText and
 * fourthText. The disable flag then decides whether the visible action view and secondText are
 * enabled. Last, the shared item view inside the row is filled through GoodsCheckOwnItemView.
 */
package com.zendador.max.goods.manager.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemGoodsOwnBinding;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.data.ItemInfo;
import com.zendador.max.goods.manager.widget.GoodsCheckOwnItemView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import unnamed.ViewIds;

public final class OwnGoodsListAdapter extends BaseQuickAdapter<GoodsInfoItem, OwnGoodsListAdapter.OwnGoodsSellVH>
        implements LoadMoreModule {

    public final class OwnGoodsSellVH extends BaseViewHolder {
        public final GoodsItemGoodsOwnBinding binding;

        public OwnGoodsSellVH(View view) {
            super(view);
            binding = GoodsItemGoodsOwnBinding.bind(view);
        }

        public final GoodsItemGoodsOwnBinding getItemBinding() {
            return binding;
        }
    }

    public OwnGoodsListAdapter() {
        super(ViewIds.goods_item_goods_own);
    }

    @Override
    public void convert(OwnGoodsSellVH holder, GoodsInfoItem item) {
        boolean disabled;
        Integer isDisplay;
        Integer displayForEnable;
        ItemInfo itemInfo = item.getItemInfo();
        if (itemInfo != null) {
            isDisplay = itemInfo.isDisplay();
        } else {
            isDisplay = null;
        }
        // Each branch sets all four views, because rows are recycled. A null isDisplay, missing
        // item info or any value other than 0 or 1 changes nothing, so the row keeps the
        // visibility it last had.
        if (isDisplay != null && isDisplay.intValue() == 1) {
            holder.getItemBinding().thirdText.setVisibility(View.VISIBLE);
            holder.getItemBinding().fifthText.setVisibility(View.VISIBLE);
            holder.getItemBinding().firstText.setVisibility(View.GONE);
            holder.getItemBinding().fourthText.setVisibility(View.GONE);
        } else if (isDisplay != null && isDisplay.intValue() == 0) {
            holder.getItemBinding().thirdText.setVisibility(View.GONE);
            holder.getItemBinding().fifthText.setVisibility(View.GONE);
            holder.getItemBinding().firstText.setVisibility(View.VISIBLE);
            holder.getItemBinding().fourthText.setVisibility(View.VISIBLE);
        }
        ItemInfo disableInfo = item.getItemInfo();
        // Missing item info counts as not disabled, so the views stay enabled.
        if (disableInfo == null || !disableInfo.isDisable()) {
            disabled = false;
        } else {
            disabled = true;
        }
        // isDisplay is read again with the same rules, so enabling follows the visible pair:
        // fifthText for 1, fourthText for 0, and secondText in both cases; other values leave the
        // enabled state unchanged.
        ItemInfo displayInfo = item.getItemInfo();
        if (displayInfo != null) {
            displayForEnable = displayInfo.isDisplay();
        } else {
            displayForEnable = null;
        }
        if (displayForEnable != null && displayForEnable.intValue() == 1) {
            holder.getItemBinding().fifthText.setEnabled(!disabled);
            holder.getItemBinding().secondText.setEnabled(!disabled);
        } else if (displayForEnable != null && displayForEnable.intValue() == 0) {
            holder.getItemBinding().fourthText.setEnabled(!disabled);
            holder.getItemBinding().secondText.setEnabled(!disabled);
        }
        GoodsCheckOwnItemView.bindItemDefault(holder.getItemBinding().itemView, item, true, false, 4, null);
    }
}
