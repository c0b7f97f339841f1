/*
 * Binds the rows of the commerce goods list. Each bind greys out a deleted item and switches the
 * row's labels by the item's display status, where 0 means hidden and 1 means shown. It then sets
 * the gap above the content area by whether a take-down reason exists. The shared commerce item
 * view is filled in last.
 */
package com.zendador.max.goods.manager.ui.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.common.wxvideowindow.WindowState;
import com.zendador.max.goods.databinding.GoodsItemGoodsCommerceBinding;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.widget.GoodsCheckCommerceItemView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import unnamed.AppResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StateHolder;
import unnamed.ViewIds;

public final class CommerceGoodsListAdapter extends BaseQuickAdapter<GoodsInfoItem, CommerceGoodsListAdapter.CommerceGoodsSellVH> implements LoadMoreModule {

    @Override
    public void convert(CommerceGoodsSellVH holder, GoodsInfoItem item) {
        // A row counts as taken down only when isDeleted is exactly 1; null or any other value
        // leaves it enabled.
        boolean takeDown = false;
        if (item.getItemInfo() != null && item.getItemInfo().isDeleted() != null && item.getItemInfo().isDeleted() == 1) {
            takeDown = true;
        }
        // Enabled state is set on every bind, so a recycled row that was greyed out is enabled
        // again.
        holder.getItemBinding().textView5.setEnabled(!takeDown);
        holder.getItemBinding().linearLayout.setEnabled(!takeDown);
        holder.getItemBinding().imageView.setEnabled(!takeDown);
        holder.getItemBinding().textView8.setEnabled(!takeDown);

        // Missing item info gives null, and then neither branch below runs, so the labels keep
        // whatever visibility an earlier bind gave them.
        Integer display = item.getItemInfo() != null ? item.getItemInfo().isDisplay() : null;
        // In this branch textView3 shows when the extension info supports second kill or vouchers;
        // comparing against TRUE counts null as false.
        if (display != null && display == 0) {
            //隐藏状态
            holder.getItemBinding().textView3.setVisibility(
                    Intrinsics.areEqual(item.getExtensionInfo().isSupportSecondKill(), Boolean.TRUE) ||
                            Intrinsics.areEqual(item.getExtensionInfo().isSupportVoucher(), Boolean.TRUE) ? View.VISIBLE : View.GONE
            );
            holder.getItemBinding().textView4.setVisibility(View.VISIBLE);
            holder.getItemBinding().textView7.setVisibility(View.VISIBLE);
            // This label appears only while the window state is OPEN.
            holder.getItemBinding().textView9.setVisibility(StateHolder.INSTANCE.getWindowState() == WindowState.OPEN ? View.VISIBLE : View.GONE);
            holder.getItemBinding().textView6.setVisibility(View.GONE);
            holder.getItemBinding().textView1.setVisibility(View.GONE);
            holder.getItemBinding().textView5.setVisibility(View.GONE);
            // The recommendation icon shows only for a non-empty recommended string.
            holder.getItemBinding().imageView.setVisibility((item.getItemInfo().getRecommended() == null || item.getItemInfo().getRecommended().length() == 0) ? View.GONE : View.VISIBLE);
            // Status 1 gives the active text; null, 0 or any other value, such as 2, gives the
            // default text.
            holder.getItemBinding().textView9.setText(item.getItemInfo().getWxPromotionStatus() == null ||
                    item.getItemInfo().getWxPromotionStatus() != 0 ?
                    item.getItemInfo().getWxPromotionStatus() != null && item.getItemInfo().getWxPromotionStatus() == 1 ?
                            DensityUtils.getString(AppResourceIds.wxPromotionActiveText) : DensityUtils.getString(AppResourceIds.wxPromotionDefaultText) : DensityUtils.getString(AppResourceIds.wxPromotionDefaultText));
        } else if (display != null && display == 1) {
            //显示状态
            holder.getItemBinding().textView3.setVisibility(View.GONE);
            holder.getItemBinding().textView4.setVisibility(View.GONE);
            holder.getItemBinding().textView7.setVisibility(View.GONE);
            holder.getItemBinding().textView9.setVisibility(View.GONE);
            holder.getItemBinding().textView6.setVisibility(View.GONE);
            holder.getItemBinding().textView1.setVisibility(View.VISIBLE);
            holder.getItemBinding().textView5.setVisibility(View.VISIBLE);

            holder.getItemBinding().imageView.setVisibility((item.getItemInfo().getRecommended() == null || item.getItemInfo().getRecommended().length() == 0) ? View.GONE : View.VISIBLE); //推荐

            // isTop false or null gives the not-top text, and only true gives the top text.
            holder.getItemBinding().textView6.setText(Intrinsics.areEqual(item.getExtensionInfo().isTop(), false) ?
                    DensityUtils.getString(AppResourceIds.notTopText) : Intrinsics.areEqual(item.getExtensionInfo().isTop(), true) ?
                    DensityUtils.getString(AppResourceIds.topText) : DensityUtils.getString(AppResourceIds.notTopText));
        }
        // A non-empty take-down reason widens the gap between the item view and the content layout
        // to 12dp.
        if(!(item.getItemInfo() == null || item.getItemInfo().getTakeDownReason() == null || item.getItemInfo().getTakeDownReason().length() == 0)) {
            // clone copies the root's current constraints so that only one link changes; connect
            // ties the top of contentLayout (ConstraintSet.TOP, 3) to the bottom of
            // commerceItemView (BOTTOM, 4), and applyTo writes the set back.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone((holder.getItemBinding()).getRoot());
            constraintSet.connect((holder.getItemBinding().contentLayout).getId(), 3, (holder.getItemBinding().commerceItemView).getId(), 4, DensityUtils.dpToPx(12));
            constraintSet.applyTo((holder.getItemBinding()).getRoot());
        } else {
            // Without a reason the layout's 8dp margin is put back, so a recycled row does not
            // keep the 12dp from an earlier bind.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone((holder.getItemBinding()).getRoot());
            constraintSet.connect((holder.getItemBinding().contentLayout).getId(), 3, (holder.getItemBinding().commerceItemView).getId(), 4, DensityUtils.dpToPx(8));
            constraintSet.applyTo((holder.getItemBinding()).getRoot());
        }
        // The shared item view is bound after the row's own labels and margin are set.
        GoodsCheckCommerceItemView.bindItem$default((holder.getItemBinding().commerceItemView), item, true, true, false, false, 24, null);
    }

    public final class CommerceGoodsSellVH extends BaseViewHolder {

        public final GoodsItemGoodsCommerceBinding binding;

        public CommerceGoodsSellVH(View view) {
            super(view);
            this.binding = GoodsItemGoodsCommerceBinding.bind(view);
        }

        public final GoodsItemGoodsCommerceBinding getItemBinding() {
            return binding;
        }
    }

    /**
     * Passes bit value 1, which makes the fragment manager null.
     */
    public CommerceGoodsListAdapter() {
        this(null, 1, null);
    }

    /**
     * The fragment manager is not stored; only the row layout goes to the base adapter.
     */
    public CommerceGoodsListAdapter(FragmentManager fid) {
        super(ViewIds.layoutCommerceGoods);
    }

    /**
     * When bit value 1 is set in defValue, fid becomes null whatever was passed.
     */
    public CommerceGoodsListAdapter(FragmentManager fid, int defValue, DefaultConstructorMarker marker) {
        this((defValue & 1) != 0 ? null : fid);
    }

}
