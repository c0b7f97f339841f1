/*
 * Lists goods with a check box on each row so some or all can be selected, across the commerce and
 * own channels. Selection is held in two places that are kept in step: each item's check flag and
 * the checkedItems list. selectAll and a row click both update the two together, then report the
 * list to the listener along with whether every row is checked. Each row shows the commerce or the
 * own item view, chosen by the item's channel and falling back to the adapter's channel.
 */
package com.zendador.max.goods.manager.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemGoodsCheckBinding;
import com.zendador.max.goods.manager.data.GoodsChannelType;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.data.ItemInfo;
import com.zendador.max.goods.manager.widget.GoodsCheckCommerceItemView;
import com.zendador.max.goods.manager.widget.GoodsCheckOwnItemView;

import java.util.ArrayList;

import com.chad.library.adapter.base.module.LoadMoreModule;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.OnGoodsSelectListener;
import unnamed.ViewIds;

/**
 * 综合/自营 全选&反选
 *
 */
public final class BatchGoodsListAdapter extends BaseQuickAdapter<GoodsInfoItem, BatchGoodsListAdapter.BatchGoodsVH> implements LoadMoreModule {

    /**
     * Items whose check flag is on; selectAll rebuilds it, and a row click adds or removes one
     * item.
     */
    public final ArrayList<GoodsInfoItem> checkedItems;

    public final void setListener(OnGoodsSelectListener listener) {
        this.listener = listener;
    }

    /**
     * For example, with 5 rows selectAll(true) sets all 5 flags, fills the list with 5 and reports
     * true, while selectAll(false) empties it and reports false. With no rows the list stays empty
     * and false is reported, because the all-selected test needs a non-empty list.
     */
    public final void selectAll(boolean select) {
        for (GoodsInfoItem item : getData()) {
            item.setCheck(select);
        }
        this.checkedItems.clear();
        if (select) {
            this.checkedItems.addAll(getData());
        }
        if (listener != null) {
            listener.onSelectionChanged(this.checkedItems, !this.checkedItems.isEmpty() && this.checkedItems.size() == getData().size());
        }

        // Rebinds every row so each check box shows its item's new flag.
        notifyDataSetChanged();
    }

    
    public GoodsChannelType channelType;
    /**
     * Only hides or shows the check box; a row click still toggles selection when the box is
     * hidden.
     */
    public boolean showCheckBox;
    public final boolean showExtra;
    public OnGoodsSelectListener listener;

    

    @Override
    public void convert(BatchGoodsVH holder, GoodsInfoItem item) {
        GoodsItemGoodsCheckBinding binding = holder.getItemBinding();

        ItemInfo itemInfo = item.getItemInfo();
        // The item's own channel wins, and the adapter's channelType is used only when the item
        // has no info or no channel. If the value matches neither commerce nor own, neither view's
        // visibility is changed.
        int channelType = (itemInfo != null && itemInfo.getGoodsChannel() != null) ? item.getItemInfo().getGoodsChannel() : this.channelType.getType();
        if (channelType == GoodsChannelType.COMMERCE.getType()) {
            binding.commerceItemView.setVisibility(View.VISIBLE);
            binding.ownItemView.setVisibility(View.GONE);
            GoodsCheckCommerceItemView.bindItem$default(binding.commerceItemView, item, false, false, showExtra, false, 22, null);
        } else if (channelType == GoodsChannelType.OWN.getType()) {
            binding.commerceItemView.setVisibility(View.GONE);
            binding.ownItemView.setVisibility(View.VISIBLE);
            GoodsCheckOwnItemView.bindItemDefault(binding.ownItemView, item, false, showExtra, 2, null);
        }
        binding.checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        binding.checkBox.setChecked(item.getCheck());
        // The handler is set again on each bind, so it always acts on the item currently in this
        // row; it flips the flag, mirrors it to the check box and adds or removes the item in
        // checkedItems.
        binding.getRoot().setOnClickListener((__) -> {
            item.setCheck(!item.getCheck());
            binding.checkBox.setChecked(item.getCheck());
            if (item.getCheck()) {
                checkedItems.add(item);
            } else {
                checkedItems.remove(item);
            }
            if (listener != null) {
                listener.onSelectionChanged(this.checkedItems, !this.checkedItems.isEmpty() && this.checkedItems.size() == getData().size());
            }
        });
    }

    public final class BatchGoodsVH extends BaseViewHolder {

        public final GoodsItemGoodsCheckBinding binding;

        public BatchGoodsVH(View view) {
            super(view);
            this.binding = GoodsItemGoodsCheckBinding.bind(view);
        }

        public final GoodsItemGoodsCheckBinding getItemBinding() {
            return binding;
        }
    }

    public BatchGoodsListAdapter(GoodsChannelType channelType, boolean showCheckBox,boolean showExtra) {
        super(ViewIds.layoutBatchGoods);
        this.channelType = channelType;
        this.showCheckBox = showCheckBox;
        this.showExtra = showExtra;
        this.checkedItems = new ArrayList<>();
    }

    /**
     * showExtra is false when not given.
     */
    public BatchGoodsListAdapter(GoodsChannelType channelType, boolean showCheckBox) {
        this(channelType, showCheckBox, false);
    }

    /**
     * Bit value 2 in defValue forces showCheckBox to false and bit value 4 forces showExtra to
     * false, whatever was passed; for example, defValue 6 turns both off and 0 keeps both.
     */
    public BatchGoodsListAdapter(GoodsChannelType channelType, boolean showCheckBox, boolean showExtra, int defValue, DefaultConstructorMarker marker){
        this(channelType, (defValue & 2) != 0 ? false : showCheckBox, (defValue & 4) != 0 ? false : showExtra);
    }

}
