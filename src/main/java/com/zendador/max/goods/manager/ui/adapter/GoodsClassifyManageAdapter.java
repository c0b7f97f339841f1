/*
 * Binds tag rows in normal mode, and each row shows only the tag's text with no selection state.
 */
package com.zendador.max.goods.manager.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemClassifyBinding;
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem;

import unnamed.ViewIds;

/**
 * 商品库（常态模式，标签）
 *
 */
public final class GoodsClassifyManageAdapter extends BaseQuickAdapter<GoodsLabelInfoItem, GoodsClassifyManageAdapter.GoodsClassifyManageVH> {

    /**
     * The holder binds its row view once, so each convert call reuses the same binding instead of
     * looking views up again.
     */
    public final class GoodsClassifyManageVH extends BaseViewHolder {

        public final GoodsItemClassifyBinding binding;

        public GoodsClassifyManageVH(View view) {
            super(view);
            this.binding = GoodsItemClassifyBinding.bind(view);
        }

        public final GoodsItemClassifyBinding getItemBinding() {
            return binding;
        }
    }

    @Override
    public void convert(GoodsClassifyManageVH holder, GoodsLabelInfoItem item) {
        holder.getItemBinding().textView.setText(item.getTag());
    }

    public GoodsClassifyManageAdapter() {
        super(ViewIds.layoutClassify);
    }
}
