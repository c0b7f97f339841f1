/*
 * A list adapter for own-store goods rows in the promote-link picker, in parallel with the
 * commerce adapter. With viewType 0, rows get a background colour and 12dp side margins. With
 * viewType 1, a label shows the item's position in the shared SelectedGoodsHolder list. Other
 * types get no extra styling, and there is no hot-promotion handling. Every row with item info is
 * finally drawn by GoodsCheckOwnItemView.
 */
package com.zendador.max.goods.promote.ui.goods;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemGoodsOwnPromoteLinkBinding;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.widget.GoodsCheckOwnItemView;

import unnamed.ColorRes3;
import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SelectedGoodsHolder;
import unnamed.ViewIds;

public final class PromoteLinkOwnGoodsListAdapter extends BaseQuickAdapter<GoodsInfoItem,PromoteLinkOwnGoodsListAdapter.OwnGoodsSellVH> {
    /**
     * Set once per adapter by its fragment; only 0 and 1 change the row styling.
     */
    public final int viewType;

    public PromoteLinkOwnGoodsListAdapter(int viewType) {
        super(ViewIds.goods_item_goods_own_promote_link);
        this.viewType = viewType;
    }

    @Override
    public void convert(OwnGoodsSellVH vh, GoodsInfoItem item) {
        GoodsItemGoodsOwnPromoteLinkBinding binding = vh.getItemBinding();
        // Rows without item info are not rebound at all; this check also makes the alias read
        // below safe.
        if (item.getItemInfo() == null) {
            return;
        }
        if (viewType == 0) {
            binding.getRoot().setBackground(new ColorDrawable(DensityUtils.getColor(ColorRes3.item_background)));
            ViewGroup.LayoutParams layoutParams = binding.contentLayout.getLayoutParams();
            // Non-ConstraintLayout params are nulled so the margin update is skipped instead of
            // failing the cast.
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {

            } else {
                layoutParams = null;
            }
            ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) layoutParams;
            if (layoutParams3 != null) {
                layoutParams3.setMargins(DensityUtils.dp2px(12), 0, DensityUtils.dp2px(12), 0);
            }
        } else if (viewType == 1) {
            binding.labelText.setVisibility(View.VISIBLE);

            // The same numbering as the commerce adapter: with selected [X, Y], row Y finds index
            // 1 and shows "2", and a row that is not selected gets an empty, unselected label.
            int selectionIndex = -1;
            int index = 0;
            for (GoodsInfoItem goodsInfoItem : SelectedGoodsHolder.getSelectedGoods()) {
                String itemAlias = goodsInfoItem.getItemInfo()!=null?goodsInfoItem.getItemInfo().getAlias():null;
                if (Intrinsics.areEqual(itemAlias, item.getItemInfo().getAlias())) {
                    selectionIndex = index;
                } else {
                    index++;
                }
            }
            if (selectionIndex >= 0) {
                binding.labelText.setSelected(true);
                binding.labelText.setText(String.valueOf(selectionIndex+1));
            } else {
                binding.labelText.setSelected(false);
                binding.labelText.setText("");
            }
        }
        GoodsCheckOwnItemView itemView = binding.itemView;
        // The shared item view draws the common content for every type once the type-specific
        // styling is done.
        GoodsCheckOwnItemView.bindItemDefault(itemView, item, false, false, 6, null);
    }

    /**
     * Binds the layout once per recycled view so that convert can reuse it.
     */
    public final  class OwnGoodsSellVH extends BaseViewHolder {

        public final GoodsItemGoodsOwnPromoteLinkBinding binding;

        public OwnGoodsSellVH(View view) {
            super(view);
            binding = GoodsItemGoodsOwnPromoteLinkBinding.bind(view);
        }

        public final GoodsItemGoodsOwnPromoteLinkBinding getItemBinding() {
            return binding;
        }
    }
}
