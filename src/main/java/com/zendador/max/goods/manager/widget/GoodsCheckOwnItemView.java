/*
 * Shows one of the seller's own goods as a card with picture, title and icons, price, original
 * price, sales, stock, tags and a take-down notice. bindItem drives everything: it reads a
 * GoodsInfoItem and writes into the inflated binding. getHybridStateIcon, getGoodsTypeIcon and
 * setTitleWithIcons build the title line. The take-down action text sends clicks through
 * onTakeDownActionClick to the navigator.
 */
package com.zendador.max.goods.manager.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zendador.max.goods.databinding.GoodsItemGoodsOwnCheckBinding;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.data.ItemInfo;
import com.zendador.max.goods.manager.data.SoldInfo;
import com.zendador.max.goods.manager.data.StockInfo;
import com.zendador.max.goods.manager.data.TakeDownReasonInfo;
import com.zendador.max.widget.utils.span.SpanUtils;

import java.util.Collection;
import java.util.List;

import unnamed.AppResourceIds;
import unnamed.ColorRes3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DividerDrawables;
import unnamed.ImageLoader2;
import unnamed.Navigator2;
import unnamed.PriceUtils;
import kotlin.text.StringsKt;

public final class GoodsCheckOwnItemView extends FrameLayout {

    /**
     * Created in the constructor and attached to this frame; every read and write in bindItem goes
     * through it.
     */
    public GoodsItemGoodsOwnCheckBinding binding;

    /**
     * Kotlin default-argument bridge: bit 2 of mask replaces attributeSet with null and bit 4
     * replaces defStyleAttr with 0, so the mask 4 passed by the two-argument constructor means
     * defStyleAttr 0.
     */
    public GoodsCheckOwnItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public GoodsCheckOwnItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public GoodsCheckOwnItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflating with this as parent and attach set to true puts the card layout inside the
        // frame, so no separate addView is needed.
        GoodsItemGoodsOwnCheckBinding inflateWithParent = GoodsItemGoodsOwnCheckBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflateWithParent;
    }

    /**
     * Navigates to the take-down info's target key, or with a null key when the item had no
     * take-down info, because bindItem installs the listener on every bind.
     */
    public static final void onTakeDownActionClick(GoodsCheckOwnItemView itemView, TakeDownReasonInfo takeDownReasonInfo, View view) {
        Navigator2.navigate(Navigator2.INSTANCE, itemView.getContext(), takeDownReasonInfo != null ? takeDownReasonInfo.getTargetKey() : null, null, 0, 0, 0, 0, 124, null);
    }

    /**
     * Default-argument bridge for bindItem: mask bit 2 forces showLabels to false and bit 4 forces
     * largeImage to false, whatever values were passed in.
     */
    public static void bindItemDefault(GoodsCheckOwnItemView goodsCheckOwnItemView, GoodsInfoItem goodsInfoItem, boolean showLabels, boolean largeImage, int mask, Object marker) {
        if ((mask & 2) != 0) {
            showLabels = false;
        }
        if ((mask & 4) != 0) {
            largeImage = false;
        }
        goodsCheckOwnItemView.bindItem(goodsInfoItem, showLabels, largeImage);
    }

    /**
     * Gives a badge only when showState is true: 0 or 10 gives the zero drawable, 1 or 11 the one
     * drawable, -1 the minus-one drawable. Null or any other value gives null, so no badge is
     * drawn.
     */
    public final Drawable getHybridStateIcon(Integer hybridState, boolean showState) {
        Drawable drawable = null;
        if (showState) {
            boolean isZeroState = true;
            if ((hybridState == null || hybridState.intValue() != 0) && (hybridState == null || hybridState.intValue() != 10)) {
                isZeroState = false;
            }
            if (isZeroState) {
                return DensityUtils.getDrawable(DividerDrawables.drawable_state_zero);
            }
            if ((hybridState != null && hybridState.intValue() == 1) || (hybridState != null && hybridState.intValue() == 11)) {
                drawable = DensityUtils.getDrawable(DividerDrawables.drawable_state_one);
            } else if (hybridState != null && hybridState.intValue() == -1) {
                drawable = DensityUtils.getDrawable(DividerDrawables.drawable_state_minus_one);
            }
        }
        return drawable;
    }

    /**
     * Type 1 and type 2 each map to their own icon; null or any other type returns null, and
     * setTitleWithIcons then leaves that icon out.
     */
    public final Drawable getGoodsTypeIcon(Integer goodsType) {
        if (goodsType != null && goodsType.intValue() == 1) {
            return DensityUtils.getDrawable(DividerDrawables.goods_type_icon_one);
        }
        if (goodsType == null || goodsType.intValue() != 2) {
            return null;
        }
        return DensityUtils.getDrawable(DividerDrawables.goods_type_icon_two);
    }

    /**
     * Reads the item info, stock, sold, extension and take-down parts in that order, and later
     * writes win: a non-null SoldInfo replaces the sales text taken from the item's sales volume.
     */
    public final void bindItem(GoodsInfoItem goodsInfoItem, boolean showLabels, boolean largeImage) {
        ItemInfo itemInfo = goodsInfoItem.getItemInfo();
        // Both fields are filled only under conditions further down, so clearing them first keeps
        // a previous item's original price or sales text from staying on the card.
        this.binding.titleText.setText(null);
        this.binding.stockText.setText(null);
        if (itemInfo != null) {
            Collection<String> pictureUrl = itemInfo.getPictureUrl();
            if (!(pictureUrl == null || pictureUrl.isEmpty())) {
                // Only the first picture URL is loaded. The square is 126 dp for large images and
                // 108 dp otherwise, changed in place on the image's existing layout params.
                if (largeImage) {
                    ViewGroup.LayoutParams layoutParams = this.binding.image.getLayoutParams();
                    layoutParams.width = DensityUtils.dpToPx(126);
                    layoutParams.height = DensityUtils.dpToPx(126);
                } else {
                    ViewGroup.LayoutParams layoutParams2 = this.binding.image.getLayoutParams();
                    layoutParams2.width = DensityUtils.dpToPx(108);
                    layoutParams2.height = DensityUtils.dpToPx(108);
                }
                ImageLoader2.DefaultImpls.loadResource$default(this.binding.image, itemInfo.getPictureUrl().get(0), 0, 0, null, false, 30, null);
            }
            StockInfo itemStockInfo = goodsInfoItem.getStockInfo();
            // shown when nothing is left in stock
            this.binding.actionButton.setVisibility((itemStockInfo != null ? itemStockInfo.getTotalStock() : 0L) <= 0L ? View.VISIBLE : View.GONE);
            // The state badge gets largeImage as its showState flag, so it only appears in the
            // large layout; the type icon is requested every time.
            setTitleWithIcons(this.binding.descriptionText, itemInfo.getTitle(), getHybridStateIcon(goodsInfoItem.getItemInfo().getHybridState(), largeImage), getGoodsTypeIcon(goodsInfoItem.getItemInfo().getGoodsType()));
            this.binding.subtitleText.setText(PriceUtils.fitAmount$default(itemInfo.getPrice(), DensityUtils.dpToPx(16), DensityUtils.dpToPx(11), DensityUtils.getColor(ColorRes3.priceColor), false, 0, 0, false, true, 240, null));
            // The strike-through flag is set even when the origin text fails to parse, leaving the
            // price text empty.
            if (itemInfo.getOrigin() != null) {
                // strike-through for the original price
                this.binding.titleText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The origin string is parsed as a double and truncated to long, so "12.9" is
                // shown as a yen amount of 12.
                Number parseNumber = StringsKt.toDoubleOrNull(itemInfo.getOrigin());
                if (parseNumber != null) {
                    this.binding.titleText.setText(PriceUtils.formatWithYen(parseNumber.longValue()));
                }
            }
            if (itemInfo.getSalesVolume() != null) {
                this.binding.stockText.setText(DensityUtils.getString(AppResourceIds.goods_sales_number, itemInfo.getSalesVolume()));
            }
        }
        StockInfo stockInfo = goodsInfoItem.getStockInfo();
        if (stockInfo != null) {
            this.binding.tagText.setText(DensityUtils.getString(AppResourceIds.goods_store_number, Long.valueOf(stockInfo.getTotalStock())));
        }
        SoldInfo soldInfo = goodsInfoItem.getSoldInfo();
        if (soldInfo != null) {
            this.binding.stockText.setText(DensityUtils.getString(AppResourceIds.goods_sales_number, Long.valueOf(soldInfo.getTotalSoldNum())));
        }
        // When tags are present the label list is shown. With no tags it is hidden, unless
        // showLabels is set; then it stays visible and still receives the empty or null list.
        List<String> tags = goodsInfoItem.getExtensionInfo().getTags();
        if (!(tags == null || tags.isEmpty())) {
            this.binding.labelList.setVisibility(View.VISIBLE);
            this.binding.labelList.setLabels(tags, showLabels);
        } else if (!showLabels) {
            this.binding.labelList.setVisibility(View.GONE);
        } else {
            this.binding.labelList.setVisibility(View.VISIBLE);
            this.binding.labelList.setLabels(tags, showLabels);
        }
        ItemInfo itemInfo2 = goodsInfoItem.getItemInfo();
        // A non-null take-down info shows the notice block with its reason. The action text shows
        // only when its string is non-empty, so an empty action string hides it while the reason
        // stays.
        TakeDownReasonInfo takeDownReasonInfo = itemInfo2 != null ? itemInfo2.getTakeDownReasonInfo() : null;
        this.binding.contentLayout.setVisibility(takeDownReasonInfo != null ? View.VISIBLE : View.GONE);
        this.binding.priceText.setText(takeDownReasonInfo != null ? takeDownReasonInfo.getTakeDownReasonStr() : null);
        TextView textView = this.binding.salesText;
        CharSequence takeDownActionStr = takeDownReasonInfo != null ? takeDownReasonInfo.getTakeDownActionStr() : null;
        // XOR with true negates the empty-or-null test.
        textView.setVisibility((takeDownActionStr == null || takeDownActionStr.length() == 0) ^ true ? View.VISIBLE : View.GONE);
        this.binding.salesText.setText(takeDownReasonInfo != null ? takeDownReasonInfo.getTakeDownActionStr() : null);
        this.binding.salesText.setOnClickListener(view -> onTakeDownActionClick(this, takeDownReasonInfo, view));
    }

    /**
     * Builds the title as type icon with a 4 dp start margin, then state icon with 5 dp, then the
     * text. with binds the builder to textView, and create is called last, after every part is
     * appended.
     */
    public final void setTitleWithIcons(TextView textView, String title, Drawable stateIcon, Drawable typeIcon) {
        SpanUtils with = SpanUtils.with(textView);
        if (typeIcon != null) {
            with.appendImage(typeIcon).setMarginStart(DensityUtils.dpToPx(4));
        }
        if (stateIcon != null) {
            with.appendImage(stateIcon).setMarginStart(DensityUtils.dpToPx(5));
        }
        with.append(title);
        with.create();
    }

    public final GoodsItemGoodsOwnCheckBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(GoodsItemGoodsOwnCheckBinding goodsItemGoodsOwnCheckBinding) {
        this.binding = goodsItemGoodsOwnCheckBinding;
    }
}
