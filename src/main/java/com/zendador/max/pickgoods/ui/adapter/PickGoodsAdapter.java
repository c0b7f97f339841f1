/*
 * Shows a paged list of PickGoodsInfo rows, each inflated from the check layout that holds both a
 * commerce item view and an own item view. convert first marks the row's selection through
 * bindSelection, then picks which item view to show from the item's channel or the adapter's
 * default. Selection lives in the LinkedHashMap passed in by the caller: the adapter adds and
 * removes entries in that same map. Insertion order sets the 1-based number shown on selected
 * rows. selectAll changes the map for the loaded rows and redraws them through refresh.
 */
package com.zendador.max.pickgoods.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.pickgoods.data.PickGoodsChannelType;
import com.zendador.max.pickgoods.data.PickGoodsInfo;
import com.zendador.max.pickgoods.data.PickGoodsItemInfo;
import com.zendador.max.pickgoods.databinding.PickGoodsItemGoodsCheckBinding;
import com.zendador.max.pickgoods.widget.PickGoodsCommerceItemView;

import java.util.Iterator;
import java.util.LinkedHashMap;

import com.chad.library.adapter.base.module.LoadMoreModule;
import unnamed.DrawableResIds;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutIds;

public final class PickGoodsAdapter extends BaseQuickAdapter<PickGoodsInfo, PickGoodsAdapter.GoodsVH> implements LoadMoreModule {
    /**
     * This channel is used for items whose item info is null or has a null goods channel.
     */
    public final PickGoodsChannelType channelType;
    /**
     * When false, selected rows show their 1-based position in selectedItems and unselected rows
     * show empty text. When true, the text is left alone and new holders get the checked
     * background.
     */
    public final boolean showNumber;
    /**
     * The map is keyed by alias. Iteration follows insertion order, and that order produces the
     * displayed numbers.
     */
    public final LinkedHashMap<String, PickGoodsInfo> selectedItems;

    public final class GoodsVH extends BaseViewHolder {

        public final PickGoodsItemGoodsCheckBinding binding;

        public GoodsVH(View itemView) {
            super(itemView);
            PickGoodsItemGoodsCheckBinding viewBinding = PickGoodsItemGoodsCheckBinding.bind(itemView);
            this.binding = viewBinding;
            // The background is chosen once, when the holder is created, from showNumber alone. It
            // is not set again on each bind.
            if (PickGoodsAdapter.isNumberShown(PickGoodsAdapter.this)) {
                viewBinding.titleText.setBackgroundResource(DrawableResIds.drawableChecked);
            } else {
                viewBinding.titleText.setBackgroundResource(DrawableResIds.drawableUnchecked);
            }
        }

        public final PickGoodsItemGoodsCheckBinding getViewBinding() {
            return this.binding;
        }
    }

    public PickGoodsAdapter(PickGoodsChannelType channelType, boolean showNumber, LinkedHashMap<String, PickGoodsInfo> selectedItems) {
        // The adapter starts without an initial list.
        super(LayoutIds.layoutGoodsCheck);
        this.channelType = channelType;
        this.showNumber = showNumber;
        this.selectedItems = selectedItems;
    }

    public static final boolean isNumberShown(PickGoodsAdapter adapter) {
        return adapter.showNumber;
    }

    /**
     * Only rows in getData() are affected; selections for aliases outside the loaded data remain.
     * Checking adds only the aliases that are absent, so existing entries keep their position. For
     * example, with the map holding a and b and the data being [b, c], selecting all gives a, b,
     * c, and c shows 3.
     */
    public final void selectAll(boolean isCheck) {
        for (PickGoodsInfo pickGoodsInfo : getData()) {
            if (isCheck) {
                if (!this.selectedItems.keySet().contains(pickGoodsInfo.getAlias())) {
                    this.selectedItems.put(pickGoodsInfo.getAlias(), pickGoodsInfo);
                }
            } else if (this.selectedItems.keySet().contains(pickGoodsInfo.getAlias())) {
                this.selectedItems.remove(pickGoodsInfo.getAlias());
            }
        }
        refresh();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Counts map keys in order until one equals the alias from getItemInfo(). The search stops at
     * the first match and costs time proportional to the number of selected entries.
     */
    public final void bindSelection(TextView textView, PickGoodsInfo goods) {
        Iterator<String> it = this.selectedItems.keySet().iterator();
        int i = 0;
        int index = -1;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String next = it.next();
            PickGoodsItemInfo itemInfo = goods.getItemInfo();
            if (Intrinsics.areEqual(next, itemInfo != null ? itemInfo.getAlias() : null)) {
                index = i;
                break;
            }
            i++;
        }
        // For example, with keys x, y, z and an item info alias of y, index is 1 and the text
        // shows "2".
        if (index >= 0) {
            textView.setSelected(true);
            if (!this.showNumber) {
                textView.setText(String.valueOf(index + 1));
            }
            // A match can add an entry, keyed by goods.getAlias(), when that alias has no non-null
            // value. Binding a row can therefore grow selectedItems.
            if (this.selectedItems.get(goods.getAlias()) == null) {
                this.selectedItems.put(goods.getAlias(), goods);
                return;
            }
            return;
        }
        // The not-found path clears both the selected state and the number, so a recycled holder
        // does not keep a previous row's mark.
        textView.setSelected(false);
        if (!this.showNumber) {
            textView.setText("");
        }
    }

    @Override
    public void convert(GoodsVH holder, PickGoodsInfo item) {
        // Selection is bound before the channel check, so it is applied even when the channel
        // matches neither branch below.
        PickGoodsItemGoodsCheckBinding binding = holder.getViewBinding();
        bindSelection(binding.titleText, item);
        Integer itemGoodsChannel;
        PickGoodsItemInfo itemInfo = item.getItemInfo();
        Integer goodsChannel = itemInfo != null ? itemInfo.getGoodsChannel() : null;
        // Falls back to the adapter's channel when the item has none
        if (goodsChannel != null) {
            itemGoodsChannel = item.getItemInfo().getGoodsChannel();
        } else {
            itemGoodsChannel = this.channelType.getType();
        }
        // The effective channel is compared as an int against the COMMERCE and OWN type values. A
        // null channel matches neither.
        int commerceValue = PickGoodsChannelType.COMMERCE.getType();
        // Commerce channel: show the commerce view and hide the own view.
        if (itemGoodsChannel != null && itemGoodsChannel.intValue() == commerceValue) {
            binding.goodsItemCommerce.setVisibility(View.VISIBLE);
            binding.goodsItemOwn.setVisibility(View.GONE);
            // The item is bound through the commerce view's bindInfo using its default for the
            // flag.
            PickGoodsCommerceItemView.bindInfo$default(binding.goodsItemCommerce, item, false, 2, null);
            return;
        }
        int ownValue = PickGoodsChannelType.OWN.getType();
        // If the channel matches neither type, both item views keep the visibility and content
        // from whatever this holder showed before.
        if (itemGoodsChannel != null && itemGoodsChannel.intValue() == ownValue) {
            binding.goodsItemCommerce.setVisibility(View.GONE);
            binding.goodsItemOwn.setVisibility(View.VISIBLE);
            binding.goodsItemOwn.bindInfo(item);
        }
    }

}
