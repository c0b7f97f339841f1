/*
 * Binds tag rows in delete mode, and each row shows the tag's text and a check box.
 */
package com.zendador.max.goods.manager.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemClassifyCheckBinding;
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem;

import unnamed.ViewIds;

/**
 * 商品库（删除模式，标签）
 *
 */
public final class GoodsClassifyManageCheckAdapter extends BaseQuickAdapter<GoodsLabelInfoItem, GoodsClassifyManageCheckAdapter.GoodsClassifyManageVH> {

    public final class GoodsClassifyManageVH extends BaseViewHolder {

        public final GoodsItemClassifyCheckBinding binding;

        public GoodsClassifyManageVH(View view) {
            super(view);
            this.binding = GoodsItemClassifyCheckBinding.bind(view);
        }

        public final GoodsItemClassifyCheckBinding getItemBinding() {
            return binding;
        }
    }

    @Override
    public void convert(GoodsClassifyManageVH holder, GoodsLabelInfoItem item) {
        GoodsItemClassifyCheckBinding binding = holder.getItemBinding();
        binding.textView.setText(item.getTag());
        // The check box only mirrors item.isSelected(); nothing here listens for clicks, so
        // changing a selection means updating the item and rebinding the row.
        binding.checkBox.setChecked(item.isSelected());
    }

    public GoodsClassifyManageCheckAdapter() {
        super(ViewIds.layoutClassifyCheck);
    }
}
