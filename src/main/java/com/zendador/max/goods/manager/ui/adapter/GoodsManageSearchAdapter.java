/*
 * Multi-type list adapter for goods search results, with load-more support. Each item's view type
 * is its goods channel number, and the two providers registered in the constructor render the
 * rows. The selectable and hasOperation flags are fixed at construction and handed to the
 * providers then, so changing what rows offer needs a new adapter.
 */
package com.zendador.max.goods.manager.ui.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.zendador.max.goods.manager.data.GoodsChannelType;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.data.ItemInfo;

import java.util.List;

import com.chad.library.adapter.base.module.LoadMoreModule;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.GoodsCommerceProvider;
import unnamed.GoodsSearchChannelItemProvider;

public final class GoodsManageSearchAdapter extends BaseProviderMultiAdapter implements LoadMoreModule {
    public final boolean selectable;
    public final boolean hasOperation;

    public GoodsManageSearchAdapter() {
        // Mask 3 sets both bits, so both flags fall back to false.
        this(false, false, 3, null);
    }

    @Override
    public int getItemType(List list, int position) {
        // Each list element is cast to GoodsInfoItem, so any other element type throws
        // ClassCastException here.
        ItemInfo itemInfo = ((GoodsInfoItem) list.get(position)).getItemInfo();
        if (itemInfo != null) {
            Integer goodsChannel = itemInfo.getGoodsChannel();
            if (goodsChannel != null) {
                return goodsChannel;
            }
        }
        // Items without a channel are treated as commerce goods
        return GoodsChannelType.COMMERCE.getType();
    }

    public GoodsManageSearchAdapter(boolean selectable, boolean hasOperation) {
        // Starts with no initial data list; items are supplied later.
        super(null);
        this.selectable = selectable;
        this.hasOperation = hasOperation;
        addItemProvider(new GoodsCommerceProvider(selectable, hasOperation));
        addItemProvider(new GoodsSearchChannelItemProvider(hasOperation));
    }

    // Bit 1 of the mask defaults selectable, bit 2 defaults hasOperation
    public GoodsManageSearchAdapter(boolean selectable, boolean hasOperation, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : selectable, (mask & 2) != 0 ? false : hasOperation);
    }
}
