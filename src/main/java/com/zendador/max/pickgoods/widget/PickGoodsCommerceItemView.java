/*
 * Renders one commerce goods entry into an inflated binding: cover image, a title with optional
 * leading and trailing icons, commission, price, sales and stock text, status buttons and label
 * chips. bindInfo reads a PickGoodsInfo and fills each view. The title goes through setTitleSpan,
 * which either builds the span at once or defers to setEllipsizedSpan after layout. It defers only
 * when the shared window state is OPEN and the promotion icon is wanted, so the title can be
 * shortened to fit two lines plus the tail icon. Commission figures come from either the
 * hot-promotion tag or the item itself, and unparseable strings count as zero.
 */
package com.zendador.max.pickgoods.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendador.max.common.wxvideowindow.WindowState;
import com.zendador.max.pickgoods.data.PickGoodsInfo;
import com.zendador.max.pickgoods.data.PickGoodsItemInfo;
import com.zendador.max.pickgoods.data.PickGoodsMarketingTagDTOList;
import com.zendador.max.pickgoods.databinding.PickGoodsItemGoodsCommerceBinding;
import com.zendador.max.widget.goods.GoodsLabelListView;
import com.zendador.max.widget.utils.span.SpanUtils;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DrawableIds2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ImageLoader2;
import kotlin.ranges.RangesKt;
import unnamed.PriceUtils;
import unnamed.ResourceIds;
import unnamed.ResourceIdsTheme;
import unnamed.StateHolder;
import kotlin.text.StringsKt;

public final class PickGoodsCommerceItemView extends FrameLayout {
   /**
    * Created in the three-argument constructor with attachToParent true, so the layout's root is
    * already a child of this view.
    */
   public PickGoodsItemGoodsCommerceBinding binding;

   /**
    * Default-argument bridge: bit 2 of mask sets attrs to null, and bit 4 sets defStyleAttr to 0.
    */
   public PickGoodsCommerceItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public PickGoodsCommerceItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
      // Mask 4 sets defStyleAttr to 0 and keeps the given attrs.
      this(context, attrs, 0, 4, null);
   }

   public PickGoodsCommerceItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);

      this.binding = PickGoodsItemGoodsCommerceBinding.inflate(LayoutInflater.from(context), this, true);
   }

   /**
    * Bit 2 of mask means hideStyle was omitted and defaults to false.
    */
   static public void bindInfo$default(PickGoodsCommerceItemView pickGoodsCommerceItemView, PickGoodsInfo pickGoodsInfo, boolean hideStyle, int mask, Object marker) {
      if ((mask & 2) != 0) {
         hideStyle = false;
      }
      pickGoodsCommerceItemView.bindInfo(pickGoodsInfo, hideStyle);
   }

   public final void bindInfo(PickGoodsInfo info, boolean hideStyle) {
      PickGoodsItemInfo itemInfo = info.getItemInfo();
      // When itemInfo is null, only the stock count and label list below are updated; the other
      // views keep what they showed before.
      if (itemInfo != null) {
         Collection<?> pictureUrl = itemInfo.getPictureUrl();
         if (pictureUrl != null && !pictureUrl.isEmpty()) {
            // Only the first picture URL is loaded.
            ImageLoader2.DefaultImpls.loadResource$default(this.binding.ownImage, itemInfo.getPictureUrl().get(0), 0, 0, null, false, 30, null);
         }
         this.binding.commerceIcon.setVisibility(Intrinsics.areEqual(itemInfo.getHaveBooklet(), Boolean.TRUE) ? VISIBLE : GONE);
         // Missing stock info counts as 0. The button therefore shows when stock is absent, 0 or
         // below, and hides only for positive stock.
         binding.secondaryButton.setVisibility((info.getStockInfo() != null ? info.getStockInfo().getTotalStock() : 0L) <= 0L ? VISIBLE : GONE);
         // A non-empty take-down reason becomes the tertiary button's text; otherwise the button
         // is hidden.
         if (!TextUtils.isEmpty(itemInfo.getTakeDownReasonStr())) {
            binding.tertiaryButton.setVisibility(VISIBLE);
            binding.tertiaryButton.setText(itemInfo.getTakeDownReasonStr());
         } else {
            binding.tertiaryButton.setVisibility(GONE);
         }

         Drawable drawable = null;
         if (Intrinsics.areEqual(itemInfo.isHaitao(), Boolean.TRUE)) {
            drawable = DensityUtils.getDrawable(DrawableIds2.haitaoIcon);
         }
         Integer wxPromotionStatus;
         // The status is read only when hideStyle is true. A null status, or any value other than
         // 1, leaves the tail icon off.
         boolean showNumPromotion = hideStyle && (wxPromotionStatus = info.getItemInfo().getWxPromotionStatus()) != null
               && wxPromotionStatus.intValue() == 1;
         setTitleSpan(binding.descriptionText, itemInfo.getTitle(), drawable, showNumPromotion);
         // With a hot promotion, the commission comes from the tag's total rate and total amount;
         // otherwise it comes from the item's commission rate and estimated commission. Either
         // value stays 0 when it is null or unparseable.
         if (info.getExtensionInfo().hasHotPromotion()) {
            PickGoodsMarketingTagDTOList hotPromotionBean = info.getExtensionInfo().getHotPromotionBean();
            double commissionRate = 0.0;
            long commission = 0L;
            if (hotPromotionBean != null) {
               String totalCommissionRate = hotPromotionBean.getTotalCommissionRate();
               if (totalCommissionRate != null) {
                  Double parsedRate = StringsKt.toDoubleOrNull(totalCommissionRate);
                  if (parsedRate != null) {
                     commissionRate = parsedRate;
                  }
               }
            }
            int textSize = DensityUtils.dpToPx(16);
            if (hotPromotionBean != null) {
               String totalCommission = hotPromotionBean.getTotalCommission();
               if (totalCommission != null) {
                  // toLongOrNull accepts only whole numbers, so "150" gives 150 while "1.50"
                  // leaves commission at 0.
                  Long parsedCommission = StringsKt.toLongOrNull(totalCommission);
                  if (parsedCommission != null) {
                     commission = parsedCommission;
                  }
               }
            }
            // priceText receives the formatted commission, while nameText below receives the item
            // price.
            binding.priceText.setText(PriceUtils.formatCommission(
               commissionRate,
               textSize,
               0,
               commission,
               0,
               0,
               true,
               52,
               null
            ));
         } else {
            double commissionRate = 0.0;
            long commission = 0L;
            String rateText = itemInfo.getCommissionRate();
            if (rateText != null) {
               Double parsedRate = StringsKt.toDoubleOrNull(rateText);
               if (parsedRate != null) {
                  commissionRate = parsedRate;
               }
            }
            int textSize = DensityUtils.dpToPx(16);
            String estimationCommission = itemInfo.getEstimationCommission();
            if (estimationCommission != null) {
               Long parsedCommission = StringsKt.toLongOrNull(estimationCommission);
               if (parsedCommission != null) {
                  commission = parsedCommission;
               }
            }
            binding.priceText.setText(PriceUtils.formatCommission(
               commissionRate,
               textSize,
               0,
               commission,
               0,
               0,
               true,
               52,
               null
            ));
         }
         binding.nameText.setText(PriceUtils.formatPrice$default(itemInfo.getPrice(), DensityUtils.dpToPx(16), DensityUtils.dpToPx(11), DensityUtils.getColor(ResourceIds.getRed), false, 0, 0, false, true, 240, null));
         // The sold-count string takes total sales volume first and sales volume second.
         binding.subtitleText.setText(DensityUtils.getString(ResourceIdsTheme.getGoodsSoldNum, itemInfo.getTotalSalesVolume(), itemInfo.getSalesVolume()));
         // Shown only when multiSku is exactly TRUE; null hides it.
         binding.primaryButton.setVisibility(Intrinsics.areEqual(itemInfo.getMultiSku(), Boolean.TRUE) ? VISIBLE : GONE);
      }
      // Runs even when itemInfo is null.
      if (info.getStockInfo() != null) {
         binding.tagText.setText(DensityUtils.getString(ResourceIdsTheme.getGoodsStockCount, info.getStockInfo().getTotalStock()));
      }
      List<String> tags = info.getExtensionInfo().getTags();
      // Null and empty tag lists both hide the label row.
      if (tags == null || tags.isEmpty()) {
         binding.goodsLabelList.setVisibility(GONE);
      } else {
         binding.goodsLabelList.setVisibility(VISIBLE);
         GoodsLabelListView.setLabels$default(binding.goodsLabelList, tags, false, 2, null);
      }
   }

   /**
    * Builds the title span on view; a non-null drawable is placed before the title with a 4dp
    * margin.
    */
   public final void setTitleSpan(TextView view, String title, Drawable drawable, boolean showRightIcon) {
      final SpanUtils with = SpanUtils.with(view);
      if (drawable != null) {
         with.appendImage(drawable).setImageMargin(DensityUtils.dpToPx(4));
      }
      // The tail icon is considered only while the shared window state is OPEN. In any other state
      // the title is set plain, even if showRightIcon is true.
      if (StateHolder.windowState.getState() == WindowState.OPEN) {
         if (showRightIcon) {
            // The view width is only known after layout
            view.post(() -> setEllipsizedSpan(with, view, title));
         } else {
            with.append(title);
            with.create();
         }
      } else {
         with.append(title);
         with.create();
      }
   }

   /**
    * Appends the title and the tail icon to the span builder started in setTitleSpan, then creates
    * it. If the tail icon can't be loaded, nothing is appended and create is not called.
    */
   public static final void setEllipsizedSpan(SpanUtils with, TextView view, String title) {
      Drawable drawable = DensityUtils.getDrawable(DrawableIds2.tailIcon);
      if (drawable != null) {
         int i = drawable.getIntrinsicWidth();
         float spanWidth = with.getContentWidth();
         // Title may take up to two lines, leaving room for the tail icon
         float f = (view.getWidth() - 10) * 2.0f;
         float iconWidth = i;
         // Worked example: a view width of 310 px gives a budget of (310 - 10) * 2 = 600. With 40
         // px already in the span and a 30 px icon, the title may take 530 px before it is
         // ellipsized.
         float tail = (f - (spanWidth + iconWidth));
         CharSequence ellipsizeErrorText = TextUtils.ellipsize(title, view.getPaint(), tail, TextUtils.TruncateAt.END);
         CharSequence originalText = ellipsizeErrorText;

         // ellipsize returns a different length only when it had to shorten the title. In that
         // case the last character of the result is dropped before the icon is appended, and
         // coerceAtLeast keeps the end index from going below 0.
         if (originalText.length() != title.length()) {
            int length = originalText.length() - 1;
            length = RangesKt.coerceAtLeast(length, 0);
            originalText = originalText.subSequence(0, length);
         }
         with.append(originalText.toString()).setImageMargin(DensityUtils.dpToPx(2)).appendImage(drawable).create();
      }
   }

   public final PickGoodsItemGoodsCommerceBinding getBinding() {
      return this.binding;
   }

   public final void setBinding(PickGoodsItemGoodsCommerceBinding pickGoodsItemGoodsCommerceBinding) {
      this.binding = pickGoodsItemGoodsCommerceBinding;
   }
}
