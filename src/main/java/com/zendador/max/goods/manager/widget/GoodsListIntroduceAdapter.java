/*
 * Lists the introduction entries of GoodsListIntroduceDialog, each either a text paragraph or a
 * picture. convert picks the branch from the item's type: text goes straight into the row, while
 * pictures are fetched as bitmaps and sized later by BitmapLoadCallback. The inner view holder
 * binds the row layout once and exposes that binding to both paths.
 */
package com.zendador.max.goods.manager.widget;

import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemListIntroduceBinding;
import com.zendador.max.goods.manager.data.GoodsListIntroduceDTO;

import unnamed.BitmapLoader;
import unnamed.GlideImageLoader;
import unnamed.DensityUtils;
import unnamed.ViewIds;

public final class GoodsListIntroduceAdapter extends BaseQuickAdapter<GoodsListIntroduceDTO, GoodsListIntroduceAdapter.GoodsListIntroduceVH> {

    public GoodsListIntroduceAdapter() {
        // One row layout serves every type; convert decides which view in it gets content.
        super(ViewIds.goods_item_list_introduce);
    }

    @Override
    public void convert(GoodsListIntroduceVH holder, GoodsListIntroduceDTO dto) {
        if (dto != null) {
            // Type 1 sets the text with full width, wrap-content height and a top margin of top
            // dp. Type 2 starts an async bitmap load. Any other type leaves the row untouched.
            switch (dto.getType()) {
                case 1:
                    holder.getItemBinding().introduceText.setText(dto.getSource());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = DensityUtils.dpToPx(dto.getTop());
                    holder.getItemBinding().introduceText.setLayoutParams(layoutParams);
                    break;
                case 2:
                    BitmapLoader bitmapLoader = GlideImageLoader.INSTANCE;
                    bitmapLoader.loadAsBitmapAsync(dto.getSource(), new BitmapLoadCallback(holder, dto), Integer.MIN_VALUE, Integer.MIN_VALUE, null);
                    break;
            }
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; the binding is
     * made once per row view.
     */
    public final class GoodsListIntroduceVH extends BaseViewHolder {
        public final GoodsItemListIntroduceBinding binding;

        public GoodsListIntroduceVH(View view) {
            super(view);
            this.binding = GoodsItemListIntroduceBinding.bind(view);
        }

        public final GoodsItemListIntroduceBinding getItemBinding() {
            return this.binding;
        }
    }
}
