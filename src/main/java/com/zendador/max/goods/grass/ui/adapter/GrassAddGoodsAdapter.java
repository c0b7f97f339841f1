/*
 * Binds goods rows for a RecyclerView list, and marks rows whose item alias appears in the shared
 * SelectionCache alias list with its 1-based position. convert fills only a row whose item has
 * ItemInfo. For scene types 1 and 4 it first shows titleText and runs bindSelectionState, and then
 * it binds the item view for every scene. bindSelectionState reads the cache's result alias list
 * and adds matched items to the cache's result goods list, so binding a row can change that shared
 * list.
 */
package com.zendador.max.goods.grass.ui.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemGoodsCommercePromoteLinkBinding;
import com.zendador.max.goods.grass.data.AliasRecommendObj;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.data.ItemInfo;
import com.zendador.max.goods.manager.widget.GoodsCheckCommerceItemView;

import java.util.Iterator;
import java.util.List;

import com.chad.library.adapter.base.module.LoadMoreModule;
import unnamed.SelectionCache;
import unnamed.ViewIds;

public final class GrassAddGoodsAdapter extends BaseQuickAdapter<GoodsInfoItem, GrassAddGoodsAdapter.CommerceGoodsSellVH> implements LoadMoreModule {

    /**
     * Set at construction and never changed; only the values 1 and 4 turn on the selection badge
     * in convert.
     */
    public final int sceneType;

    public GrassAddGoodsAdapter(int sceneType) {
        super(ViewIds.commerceSellItem);
        this.sceneType = sceneType;
    }

    @Override
    public void convert(CommerceGoodsSellVH holder, GoodsInfoItem item) {
        GoodsItemGoodsCommercePromoteLinkBinding binding = holder.getItemBinding();
        ItemInfo infoItem = item.getItemInfo();
        // Items without ItemInfo skip all of the binding below.
        if (infoItem != null) {
            // Scene types other than 1 and 4 leave titleText's visibility as it already is.
            switch (sceneType) {
                case 4:
                    binding.titleText.setVisibility(View.VISIBLE);
                    bindSelectionState(binding.titleText, item);
                    break;
                case 1:
                    binding.titleText.setVisibility(View.VISIBLE);
                    bindSelectionState(binding.titleText, item);
                    break;
            }

            GoodsCheckCommerceItemView.bindItem$default(binding.itemView, item, false, false, false, false, 30, null);
        }
    }

    public final void bindSelectionState(TextView textView, GoodsInfoItem item) {
        // Stays -1 when no alias matches, which leads to the cleared branch below.
        int selectedIndex = -1;
        List<AliasRecommendObj> aliasObjects = SelectionCache.getResultAliases();
        Iterator<AliasRecommendObj> iterator = aliasObjects.iterator();
        // index counts the entries passed without a match; a match records index and skips the
        // increment. With aliases A, B, C and an item alias of B, A moves index to 1, B sets
        // selectedIndex to 1, and the badge reads 2.
        int index = 0;
        while (iterator.hasNext()) {
            AliasRecommendObj aliasObj = iterator.next();
            ItemInfo itemInfo2 = item.getItemInfo();
            if (Intrinsics.areEqual(aliasObj.getAlias(), itemInfo2 != null ? itemInfo2.getAlias() : null)) {
                selectedIndex = index;
                continue;
            }
            index++;
        }
        // A matched row shows its position in selected state; an unmatched row clears the text, so
        // a recycled view doesn't keep an old number.
        if (selectedIndex >= 0) {
            textView.setSelected(true);
            textView.setText(String.valueOf(selectedIndex + 1));
            List<GoodsInfoItem> selectedItems = SelectionCache.getResultGoods();
            // Appends a matching row's item only if it isn't already in the list, so rebinds
            // don't add duplicates. Nothing here removes entries.
            if (!selectedItems.contains(item)) {
                selectedItems.add(item);
            }
        } else {
            textView.setSelected(false);
            textView.setText("");
        }
    }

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
