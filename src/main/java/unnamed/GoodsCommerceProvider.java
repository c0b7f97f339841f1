/*
 * Binds a commerce-type goods row in a list with several row types: getItemViewType routes rows of
 * the COMMERCE channel type here, and convert fills the row's binding on every bind. convert first
 * chooses which labels show from the item's hybrid, deleted and display states. It then adjusts
 * the top constraint of contentLayout depending on whether a take-down reason exists, and finally
 * hands the item to commerceItemView. The cached defaultConstraints is the only state kept between
 * binds, and every row this provider binds shares it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.common.wxvideowindow.WindowState;
import com.zendador.max.goods.databinding.GoodsItemGoodsCommerceBinding;
import com.zendador.max.goods.manager.data.GoodsChannelType;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.data.ItemInfo;
import com.zendador.max.goods.manager.widget.GoodsCheckCommerceItemView;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsCommerceProvider extends BaseItemProvider<GoodsInfoItem> {
   /**
    * Read only in the display == 1 branch, where it decides whether textView6 shows.
    */
   public final boolean showTopLabel;
   /**
    * Passed on to commerceItemView.bindItem$default at the end of convert.
    */
   public final boolean selectable;
   /**
    * Constraints parsed from the row layout resource on the first bind without a take-down reason,
    * then reused to restore contentLayout's top constraint.
    */
   private ConstraintSet defaultConstraints;

   public GoodsCommerceProvider(boolean showTopLabel, boolean selectable) {
      this.showTopLabel = showTopLabel;
      this.selectable = selectable;
   }

   @Override
   public int getLayoutId() {
      return Layouts.goods_item_goods_commerce;
   }

   @Override
   public int getItemViewType() {
      return GoodsChannelType.COMMERCE.getType();
   }

   @Override
   public void convert(BaseViewHolder holder, GoodsInfoItem item) {
      // Views are recycled across rows, so the branches below set visibility, enabled state and
      // constraints explicitly for each view they touch.
      GoodsItemGoodsCommerceBinding binding = GoodsItemGoodsCommerceBinding.bind(holder.itemView);
      boolean hybrid;
      // hybrid is true only when itemInfo exists and getHybridState() is -1; a null itemInfo or a
      // null state counts as not hybrid.
      checkHybrid: {
         ItemInfo itemInfo = item.getItemInfo();
         if (itemInfo != null) {
            Integer hybridState = itemInfo.getHybridState();
            if (hybridState != null && hybridState == -1) {
               hybrid = true;
               break checkHybrid;
            }
         }

         hybrid = false;
      }

      CharSequence takeDownReason = null;
      // Hybrid rows show only textView2 and textView10.
      if (hybrid) {
         binding.textView2.setVisibility(View.VISIBLE);
         binding.textView10.setVisibility(View.VISIBLE);
         binding.linearLayout.setVisibility(View.GONE);
         binding.textView3.setVisibility(View.GONE);
         binding.textView4.setVisibility(View.GONE);
         binding.textView7.setVisibility(View.GONE);
         binding.textView9.setVisibility(View.GONE);
         binding.textView6.setVisibility(View.GONE);
         binding.textView1.setVisibility(View.GONE);
         binding.textView5.setVisibility(View.GONE);
      } else {
         binding.textView2.setVisibility(View.GONE);
         binding.textView10.setVisibility(View.GONE);
         binding.linearLayout.setVisibility(View.VISIBLE);
         boolean deleted;
         // Only isDeleted() == 1 counts as deleted; a null itemInfo or a null state leaves the row
         // enabled.
         checkDeleted: {
            ItemInfo deletedInfo = item.getItemInfo();
            if (deletedInfo != null) {
               Integer deletedState = deletedInfo.isDeleted();
               if (deletedState != null && deletedState == 1) {
                  deleted = true;
                  break checkDeleted;
               }
            }

            deleted = false;
         }

         // deleted ^ true equals !deleted, so a deleted row disables these four views and any
         // other row enables them again.
         binding.textView5.setEnabled(deleted ^ true);
         binding.linearLayout.setEnabled(deleted ^ true);
         binding.imageView.setEnabled(deleted ^ true);
         binding.textView8.setEnabled(deleted ^ true);
         // Only display values 0 and 1 are handled below; for null or any other value, the label
         // views after linearLayout are left as they are in this bind.
         ItemInfo displayInfo = item.getItemInfo();
         Integer display;
         if (displayInfo != null) {
            display = displayInfo.isDisplay();
         } else {
            display = null;
         }

         if (display != null && display == 0) {
            View promotionView = binding.textView3;
            // areEqual against Boolean.TRUE treats a null flag as false, so textView3 shows only
            // when second-kill or voucher support is exactly TRUE.
            boolean supportSecondKill = Intrinsics.areEqual(item.getExtensionInfo().isSupportSecondKill(), Boolean.TRUE);
            boolean hasPromotion;
            if (supportSecondKill) {
               hasPromotion = true;
            } else {
               hasPromotion = Intrinsics.areEqual(item.getExtensionInfo().isSupportVoucher(), Boolean.TRUE);
            }

            int promotionVisibility;
            if (hasPromotion) {
               promotionVisibility = View.VISIBLE;
            } else {
               promotionVisibility = View.GONE;
            }

            promotionView.setVisibility(promotionVisibility);
            binding.textView4.setVisibility(View.VISIBLE);
            binding.textView7.setVisibility(View.VISIBLE);
            TextView windowView = binding.textView9;
            boolean windowOpen = false;
            // textView9's visibility follows the global window state in StateHolder rather than
            // the item, while its text comes from the promotion status further down.
            if (StateHolder.state.getWindowState() == WindowState.OPEN) {
               windowOpen = true;
            }

            int windowVisibility;
            if (windowOpen) {
               windowVisibility = View.VISIBLE;
            } else {
               windowVisibility = View.GONE;
            }

            windowView.setVisibility(windowVisibility);
            binding.textView6.setVisibility(View.GONE);
            binding.textView1.setVisibility(View.GONE);
            binding.textView5.setVisibility(View.GONE);
            View recommendView = binding.imageView;
            // display can be 0 only if getItemInfo() returned an ItemInfo above, so no null check
            // is made here.
            CharSequence recommended = item.getItemInfo().getRecommended();
            boolean noRecommended;
            // imageView shows only for non-empty recommended text, and noRecommended ^ true is the
            // negation of noRecommended; e.g. "" hides it and "new" shows it.
            if (recommended == null || recommended.length() == 0) {
               noRecommended = true;
            } else {
               noRecommended = false;
            }

            int recommendVisibility;
            if (noRecommended ^ true) {
               recommendVisibility = View.VISIBLE;
            } else {
               recommendVisibility = View.GONE;
            }

            recommendView.setVisibility(recommendVisibility);
            TextView statusView = binding.textView9;
            Integer wxPromotionStatus = item.getItemInfo().getWxPromotionStatus();
            String statusText;
            // Status 1 selects the on text; 0, null and any other value all show the default text.
            if (wxPromotionStatus != null && wxPromotionStatus == 0) {
               statusText = DensityUtils.getString(StringRes.wx_promotion_state_default);
            } else if (wxPromotionStatus != null && wxPromotionStatus == 1) {
               statusText = DensityUtils.getString(StringRes.wx_promotion_state_on);
            } else {
               statusText = DensityUtils.getString(StringRes.wx_promotion_state_default);
            }

            statusView.setText(statusText);
         } else if (display != null && display == 1) {
            binding.textView3.setVisibility(View.GONE);
            binding.textView4.setVisibility(View.GONE);
            binding.textView7.setVisibility(View.GONE);
            binding.textView9.setVisibility(View.GONE);
            TextView topView = binding.textView6;
            int topVisibility;
            // The label's visibility comes from the constructor flag, while its text below comes
            // from the item's isTop.
            if (this.showTopLabel) {
               topVisibility = View.VISIBLE;
            } else {
               topVisibility = View.GONE;
            }

            topView.setVisibility(topVisibility);
            binding.textView1.setVisibility(View.VISIBLE);
            binding.textView5.setVisibility(View.VISIBLE);
            View recommendView = binding.imageView;
            CharSequence recommended = item.getItemInfo().getRecommended();
            boolean noRecommended;
            if (recommended == null || recommended.length() == 0) {
               noRecommended = true;
            } else {
               noRecommended = false;
            }

            int recommendVisibility;
            if (noRecommended ^ true) {
               recommendVisibility = View.VISIBLE;
            } else {
               recommendVisibility = View.GONE;
            }

            recommendView.setVisibility(recommendVisibility);
            TextView topTextView = binding.textView6;
            Boolean top = item.getExtensionInfo().isTop();
            String topText;
            // Only Boolean.TRUE selects the on text; FALSE and null both give the off text.
            if (Intrinsics.areEqual(top, Boolean.FALSE)) {
               topText = DensityUtils.getString(StringRes.top_state_off);
            } else if (Intrinsics.areEqual(top, Boolean.TRUE)) {
               topText = DensityUtils.getString(StringRes.top_state_on);
            } else {
               topText = DensityUtils.getString(StringRes.top_state_off);
            }

            topTextView.setText(topText);
         }
      }

      // The reason is read for every row, hybrid rows included, so the constraint step below runs
      // on every bind.
      ItemInfo reasonInfo = item.getItemInfo();
      if (reasonInfo != null) {
         takeDownReason = reasonInfo.getTakeDownReason();
      }

      boolean noReason;
      // Null text and empty text both count as no reason.
      if (takeDownReason != null && takeDownReason.length() != 0) {
         noReason = false;
      } else {
         noReason = true;
      }

      // ConstraintSet side 3 is TOP and 4 is BOTTOM, so contentLayout's top is pinned 12dp below
      // commerceItemView. Rows without a reason restore the top constraint from the layout, so
      // a reused view does not keep the constraint from an earlier bind.
      if (!noReason) {
         // Cloned from the live root, so every other constraint is kept and only this one
         // connection changes before applyTo.
         ConstraintSet constraintSet = new ConstraintSet();
         constraintSet.clone(binding.getRoot());
         constraintSet.connect(binding.contentLayout.getId(), 3, binding.commerceItemView.getId(), 4, DensityUtils.dp2px(12));
         constraintSet.applyTo(binding.getRoot());
      } else {
         if (this.defaultConstraints == null) {
            this.defaultConstraints = new ConstraintSet();
            // Inflates the layout resource once per provider instance through the item view's
            // context; later binds reuse the parsed result.
            this.defaultConstraints.clone(holder.itemView.getContext(), getLayoutId());
         }

         ConstraintSet.Layout defaultTop = this.defaultConstraints.getConstraint(binding.contentLayout.getId()).layout;
         ConstraintSet constraintSet = new ConstraintSet();
         constraintSet.clone(binding.getRoot());
         // Only the top-side and baseline fields are copied back from the layout defaults, which
         // undoes a connect() made for an earlier row with a reason and leaves the other current
         // constraints as set.
         ConstraintSet.Layout currentTop = constraintSet.getConstraint(binding.contentLayout.getId()).layout;
         currentTop.topToTop = defaultTop.topToTop;
         currentTop.topToBottom = defaultTop.topToBottom;
         currentTop.topMargin = defaultTop.topMargin;
         currentTop.baselineToBaseline = defaultTop.baselineToBaseline;
         constraintSet.applyTo(binding.getRoot());
      }

      GoodsCheckCommerceItemView itemView = binding.commerceItemView;
      // Passes the item together with selectable from the constructor; 16 and null are the mask
      // and marker arguments of the $default form, as in ArgumentValues.
      GoodsCheckCommerceItemView.bindItem$default(itemView, item, true, true, this.selectable, false, 16, (Object)null);
   }
}
