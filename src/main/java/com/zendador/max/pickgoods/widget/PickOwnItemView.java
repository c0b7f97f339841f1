/*
 * Renders one own-store goods entry into an inflated binding: cover image, a title with a type
 * icon, the current and struck-through original price, sold count, stock count, an action button
 * and label chips. bindInfo fills each view from a PickGoodsInfo, calling getTypeDrawable to pick
 * the title icon and setTitleSpan to build the title. Unlike the commerce item view, the title is
 * always built at once, with no trailing icon or ellipsizing.
 */
package com.zendador.max.pickgoods.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendador.max.pickgoods.data.PickGoodsInfo;
import com.zendador.max.pickgoods.data.PickGoodsItemInfo;
import com.zendador.max.pickgoods.databinding.PickGoodsItemGoodsOwnBinding;
import com.zendador.max.widget.goods.GoodsLabelListView;
import com.zendador.max.widget.utils.span.SpanUtils;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DrawableIds2;
import unnamed.ImageLoader2;
import unnamed.PriceUtils;
import unnamed.ResourceIds;
import unnamed.ResourceIdsTheme;
import kotlin.text.StringsKt;

public final class PickOwnItemView extends FrameLayout {
   /**
    * Created in the three-argument constructor with attachToParent true, so the layout's root is
    * already a child of this view.
    */
   public PickGoodsItemGoodsOwnBinding binding;

   /**
    * Bit 2 of mask sets attrs to null and bit 4 sets defStyleAttr to 0; the two-argument
    * constructor passes mask 4.
    */
   public PickOwnItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public PickOwnItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public PickOwnItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.binding = PickGoodsItemGoodsOwnBinding.inflate(LayoutInflater.from(context), this, true);
   }

   /**
    * Maps goods type 1 and 2 to their icons. Null or any other value returns null, so the title
    * gets no leading icon.
    */
   public final Drawable getTypeDrawable(Integer goodsType) {
      Drawable drawable = null;
      if (goodsType == null || goodsType != 1) {
         if (goodsType != null && goodsType == 2) {
            drawable = DensityUtils.getDrawable(DrawableIds2.goodsTypeIcon2);
         }
      } else {
         drawable = DensityUtils.getDrawable(DrawableIds2.goodsTypeIcon1);
      }
      return drawable;
   }

   public final void bindInfo(PickGoodsInfo info) {
      PickGoodsItemInfo itemInfo = info.getItemInfo();
      // titleText and priceText are filled only conditionally below. They are cleared first so a
      // view bound again doesn't keep the previous item's text.
      binding.titleText.setText(null);
      binding.priceText.setText(null);
      if (itemInfo != null) {
         Collection<?> pictureUrl = itemInfo.getPictureUrl();
         if (pictureUrl != null && !pictureUrl.isEmpty()) {
            ImageLoader2.DefaultImpls.loadResource$default(this.binding.ownImage,
               itemInfo.getPictureUrl().get(0), 0, 0, null, false, 30, null);
         }
         // Missing stock info counts as 0, so the button shows unless total stock is positive.
         binding.actionButton.setVisibility((info.getStockInfo() != null ? info.getStockInfo().getTotalStock() : 0L) <= 0L ? VISIBLE : GONE);
         setTitleSpan(binding.descriptionText, itemInfo.getTitle(), getTypeDrawable(info.getItemInfo().getGoodsType()));
         // subtitleText holds the current price, titleText the original price and priceText the
         // sold count.
         binding.subtitleText.setText(PriceUtils.formatPrice$default(itemInfo.getPrice(), DensityUtils.dpToPx(16), DensityUtils.dpToPx(11), DensityUtils.getColor(ResourceIds.getRed), false, 0, 0, false, true, 240, null));
         if (itemInfo.getOrigin() != null) {
            // Strike-through for the original price
            binding.titleText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Only a whole-number origin is shown; for example "1999" is formatted with a yen
            // sign, while "19.99" leaves titleText empty.
            Long num = StringsKt.toLongOrNull(itemInfo.getOrigin());
            if (num != null) {
               binding.titleText.setText(PriceUtils.formatWithYen(num));
            }
         }
         if (itemInfo.getSalesVolume() != null) {
            binding.priceText.setText(DensityUtils.getString(ResourceIdsTheme.getSoldCount, itemInfo.getSalesVolume()));
         }
      }
      if (info.getStockInfo() != null) {
         binding.tagText.setText(DensityUtils.getString(ResourceIdsTheme.getGoodsStockCount, info.getStockInfo().getTotalStock()));
      }
      // Runs after the sales-volume branch, so when soldInfo exists its total sold number replaces
      // the item's sales volume in priceText. This happens even when itemInfo is null.
      if (info.getSoldInfo() != null) {
         binding.priceText.setText(DensityUtils.getString(ResourceIdsTheme.getSoldCount, info.getSoldInfo().getTotalSoldNum()));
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
    * A non-null drawable goes before the title with a 4dp margin, and the span is created
    * immediately.
    */
   public final void setTitleSpan(TextView view, String title, Drawable drawable) {
      final SpanUtils with = SpanUtils.with(view);
      if (drawable != null) {
         with.appendImage(drawable).setImageMargin(DensityUtils.dpToPx(4));
      }
      with.append(title);
      with.create();
   }

   public final PickGoodsItemGoodsOwnBinding getBinding() {
      return this.binding;
   }

   public final void setBinding(PickGoodsItemGoodsOwnBinding pickGoodsItemGoodsOwnBinding) {
      this.binding = pickGoodsItemGoodsOwnBinding;
   }
}
