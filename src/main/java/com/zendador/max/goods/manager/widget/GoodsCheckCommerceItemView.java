/*
 * Renders one goods row for a commerce check list from a GoodsInfoItem. bindItem fills the
 * inflated binding with the image, booklet, sold-out and take-down markers, commission, a title
 * with leading icons, promotion badge, price, sales, multi-SKU marker, stock and tag labels.
 * setTextWithIcons builds the title through SpanUtils. When the shared window state is OPEN and
 * the wx promotion flag applies, it defers to setEllipsizedText until after layout, so the view
 * width is known. The $default methods fill in omitted arguments according to bit masks.
 */
package com.zendador.max.goods.manager.widget;

import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zendador.max.common.wxvideowindow.WindowState;
import com.zendador.max.goods.databinding.GoodsItemGoodsCommerceCheckBinding;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.data.ItemInfo;
import com.zendador.max.goods.manager.data.LabelType;
import com.zendador.max.goods.manager.data.StockInfo;
import com.zendador.max.widget.utils.span.SpanUtils;

import java.util.Collection;
import java.util.List;

import unnamed.AppResourceIds;
import unnamed.ColorIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DividerDrawables;
import unnamed.ImageLoader2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PriceUtils;
import unnamed.StateHolder;
import kotlin.text.StringsKt;

public final class GoodsCheckCommerceItemView extends FrameLayout {
   /**
    * Inflated and attached to this layout in the three-argument constructor, which the other
    * constructors reach; every bind method writes into it.
    */
   public GoodsItemGoodsCommerceCheckBinding binding;

   /**
    * Bit 4 nulls hotPromotionIcon, 8 nulls promotionIcon, 16 nulls statusIcon and 32 clears
    * showWxPromotion; textView and text are never defaulted. For example, bindItem passes mask 8,
    * so only promotionIcon is dropped.
    */
   public static void setTextWithIcons$default(
      GoodsCheckCommerceItemView itemView,
      TextView textView,
      String text,
      Drawable hotPromotionIcon,
      Drawable promotionIcon,
      Drawable statusIcon,
      boolean showWxPromotion,
      int mask,
      Object marker
   ) {
      if ((mask & 4) != 0) {
         hotPromotionIcon = null;
      }

      if ((mask & 8) != 0) {
         promotionIcon = null;
      }

      if ((mask & 16) != 0) {
         statusIcon = null;
      }

      if ((mask & 32) != 0) {
         showWxPromotion = false;
      }

      itemView.setTextWithIcons(textView, text, hotPromotionIcon, promotionIcon, statusIcon, showWxPromotion);
   }

   /**
    * Icons go in a fixed order (hot promotion slot, then status, then promotion), each followed by
    * a 4 dp end margin, and the text comes last. bindItem puts the haitao icon into the
    * hotPromotionIcon slot.
    */
   public final void setTextWithIcons(TextView textView, String text, Drawable hotPromotionIcon, Drawable promotionIcon, Drawable statusIcon, boolean showWxPromotion) {
      SpanUtils builder = SpanUtils.with(textView);
      if (hotPromotionIcon != null) {
         builder.appendImage(hotPromotionIcon).setMarginEnd(DensityUtils.dpToPx(4));
      }

      if (statusIcon != null) {
         builder.appendImage(statusIcon).setMarginEnd(DensityUtils.dpToPx(4));
      }

      if (promotionIcon != null) {
         builder.appendImage(promotionIcon).setMarginEnd(DensityUtils.dpToPx(4));
      }

      // The deferred path only runs when the window state is OPEN and showWxPromotion is true. The
      // post runs after layout, so setEllipsizedText can read a real getWidth. In every other case
      // the text is appended and created immediately.
      if (StateHolder.INSTANCE.getWindowState() == WindowState.OPEN) {
         if (showWxPromotion) {
            final SpanUtils spanBuilder = builder;
            final TextView targetView = textView;

            textView.post(new Runnable() {
               @Override
               public void run() {
                  setEllipsizedText(spanBuilder, targetView, text);
               }
            });
         } else {
            builder.append(text).create();
         }
      } else {
         builder.append(text).create();
      }
   }

   public final GoodsItemGoodsCommerceCheckBinding getBinding() {
      return this.binding;
   }

   public final void setBinding(GoodsItemGoodsCommerceCheckBinding binding) {
      this.binding = binding;
   }

   /**
    * Most fields are filled only when itemInfo is non-null. The stock text and tag labels are
    * handled either way.
    */
   public final void bindItem(GoodsInfoItem goodsInfoItem, boolean isShowTagList, boolean showWxPromotion, boolean showStatus, boolean showPromotion) {
      ItemInfo itemInfo = goodsInfoItem.getItemInfo();
      // Starts true and is cleared only when the tags list is non-null and non-empty.
      boolean tagsEmpty = true;
      if (itemInfo != null) {
         Collection pictureUrl = itemInfo.getPictureUrl();
         // Only the first picture URL is loaded. A null or empty list leaves goodsImage untouched.
         if (pictureUrl != null && !pictureUrl.isEmpty()) {
            ImageLoader2.DefaultImpls.loadResource(
               this.binding.goodsImage, itemInfo.getPictureUrl().get(0), 0, 0, null, false, 30, null
            );
         }

         View bookletView = this.binding.image;
         Boolean haveBooklet = itemInfo.getHaveBooklet();
         bookletView.setVisibility(Intrinsics.areEqual(haveBooklet, Boolean.TRUE) ? View.VISIBLE : View.GONE);

         // Shown when the item is out of stock.
         View soldOutView = this.binding.secondaryButton;
         StockInfo stockInfo = goodsInfoItem.getStockInfo();
         // Missing stock info counts as zero stock. Any total of 0 or below shows the sold-out
         // marker, and a total of 5 hides it.
         long totalStock = stockInfo != null ? stockInfo.getTotalStock() : 0L;
         soldOutView.setVisibility(totalStock <= 0L ? View.VISIBLE : View.GONE);

         CharSequence takeDownReasonStr = itemInfo.getTakeDownReasonStr();
         // A null or empty take-down reason hides tertiaryButton; otherwise the reason is shown as
         // its text.
         if (takeDownReasonStr != null && takeDownReasonStr.length() != 0) {
            this.binding.tertiaryButton.setVisibility(View.VISIBLE);
            this.binding.tertiaryButton.setText(itemInfo.getTakeDownReasonStr());
         } else {
            this.binding.tertiaryButton.setVisibility(View.GONE);
         }

         Drawable haitaoIcon;
         if (Intrinsics.areEqual(itemInfo.isHaitao(), Boolean.TRUE)) {
            haitaoIcon = DensityUtils.getDrawable(DividerDrawables.haitaoIcon);
         } else {
            haitaoIcon = null;
         }

         boolean wxPromotion;
         // wxPromotion is true only when the caller asks for it and the item's wxPromotionStatus
         // is exactly 1; a null status counts as false.
         if (showWxPromotion) {
            Integer wxPromotionStatus = goodsInfoItem.getItemInfo().getWxPromotionStatus();
            if (wxPromotionStatus != null && wxPromotionStatus.intValue() == 1) {
               wxPromotion = true;
            } else {
               wxPromotion = false;
            }
         } else {
            wxPromotion = false;
         }

         this.binding.priceText.setText(DensityUtils.getStringOrDefault(goodsInfoItem.getCommissionTitle(), AppResourceIds.commissionTitleDefault));
         TextView commissionView = this.binding.nameText;
         String commissionRate = goodsInfoItem.getItemInfo().getCommissionRate();
         Double parsedRate;
         double rateValue;
         // An unparsable or missing rate becomes 0.0. For example, "12.5" gives 12.5 and "abc"
         // gives 0.0.
         if (commissionRate != null && (parsedRate = StringsKt.toDoubleOrNull(commissionRate)) != null) {
            rateValue = parsedRate;
         } else {
            rateValue = 0.0;
         }

         int commissionTextSize = DensityUtils.dpToPx(16);
         String estimationCommission = goodsInfoItem.getItemInfo().getEstimationCommission();
         Long parsedEstimation;
         long estimationValue;
         // Parsed as a whole number, so "1.5" and null both become 0.
         if (estimationCommission != null && (parsedEstimation = StringsKt.toLongOrNull(estimationCommission)) != null) {
            estimationValue = parsedEstimation;
         } else {
            estimationValue = 0L;
         }

         commissionView.setText(PriceUtils.formatCommission$default(rateValue, 0, 0, estimationValue, commissionTextSize, 0, true, 38, null));
         // Picks the promotion icon. A hot promotion uses promotionIcon. Otherwise, umpType
         // Limited uses limitedIcon, umpType Orientation uses orientationIcon, and any other
         // value, including null, goes through the default helper with mask 8 so that no promotion
         // icon is shown.
         if (goodsInfoItem.getExtensionInfo().hasHotPromotion()) {
            this.setTextWithIcons(
               this.binding.descriptionText,
               itemInfo.getTitle(),
               haitaoIcon,
               DensityUtils.getDrawable(DividerDrawables.promotionIcon),
               this.getStatusDrawable(goodsInfoItem.getItemInfo().getHybridState(), showStatus),
               wxPromotion
            );
         } else {
            Integer umpType = goodsInfoItem.getItemInfo().getUmpType();
            int limitedType = LabelType.Limited.getType();
            if (umpType == null || umpType.intValue() != limitedType) {
               int orientationType = LabelType.Orientation.getType();
               if (umpType == null || umpType.intValue() != orientationType) {
                  setTextWithIcons$default(
                     this, this.binding.descriptionText, itemInfo.getTitle(), haitaoIcon, null,
                     this.getStatusDrawable(goodsInfoItem.getItemInfo().getHybridState(), showStatus), wxPromotion, 8, null
                  );
               } else {
                  this.setTextWithIcons(
                     this.binding.descriptionText,
                     itemInfo.getTitle(),
                     haitaoIcon,
                     DensityUtils.getDrawable(DividerDrawables.orientationIcon),
                     this.getStatusDrawable(goodsInfoItem.getItemInfo().getHybridState(), showStatus),
                     wxPromotion
                  );
               }
            } else {
               this.setTextWithIcons(
                  this.binding.descriptionText,
                  itemInfo.getTitle(),
                  haitaoIcon,
                  DensityUtils.getDrawable(DividerDrawables.limitedIcon),
                  this.getStatusDrawable(goodsInfoItem.getItemInfo().getHybridState(), showStatus),
                  wxPromotion
               );
            }
         }

         View badgeView = this.binding.badgeLayout;
         boolean showBadge;
         // The badge appears only when showPromotion is set and the promotion description is
         // non-empty.
         if (showPromotion) {
            CharSequence promotionDesc = itemInfo.getPromotionDesc();
            if (promotionDesc != null && promotionDesc.length() != 0) {
               showBadge = true;
            } else {
               showBadge = false;
            }
         } else {
            showBadge = false;
         }

         badgeView.setVisibility(showBadge ? View.VISIBLE : View.GONE);
         this.binding.stockText.setText(PriceUtils.fitAmount$default(itemInfo.getPrice(), DensityUtils.dpToPx(16), DensityUtils.dpToPx(11), DensityUtils.getColor(ColorIds.priceColor), false, 0, 0, false, true, 240, null));
         TextView salesView = this.binding.discountText;
         Long totalSalesVolume = itemInfo.getTotalSalesVolume();
         // Null sales volumes are shown as 0.
         long totalSales = totalSalesVolume != null ? totalSalesVolume.longValue() : 0L;
         Long salesVolume = itemInfo.getSalesVolume();
         long sales = salesVolume != null ? salesVolume.longValue() : 0L;
         salesView.setText(DensityUtils.getFormattedString(AppResourceIds.salesVolumeFormat, totalSales, sales));
         // The multi-SKU marker is visible only when getMultiSku is TRUE; null counts as false.
         this.binding.primaryButton.setVisibility(Intrinsics.areEqual(itemInfo.getMultiSku(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
      }

      // Without stock info, shippingText is not rewritten and keeps whatever text it held before.
      StockInfo stockInfo = goodsInfoItem.getStockInfo();
      if (stockInfo != null) {
         this.binding.shippingText.setText(DensityUtils.getFormattedString(AppResourceIds.totalStockFormat, Long.valueOf(stockInfo.getTotalStock())));
      }

      List<String> tags = goodsInfoItem.getExtensionInfo().getTags();
      if (tags != null) {
         if (!tags.isEmpty()) {
            tagsEmpty = false;
         }
      }

      // The label list is shown when tags exist or when isShowTagList is true; in the latter case
      // setLabels may receive a null or empty list. With no tags and isShowTagList false, the list
      // is hidden.
      if (!tagsEmpty) {
         this.binding.labelList.setVisibility(View.VISIBLE);
         this.binding.labelList.setLabels(tags, isShowTagList);
      } else if (isShowTagList) {
         this.binding.labelList.setVisibility(View.VISIBLE);
         this.binding.labelList.setLabels(tags, isShowTagList);
      } else {
         this.binding.labelList.setVisibility(View.GONE);
      }

   }

   /**
    * Bit 2 sets isShowTagList to false, 4 sets showWxPromotion to false, 8 sets showStatus to
    * false and 16 sets showPromotion to true; goodsInfoItem is always required.
    */
   public static void bindItem$default(GoodsCheckCommerceItemView itemView, GoodsInfoItem goodsInfoItem, boolean isShowTagList, boolean showWxPromotion, boolean showStatus, boolean showPromotion, int mask, Object marker) {
      if ((mask & 2) != 0) {
         isShowTagList = false;
      }

      if ((mask & 4) != 0) {
         showWxPromotion = false;
      }

      if ((mask & 8) != 0) {
         showStatus = false;
      }

      if ((mask & 16) != 0) {
         showPromotion = true;
      }

      itemView.bindItem(goodsInfoItem, isShowTagList, showWxPromotion, showStatus, showPromotion);
   }

   /**
    * Returns null when showStatus is false. Otherwise, status 0 or 10 gets statusPrimary and 1 or
    * 11 gets statusSecondary. Every other value, null and -1 included, gets statusTertiary.
    */
   public final Drawable getStatusDrawable(Integer status, boolean showStatus) {
      if (!showStatus) {
         return null;
      } else if ((status == null || status.intValue() != 0) && (status == null || status.intValue() != 10)) {
         if ((status == null || status.intValue() != 1) && (status == null || status.intValue() != 11)) {
            boolean isNegative;
            if (status == null || status.intValue() != -1) {
               isNegative = false;
            } else {
               isNegative = true;
            }

            return isNegative ? DensityUtils.getDrawable(DividerDrawables.statusTertiary) : DensityUtils.getDrawable(DividerDrawables.statusTertiary);
         } else {
            return DensityUtils.getDrawable(DividerDrawables.statusSecondary);
         }
      } else {
         return DensityUtils.getDrawable(DividerDrawables.statusPrimary);
      }
   }

   public GoodsCheckCommerceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Passing true attaches the inflated layout to this FrameLayout, so the view needs no
      // further addView.
      this.binding = GoodsItemGoodsCommerceCheckBinding.inflateWithParent(LayoutInflater.from(context), this, true);
   }

   public GoodsCheckCommerceItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public GoodsCheckCommerceItemView(Context context, AttributeSet attrs) {
      // Mask 4 keeps the given attrs and sets defStyleAttr to 0.
      this(context, attrs, 0, 4, null);
   }

   // Fits the text into two lines of the view, leaving room for the trailing icon.
   public static final void setEllipsizedText(SpanUtils builder, TextView textView, String text) {
      int iconRes = DividerDrawables.spanIcon;
      Drawable icon = DensityUtils.getDrawable(iconRes);
      int imageWidth = icon != null ? icon.getIntrinsicWidth() : 0;
      float textContentWidth = builder.getContentWidth();
      // Two lines of (width - 10), minus the width already taken by the leading spans and the
      // trailing icon. For example, a width of 300, content of 60 and an icon of 40 gives 290 * 2
      // - 100 = 480 px.
      float availableWidth = (textView.getWidth() - 10) * 2.0F - (textContentWidth + imageWidth);
      CharSequence ellipsizedText = TextUtils.ellipsize(text, textView.getPaint(), availableWidth, TextUtils.TruncateAt.END);
      String content;
      // If the text was not shortened, it is used as is. If it was shortened, the trailing
      // ellipsis character is dropped, so "abcdef" ellipsized to "abc…" becomes "abc". The max
      // guards against an empty result.
      if (ellipsizedText.length() == text.length()) {
         content = ellipsizedText.toString();
      } else {
         content = ellipsizedText.subSequence(0, Math.max(0, ellipsizedText.length() - 1)).toString();
      }

      // Appends to the same builder that already holds the leading icons, so the shortened title
      // follows them, with a 2 dp margin before iconRes.
      builder.append(content).setMarginEnd(DensityUtils.dpToPx(2)).setForegroundRes(iconRes).create();
   }
}
