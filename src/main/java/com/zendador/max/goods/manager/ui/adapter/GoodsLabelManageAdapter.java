/*
 * Binds label items into list rows. Each row shows the label's tag, wrapped in a formatted
 * resource string when the item's delete flag is 0, and its goods count as text. The nested view
 * holder binds the row's generated view binding once, when it is created, so convert reuses it on
 * every bind instead of looking up views again.
 */
package com.zendador.max.goods.manager.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemLabelBinding;
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem;

import unnamed.AppResourceIds;
import unnamed.DensityUtils;
import unnamed.ViewIds;

public final class GoodsLabelManageAdapter
        extends BaseQuickAdapter<GoodsLabelInfoItem, GoodsLabelManageAdapter.GoodsLabelManageVH> {

    public final class GoodsLabelManageVH extends BaseViewHolder {
        public final GoodsItemLabelBinding binding;

        public GoodsLabelManageVH(View view) {
            super(view);
            binding = GoodsItemLabelBinding.bind(view);
        }

        public final GoodsItemLabelBinding getItemBinding() {
            return binding;
        }
    }

    public GoodsLabelManageAdapter() {
        // Rows are inflated from this layout resource, and the holder's binding must match it or
        // bind will fail.
        super(ViewIds.goods_item_label);
    }

    @Override
    public void convert(GoodsLabelManageVH holder, GoodsLabelInfoItem item) {
        String countText;
        GoodsItemLabelBinding bind = holder.getItemBinding();
        // Labels that cannot be deleted are shown through a formatted resource string
        bind.valueText.setText(item.getCanDelete() == 0 ? DensityUtils.getString(AppResourceIds.app_goods_label_area, item.getTag()) : item.getTag());
        TextView textView = bind.labelText;
        // The count is boxed and may be missing; a null count clears the text instead of showing
        // the word null.
        Integer goodsCount = item.getGoodsCount();
        if (goodsCount != null) {
            countText = goodsCount.toString();
        } else {
            countText = null;
        }
        textView.setText(countText);
    }
}
