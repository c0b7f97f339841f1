/*
 * Binds goods rows for a RecyclerView list from the grassCreateGoodsItem layout, with no selection
 * state or scene switching. Each holder creates its view binding once, and convert reuses it. Only
 * items that carry ItemInfo are passed to the commerce item view.
 */
package com.zendador.max.goods.grass.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemGrassCreateBinding;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.data.ItemInfo;
import com.zendador.max.goods.manager.widget.GoodsCheckCommerceItemView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import unnamed.ViewIds;

public final class GrassCreateGoodsAdapter extends BaseQuickAdapter<GoodsInfoItem, GrassCreateGoodsAdapter.CommerceGoodsSellVH> implements LoadMoreModule {

    public GrassCreateGoodsAdapter() {
        super(ViewIds.grassCreateGoodsItem);
    }

    @Override
    public void convert(CommerceGoodsSellVH holder, GoodsInfoItem item) {
        GoodsItemGrassCreateBinding binding = holder.getItemBinding();
        ItemInfo infoItem = item.getItemInfo();
        if (infoItem != null) {
            // Items with null ItemInfo are skipped, so the row keeps whatever commerceItemView
            // showed before.
            GoodsCheckCommerceItemView.bindItem$default(binding.commerceItemView, item, false, false, false, false, 14, null);
        }
    }

    public final class CommerceGoodsSellVH extends BaseViewHolder {
        public final GoodsItemGrassCreateBinding binding;

        public CommerceGoodsSellVH(View view) {
            super(view);
            // The binding is created once per holder and reused on every rebind of that row.
            binding = GoodsItemGrassCreateBinding.bind(view);
        }

        public final GoodsItemGrassCreateBinding getItemBinding() {
            return binding;
        }
    }
}
