/*
 * Binds preview rows that show a goods picture, a title and an editable recommendation, followed
 * by either an activity price with an optional countdown or a promotion price with an optional
 * coupon. convert fills the row from a GrassDetailItem, tags the input field with the item's alias
 * and records that field in aliasViews. A TextWatcher, attached once per holder, uses the tag to
 * copy each edit into the matching entry of SelectionCache's selected list and into the adapter's
 * own data item. The edited text therefore lives in three places. GrassPreviewCountDownListener
 * hides the countdown when it ends.
 */
package com.zendador.max.goods.grass.ui.adapter;

import unnamed.ImageLoader2;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemGrassPreviewBinding;
import com.zendador.max.goods.grass.data.AliasRecommendObj;
import com.zendador.max.goods.grass.data.GetPromotionItemInfo;
import com.zendador.max.goods.grass.data.GrassDetailItem;
import com.zendador.max.goods.grass.data.GrassGoodsDetail;
import com.zendador.max.widget.text.countdowntimer.CountDownFormat;
import com.zendador.max.widget.text.countdowntimer.CountDownTimerView;
import com.zendador.max.widget.utils.span.SpanUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.chad.library.adapter.base.module.LoadMoreModule;
import unnamed.AppResourceIds;
import kotlin.collections.CollectionsKt;
import unnamed.ColorIds;
import unnamed.DensityUtils;
import unnamed.DividerDrawables;
import unnamed.SelectionCache;
import unnamed.ImageLoader;
import unnamed.ParseUtils;
import unnamed.PriceUtils;
import unnamed.RoundedBackgroundSpan;
import unnamed.ViewIds;

public final class GrassPreviewAdapter extends BaseQuickAdapter<GrassDetailItem, GrassPreviewAdapter.GoodsHolder> implements LoadMoreModule {

    /**
     * Maps each bound alias to the row's input field, using an empty string when the alias is
     * null; a rebind under the same alias replaces the earlier view.
     */
    public HashMap<String, View> aliasViews = new HashMap<>();

    public GrassPreviewAdapter() {
        super(ViewIds.grassPreviewItem);
    }

    @Override
    public void convert(GoodsHolder holder, GrassDetailItem item, List<? extends Object> payload) {
        // A non-empty payload does nothing here, so partial updates never reset the fields; only a
        // null or empty payload runs the full bind.
        boolean empty = payload == null || payload.isEmpty();
        if (empty) {
            convert(holder, item);
        }
    }

    @Override
    public void convert(GoodsHolder holder, GrassDetailItem item) {
        String alias = item.getGetPromotionItemInfo() != null ? item.getGetPromotionItemInfo().getAlias() : null;
        aliasViews.put(alias != null ? alias : "", holder.getItemBinding().inputEdit);
        List<String> pictureUrl = item.getGetPromotionItemInfo() != null ? item.getGetPromotionItemInfo().getPictureUrl() : null;
        // Only the first picture URL is loaded; a null or empty list passes null.
        ImageLoader2.DefaultImpls.loadResource(holder.getItemBinding().previewImage, pictureUrl != null ? CollectionsKt.firstOrNull(pictureUrl) : null, 0, 0, null, false, 30, null);
        SpanUtils descBuilder = SpanUtils.with(holder.getItemBinding().descriptionText);
        // The tag image and a 4dp gap come before the title only when isHaitao is exactly TRUE;
        // both null and false skip it.
        if (Intrinsics.areEqual(item.getGetPromotionItemInfo() != null ? item.getGetPromotionItemInfo().isHaitao() : null, Boolean.TRUE)) {
            descBuilder.appendImage(DividerDrawables.haitaoTag).appendSpace(DensityUtils.dpToPx(4));
        }
        String title = item.getGetPromotionItemInfo() != null ? item.getGetPromotionItemInfo().getTitle() : null;
        // A null title appends an empty string, so the description is still built.
        descBuilder.append(title != null ? title : "");

        descBuilder.create();
        // The tag must be set before the setText calls below. setText fires the holder's
        // TextWatcher, which looks entries up by this tag, so the text is written back under the
        // new alias rather than the one the recycled row had before.
        holder.getItemBinding().inputEdit.setTag(item.getGetPromotionItemInfo() != null ? item.getGetPromotionItemInfo().getAlias() : null);
        CharSequence goodsRecomo = item.getGrassGoodsDetail() != null ? item.getGrassGoodsDetail().getGoodsRecommendation() : null;
        // A saved goods recommendation wins when it is non-empty; otherwise the promotion's own
        // recommend text is shown, and that text may be null.
        if (!(goodsRecomo == null || goodsRecomo.length() == 0)) {
            holder.getItemBinding().inputEdit.setText(item.getGrassGoodsDetail() != null ? item.getGrassGoodsDetail().getGoodsRecommendation() : null);
        } else {
            holder.getItemBinding().inputEdit.setText(item.getGetPromotionItemInfo() != null ? item.getGetPromotionItemInfo().getRecommend() : null);
        }
        // The activity layout is used only for a non-null, positive activity price; a price of 0
        // or null falls through to the promotion layout.
        boolean hasActivity = (item.getGetActivityInfo() != null ? item.getGetActivityInfo().getPrice() : null) != null && (item.getGetActivityInfo() != null ? item.getGetActivityInfo().getPrice() : null) > 0;
        if (hasActivity) {
            holder.getItemBinding().footerLayout.setVisibility(View.GONE);
            // The two layouts are toggled as a pair, so each bind shows only the branch that
            // applies.
            holder.getItemBinding().contentLayout.setVisibility(View.VISIBLE);
            Long activityPrice = item.getGetActivityInfo() != null ? item.getGetActivityInfo().getPrice() : null;
            holder.getItemBinding().priceText.setText(PriceUtils.buildPriceText$default(
                    activityPrice != null ? activityPrice : 0L,
                    DensityUtils.getColor(ColorIds.priceColor),
                    false,
                    DensityUtils.dpToPx(20),
                    DensityUtils.dpToPx(14),
                    false,
                    0,
                    100,
                    null
            ));
            // The line price is shown struck through; the flag is ORed in, so the other paint
            // flags are kept.
            holder.getItemBinding().titleText.setPaintFlags(holder.getItemBinding().titleText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Long linePrice = item.getGetActivityInfo() != null ? item.getGetActivityInfo().getLinePrice() : null;
            holder.getItemBinding().titleText.setText(PriceUtils.buildPriceText$default(
                    linePrice != null ? linePrice : 0L,
                    DensityUtils.getColor(ColorIds.linePriceColor),
                    false,
                    DensityUtils.dpToPx(14),
                    DensityUtils.dpToPx(14),
                    false,
                    0,
                    68,
                    null
            ));
            // 172800000 ms is 2 × 24 × 3600 × 1000, which is two days. A stop time three days
            // ahead hides the sales text and the countdown. A stop time five hours ahead, or one
            // already past, gives a smaller difference and shows them.
            long parseLong = ParseUtils.parseLong(item.getGetActivityInfo() != null ? item.getGetActivityInfo().getStopTime() : null, 0L);
            boolean moreThanTwoDaysLeft = parseLong - System.currentTimeMillis() > 172800000L;
            if (moreThanTwoDaysLeft) {
                holder.getItemBinding().salesText.setVisibility(View.GONE);
                holder.getItemBinding().countdownView.setVisibility(View.GONE);
            } else {
                holder.getItemBinding().salesText.setVisibility(View.VISIBLE);
                CountDownTimerView timerView = holder.getItemBinding().countdownView;
                // Setting the countdown visible here also brings it back if an earlier bind of
                // this recycled row hid it.
                timerView.setVisibility(View.VISIBLE);
                RoundedBackgroundSpan background = new RoundedBackgroundSpan(
                        DensityUtils.getColor(ColorIds.countdownBackgroundColor),
                        DensityUtils.getColor(ColorIds.countdownTextColor),
                        0,
                        DensityUtils.dpToPx(11),
                        0,
                        0f,
                        0f,
                        DensityUtils.dpToPx(1),
                        DensityUtils.dpFloat(1.5f),
                        0f,
                        0f,
                        false,
                        false,
                        7796,
                        null
                );
                // The stop time is parsed again, with the same 0 fallback, to give the countdown's
                // target.
                long activityDeadlineMillis = ParseUtils.parseLong(item.getGetActivityInfo() != null ? item.getGetActivityInfo().getStopTime() : null, 0L);
                CountDownTimerView.configure$default(
                        timerView,
                        activityDeadlineMillis,
                        CountDownFormat.helper.getColonSeparators(),
                        CountDownFormat.helper.getShortUnitMillis(),
                        null,
                        background,
                        null,
                        null,
                        false,
                        232,
                        null
                );
                // Each bind gives the timer a new listener tied to this row's countdown view,
                // which hides and cancels the timer when it finishes.
                timerView.setOnCountDownListener(new GrassPreviewCountDownListener(timerView));
            }
        } else {
            holder.getItemBinding().footerLayout.setVisibility(View.VISIBLE);
            holder.getItemBinding().contentLayout.setVisibility(View.GONE);
            Number couponValue = item.getGetPromotionItemInfo() != null ? item.getGetPromotionItemInfo().getCouponValue() : null;
            // A null coupon value hides stockText and tagText.
            if (couponValue != null) {
                long couponPrice = couponValue.longValue();
                // A coupon value of 0 or below hides both views too; a positive value shows them
                // and writes the amount into tagText.
                boolean isCouponApplicable = couponPrice > 0;
                if (isCouponApplicable) {
                    holder.getItemBinding().stockText.setVisibility(View.VISIBLE);
                    holder.getItemBinding().tagText.setVisibility(View.VISIBLE);
                    holder.getItemBinding().tagText.setText(PriceUtils.buildPriceText$default(
                            couponPrice,
                            DensityUtils.getColor(ColorIds.priceColor),
                            false,
                            DensityUtils.dpToPx(11),
                            DensityUtils.dpToPx(11),
                            false,
                            0,
                            68,
                            null
                    ));
                } else {
                    holder.getItemBinding().stockText.setVisibility(View.GONE);
                    holder.getItemBinding().tagText.setVisibility(View.GONE);
                }
            } else {
                holder.getItemBinding().stockText.setVisibility(View.GONE);
                holder.getItemBinding().tagText.setVisibility(View.GONE);
            }
            // A null promotion price is shown as 0.
            Long promotionPrice = item.getGetPromotionItemInfo() != null ? item.getGetPromotionItemInfo().getPrice() : null;
            holder.getItemBinding().originPriceText.setText(PriceUtils.buildPriceText$default(
                    promotionPrice != null ? promotionPrice : 0L,
                    DensityUtils.getColor(ColorIds.priceColor),
                    false,
                    DensityUtils.dpToPx(20),
                    DensityUtils.dpToPx(14),
                    false,
                    0,
                    100,
                    null
            ));
            Number originalPrice = item.getGetPromotionItemInfo() != null ? item.getGetPromotionItemInfo().getPreferentialPrice() : null;
            // Only a positive preferential price rebuilds originPriceText through the builder; a
            // null or non-positive value leaves the promotion price text set just above.
            if (originalPrice != null) {
                long originalPriceValue = originalPrice.longValue();
                boolean isOriginalPrice = originalPriceValue > 0;
                if (isOriginalPrice) {
                    SpanUtils originalPriceBuilder = SpanUtils.with(holder.getItemBinding().originPriceText);
                    originalPriceBuilder
                            .append(PriceUtils.buildPriceText$default(
                                    originalPriceValue,
                                    DensityUtils.getColor(ColorIds.priceColor),
                                    false,
                                    DensityUtils.dpToPx(20),
                                    DensityUtils.dpToPx(14),
                                    false,
                                    0,
                                    100,
                                    null
                            ))
                            .appendSpace(DensityUtils.dpToPx(4))
                            .setForegroundColor(DensityUtils.getResColor(AppResourceIds.preferentialPriceRes))
                            .create();
                }
            }
        }
    }

    /**
     * Holds one preview row's binding and owns the edit listener that writes its text back into
     * the shared data.
     */
    public final class GoodsHolder extends BaseViewHolder {

        public final GoodsItemGrassPreviewBinding binding;

        public GoodsHolder(View view) {
            super(view);
            binding = GoodsItemGrassPreviewBinding.bind(view);
            // The watcher is added once, when the holder is made, and reads the current tag on
            // each edit, so it follows whichever item the recycled row now shows.
            binding.inputEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every selected entry whose alias equals the field's tag is updated; when no
                    // entry matches, this method changes nothing.
                    List<AliasRecommendObj> aliasObjects = SelectionCache.getSelectedList();
                    int i = 0;
                    for (Iterator iterator = aliasObjects.iterator(); iterator.hasNext(); i++) {
                        Object selected = iterator.next();
                        Object value = null;
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        AliasRecommendObj aliarObj = (AliasRecommendObj) selected;
                        boolean sameAlias = Intrinsics.areEqual(aliarObj.getAlias(), binding.inputEdit.getTag());
                        if (sameAlias) {
                            // Finds the first data item with the same alias. The update clause
                            // resets value to null after each miss, and break skips that clause,
                            // so value ends as the matched item, or as null when none matches. In
                            // the null case both item updates are skipped, but the selected entry
                            // still gets the text.
                            for (Iterator<GrassDetailItem> aliasIterator = getData().iterator(); aliasIterator.hasNext(); value = null) {
                                value = aliasIterator.next();
                                GrassDetailItem it = (GrassDetailItem) value;
                                Object aliasValue = it.getGetPromotionItemInfo() != null ? it.getGetPromotionItemInfo().getAlias() : null;
                                boolean sameAliasValue = Intrinsics.areEqual(aliasValue, aliarObj.getAlias());
                                if (sameAliasValue) {
                                    break;
                                }
                            }
                            GrassDetailItem grassDetailItem = (GrassDetailItem) value;
                            GetPromotionItemInfo promotionItemInfo = grassDetailItem != null ? grassDetailItem.getGetPromotionItemInfo() : null;
                            if (promotionItemInfo != null) {
                                // All copies are kept in step, so the preview data and the alias
                                // store hold the same text.
                                promotionItemInfo.setRecommend(String.valueOf(editable));
                            }
                            GrassGoodsDetail goodsDetail = grassDetailItem != null ? grassDetailItem.getGrassGoodsDetail() : null;
                            if (goodsDetail != null) {
                                goodsDetail.setGoodsRecommendation(String.valueOf(editable));
                            }
                            // The selected entry is written whether or not a matching data item
                            // was found.
                            aliarObj.setGoodsRecommendation(String.valueOf(editable));
                        }
                    }
                }
            });
        }

        public final GoodsItemGrassPreviewBinding getItemBinding() {
            return binding;
        }
    }
}
