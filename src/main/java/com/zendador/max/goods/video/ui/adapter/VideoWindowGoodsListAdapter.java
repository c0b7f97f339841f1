/*
 * Shows goods rows whose action buttons depend on one status fixed when the adapter is built. SELL
 * shows the secondary button, and PENDING shows the primary button labelled from the item's
 * promotion status. Rows with a non-empty take-down reason get their action area tied below the
 * commerce view, and every row then binds the commerce view. The holder keeps the primary button's
 * layout text so recycled rows can restore it.
 */
package com.zendador.max.goods.video.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemVideoWindowGoodsListBinding;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.widget.GoodsCheckCommerceItemView;
import com.zendador.max.goods.video.data.VideoWindowGoodsStatus;

import com.chad.library.adapter.base.module.LoadMoreModule;
import unnamed.DensityUtils;
import unnamed.ViewIds;

public final class VideoWindowGoodsListAdapter extends BaseQuickAdapter<GoodsInfoItem, VideoWindowGoodsListAdapter.VideoWindowGoodsListHolder> implements LoadMoreModule {
    /**
     * The same value applies to every row, so one adapter instance serves a single list status.
     */
    public final VideoWindowGoodsStatus status;

    public VideoWindowGoodsListAdapter(@NonNull VideoWindowGoodsStatus status) {
        super(ViewIds.goods_item_video_window_goods_list);

        this.status = status;
    }

    @Override
    public void convert(@NonNull VideoWindowGoodsListHolder holder, GoodsInfoItem item) {
        // For any other status value, both buttons keep the visibility set by the layout or the
        // previous bind.
        switch (this.status) {
            case SELL:
                holder.getItemBinding().secondaryButton.setVisibility(View.VISIBLE);
                holder.getItemBinding().primaryButton.setVisibility(View.GONE);
                break;
            case PENDING:
                holder.getItemBinding().secondaryButton.setVisibility(View.GONE);
                holder.getItemBinding().primaryButton.setVisibility(View.VISIBLE);
                // Promotion status 1 shows a fixed in-review label and 4 shows the failure reason;
                // any other value shows the button's text from the layout.
                Integer status = item.getWxPromotionInfo() != null ? item.getWxPromotionInfo().getStatus() : null;
                // Reset first, so a recycled row that showed a review or failure label goes back
                // to the layout text when the new item has another status.
                holder.getItemBinding().primaryButton.setText(holder.defaultPrimaryText);
                if (status != null && status.intValue() == 1) {
                    holder.getItemBinding().primaryButton.setText("微信侧审核中");
                    // Each break leaves only the switch; the take-down check and the commerce
                    // binding below still run for every status.
                    break;
                } else if (status != null && status.intValue() == 4) {
                    // The failure text is shown exactly as the item provides it.
                    holder.getItemBinding().primaryButton.setText(item.getWxPromotionInfo().getFailedReason());
                    break;
                }
        }
        CharSequence takeDownReason = item.getItemInfo() == null ? null : item.getItemInfo().getTakeDownReason();
        // true ^ x equals !x, so this runs only when the reason has at least one character.
        if (true ^ (takeDownReason == null || takeDownReason.length() == 0)) {
            // Cloning copies the root's current constraints, so only the action layout's top link
            // changes when applyTo writes them back.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(holder.getItemBinding().getRoot());
            // The top of the action layout is tied to the bottom of the commerce view, with a 12
            // dp margin converted to pixels.
            constraintSet.connect(holder.getItemBinding().actionLayout.getId(), ConstraintSet.TOP, holder.getItemBinding().commerceItemView.getId(), ConstraintSet.BOTTOM, DensityUtils.dpToPx(12));
            constraintSet.applyTo(holder.getItemBinding().getRoot());
        }
        // Bound last, after the button and constraint changes, with the same arguments the batch
        // adapter uses.
        GoodsCheckCommerceItemView.bindItem$default(holder.getItemBinding().commerceItemView, item, false, false, false, false, 30, null);
    }

    public final class VideoWindowGoodsListHolder extends BaseViewHolder {
        public final GoodsItemVideoWindowGoodsListBinding binding;
        /**
         * Read once in the constructor, before any bind changes the text, so it holds the layout's
         * default label.
         */
        private final CharSequence defaultPrimaryText;

        public VideoWindowGoodsListHolder(@NonNull View view) {
            super(view);
            this.binding = GoodsItemVideoWindowGoodsListBinding.bind(view);
            this.defaultPrimaryText = this.binding.primaryButton.getText();
        }

        public final GoodsItemVideoWindowGoodsListBinding getItemBinding() {
            return this.binding;
        }
    }

}
