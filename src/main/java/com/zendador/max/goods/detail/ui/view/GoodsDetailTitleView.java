/*
 * Fills a goods-detail title card from an Entry holding page info, activity tags and shop info:
 * the title with an optional presale image, sales and stock lines, up to four tag chips, marketing
 * commission texts and two price rows. bindData drives the work in a fixed order: marketing tags,
 * price rows, hint, badge and title texts, tag chips, and last a constraint update that reads the
 * visibilities set before it. The price rows are measured first; with a hot promotion, the choice
 * between combined and separate text views is posted to run on infoLayout, where it compares those
 * widths with the laid-out container widths. Most instance helpers use the binding from getBinding
 * and return early when it is null.
 */
package com.zendador.max.goods.detail.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailTagBinding;
import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailTitleBinding;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageActivityTagInfo;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageItemInfo;
import com.zendador.max.goods.detail.data.bean.GuangShopInfo;
import com.zendador.max.goods.detail.data.bean.MarketingTagDTO;
import com.zendador.max.goods.detail.data.bean.TagInfoList;
import com.zendador.max.widget.dialog.SweetDialog;
import com.zendador.max.widget.text.LineSpaceTextView;
import com.zendador.max.widget.utils.span.NetPic;
import com.zendador.max.widget.utils.span.SpanUtils;

import java.util.List;

import unnamed.AnimationType;
import unnamed.AppLogger;
import unnamed.AppResourceIds;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import unnamed.ColorRes3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.ButtonListener;
import unnamed.DividerDrawables;
import unnamed.GoodsDetailUtils;
import unnamed.ImageLoader2;
import unnamed.PriceUtils;
import unnamed.ViewIds5;

public final class GoodsDetailTitleView
        extends GoodsDetailBaseViewLazy<GoodsDetailTitleView.Entry, GoodsLayoutGoodsDetailTitleBinding> {

    /**
     * Value holder for one bind call; any of the three parts may be null, and equality, hashing
     * and toString cover all three.
     */
    public static final class Entry {
        public final GoodsPromotionPageItemInfo pageInfo;
        public final GoodsPromotionPageActivityTagInfo tags;
        public final GuangShopInfo guangShopInfo;

        public Entry(GoodsPromotionPageItemInfo goodsPromotionPageItemInfo,
                     GoodsPromotionPageActivityTagInfo goodsPromotionPageActivityTagInfo,
                     GuangShopInfo guangShopInfo) {
            this.pageInfo = goodsPromotionPageItemInfo;
            this.tags = goodsPromotionPageActivityTagInfo;
            this.guangShopInfo = guangShopInfo;
        }

        public final GoodsPromotionPageItemInfo getPageInfo() {
            return pageInfo;
        }

        public final GoodsPromotionPageActivityTagInfo getTags() {
            return tags;
        }

        /**
         * Two entries are equal only when all three parts match via Intrinsics.areEqual, which
         * treats two nulls as equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Entry)) {
                return false;
            }
            Entry entry = (Entry) other;
            if (!Intrinsics.areEqual(pageInfo, entry.pageInfo)) {
                return false;
            }
            if (!Intrinsics.areEqual(tags, entry.tags)) {
                return false;
            }
            return Intrinsics.areEqual(guangShopInfo, entry.guangShopInfo);
        }

        /**
         * Combines the three part hashes with the usual 31 multiplier, with 0 for a null part; for
         * example, null pageInfo, a tags hash of 5 and null shop info give (0*31+5)*31+0 = 155.
         */
        @Override
        public int hashCode() {
            int hashCode = (pageInfo == null ? 0 : pageInfo.hashCode()) * 31;
            GoodsPromotionPageActivityTagInfo goodsPromotionPageActivityTagInfo = tags;
            int hashCode2 = (hashCode + (goodsPromotionPageActivityTagInfo == null ? 0 : goodsPromotionPageActivityTagInfo.hashCode()))
                    * 31;
            GuangShopInfo guangShopInfo2 = guangShopInfo;
            return hashCode2 + (guangShopInfo2 != null ? guangShopInfo2.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Entry(pageInfo=" + pageInfo + ", tags=" + tags + ", guangShopInfo=" + guangShopInfo + ")";
        }
    }

    /**
     * The card is shown when at least one of page info or tags is present; shop info alone does
     * not make it visible.
     */
    @Override
    public boolean shouldShow(Entry data) {
        return (data.getPageInfo() == null && data.getTags() == null) ? false : true;
    }

    @Override
    public GoodsLayoutGoodsDetailTitleBinding createBinding() {
        return GoodsLayoutGoodsDetailTitleBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    /**
     * Sets the card background color and 16dp horizontal and 20dp vertical padding; none of it
     * depends on the data.
     */
    @Override
    public void initView(GoodsLayoutGoodsDetailTitleBinding binding, Entry data) {
        setBackgroundColor(DensityUtils.getColor(ColorRes3.cardBackground));
        int horizontal = DensityUtils.dp2px(16);
        int vertical = DensityUtils.dp2px(20);
        setPadding(horizontal, vertical, horizontal, vertical);
    }

    /**
     * The order matters: bindMarketingTags sets infoLayout visibility before bindPriceInfo may
     * post work that reads infoLayout's width, and updateConstraints must run last because it
     * reads the visibility of ratingText and tagLayout.
     */
    @Override
    public void bindData(GoodsLayoutGoodsDetailTitleBinding binding, Entry data) {
        GoodsPromotionPageItemInfo pageInfo = data.getPageInfo();
        bindMarketingTags(data);
        bindPriceInfo(data);
        // The hint line is only switched on here, for tiered commission; it is not hidden when
        // that flag is off.
        if (pageInfo != null && pageInfo.isShowTieredCommission()) {
            GoodsDetailHintTextView goodsDetailHintTextView = binding.hintText;
            goodsDetailHintTextView.setVisibility(View.VISIBLE);
            goodsDetailHintTextView.render(data);
        }
        // The icon is shown only when isHaitao is exactly Boolean.TRUE; a null flag hides it like
        // false.
        binding.iconImage
                .setVisibility(pageInfo != null && Intrinsics.areEqual(pageInfo.isHaitao(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
        // The badge is made visible only when a tariff description exists; a null description
        // leaves the badge as it was.
        if ((pageInfo == null ? null : pageInfo.getTariffDesc()) != null) {
            binding.badgeText.setVisibility(View.VISIBLE);
            binding.badgeText.setText(pageInfo.getTariffDesc());
        }
        setGoodsTitle(data);
        binding.ratingText.setText(pageInfo != null ? pageInfo.getShopSaleDesc() : null);
        // The sales line is hidden both for a null and for an empty description, so an empty
        // string never leaves a blank row.
        binding.ratingText.setVisibility((pageInfo != null ? pageInfo.getShopSaleDesc() : null) == null ||
                        (pageInfo != null ? pageInfo.getShopSaleDesc() : null).length() == 0 ? View.GONE : View.VISIBLE
        );
        binding.reviewText.setText(pageInfo != null ? pageInfo.getTotalStockDes() : null);
        binding.reviewText.setVisibility((pageInfo != null ? pageInfo.getTotalStockDes() : null) == null ||
                        (pageInfo != null ? pageInfo.getTotalStockDes() : null).length() == 0 ? View.GONE : View.VISIBLE
        );

        // The tag row is hidden when tags, their list, or the list's entries are missing; it is
        // cleared below in every case so chips from an earlier bind do not pile up.
        binding.tagLayout.setVisibility(
                data.getTags() == null || data.getTags().getTagInfoList() == null ||
                        data.getTags().getTagInfoList().isEmpty() ? View.GONE : View.VISIBLE);

        binding.tagLayout.removeAllViews();
        // At most four tags are shown
        List<TagInfoList> list;
        if (data.getTags() == null || data.getTags().getTagInfoList() == null ||
                data.getTags().getTagInfoList().size() <= 4) {
            list = data.getTags() == null ? null : data.getTags().getTagInfoList();
        } else {
            // For example, a list of six tags becomes a view of its first four; lists of four or
            // fewer are used whole, and a null tags object gives a null list and no chips.
            list = data.getTags().getTagInfoList().subList(0, 4);
        }

        if (list != null) {
            for (TagInfoList tagList : list) {
                GoodsLayoutGoodsDetailTagBinding inflate = GoodsLayoutGoodsDetailTagBinding
                        .inflate(LayoutInflater.from(getContext()));
                // Type 2 makes an image chip from the URL; any other or null type makes a text
                // chip. Null URL or text is turned into an empty string.
                binding.tagLayout.addView(
                        tagList.getType() != null && tagList.getType().intValue() == 2 ?
                                createImageTagView(tagList.getUrl() == null ? "" : tagList.getUrl()) :
                                createTextTagView(tagList.getText() == null ? "" : tagList.getText())
                );
            }
        }
        updateConstraints();
    }

    /**
     * Styles text at 14dp in the secondary text color; used for the commission-rate part of the
     * first price row.
     */
    public final SpannableStringBuilder buildStyledText(String content) {
        return new SpanUtils()
                .append(content)
                .setFontSize(DensityUtils.dp2px(14))
                .setForegroundColor(DensityUtils.getColor(ColorRes3.secondaryText))
                .create();
    }

    /**
     * Wraps an already formatted price in a strikethrough span, for the line price.
     */
    public final SpannableStringBuilder buildStrikeText(SpannableStringBuilder ssb) {
        return new SpanUtils().append(ssb).setStrikethrough().create();
    }

    /**
     * Inflates a tag chip, hides its text and shows its image, and loads the URL into the image;
     * the caller passes an empty string in place of a null URL.
     */
    public final View createImageTagView(String url) {
        GoodsLayoutGoodsDetailTagBinding inflate = GoodsLayoutGoodsDetailTagBinding
                .inflate(LayoutInflater.from(getContext()));
        inflate.tagText.setVisibility(View.GONE);
        inflate.yzImage.setVisibility(View.VISIBLE);
        ImageLoader2.DefaultImpls.loadResource$default(inflate.yzImage, url, 0, 0,
                AnimationType.CHANGE_WIDTH, false, 22, null);
        return inflate.getRoot();
    }

    /**
     * Builds the earn-price label with its hint icon, then two price rows: earn price with
     * commission rate, and suggested price with an optional struck line price. It returns early
     * without a binding.
     */
    public final void bindPriceInfo(Entry data) {
        GoodsLayoutGoodsDetailTitleBinding binding = getBinding();
        if (binding == null) {
            return;
        }

        final GoodsPromotionPageItemInfo pageInfo = data.getPageInfo();
        final LineSpaceTextView descriptionText = binding.descriptionText;

        // Default label text, replaced by the server-provided label when the page info carries
        // one.
        String earnPriceText = "佣金";
        SpanUtils spanUtils = SpanUtils.with(descriptionText);
        if (pageInfo != null && pageInfo.getProcessEarnPriceTextObj() != null
                && pageInfo.getProcessEarnPriceTextObj().getProcessEarnPriceText() != null) {
            earnPriceText = pageInfo.getProcessEarnPriceTextObj().getProcessEarnPriceText();
        }
        String hintImg = pageInfo == null || pageInfo.getProcessEarnPriceTextObj() == null ?
                null : pageInfo.getProcessEarnPriceTextObj().getProcessEarnPriceTextHintImg();
        // The label is followed by a 2dp gap and an 11dp square image from the hint image URL,
        // which is empty when none is given.
        spanUtils.append(earnPriceText).appendSpace(DensityUtils.dp2px(2))
                .appendNetPic(new NetPic(
                        hintImg == null ? "" : hintImg,
                        DensityUtils.dp2px(11), DensityUtils.dp2px(11), 0, 0, 24, null
                ))
                .create();
        // Tapping the label opens the earn-price tip; showEarnPriceTip does nothing when the tip
        // text is missing or empty.
        descriptionText.setOnClickListener(v -> showEarnPriceTip(pageInfo, descriptionText, v));

        Long processEarnPrice = pageInfo != null ? pageInfo.getProcessEarnPrice() : null;
        // A missing earn price is formatted as 0, so the row still renders; the zero case is
        // logged at the end of this method.
        long value = processEarnPrice != null ? processEarnPrice.longValue() : 0L;
        SpannableStringBuilder spannableStringBuilderAppendPrice = PriceUtils.formatPrice$default(
                value, DensityUtils.dp2px(24), DensityUtils.dp2px(14),
                DensityUtils.getColor(ColorRes3.priceHighlight), false, 0, 0, false, false, 496, null);

        String processCommissionRate = pageInfo == null ? null : pageInfo.getProcessCommissionRate();
        // The rate string is converted with two as the second argument; a null rate reaches the
        // format resource as "0".
        String commissionRate = processCommissionRate != null
                ? GoodsDetailUtils.INSTANCE.toPercentString(processCommissionRate, 2)
                : null;
        SpannableStringBuilder spannableStringBuilderBuildStyledText = buildStyledText(
                DensityUtils.getString(
                        AppResourceIds.commissionRateFormat,
                        commissionRate == null ? "0" : commissionRate
                ));

        Long suggestedPrice = pageInfo != null ? pageInfo.getSuggestedPrice() : null;
        SpannableStringBuilder spannableStringBuilderAppendPrice2 = PriceUtils.formatPrice$default(
                suggestedPrice != null ? suggestedPrice.longValue() : 0L,
                DensityUtils.dp2px(24), DensityUtils.dp2px(14),
                DensityUtils.getColor(ColorRes3.priceHighlight), false, 0, 0, false, false, 496, null);

        // Stays empty unless the line price is shown, so the second row then ends with just the
        // separator.
        CharSequence linePriceSpan = "";

        long linePrice = pageInfo != null && pageInfo.getLinePrice() != null ? pageInfo.getLinePrice().longValue() : 0L;
        long suggestedValue = pageInfo != null && pageInfo.getSuggestedPrice() != null ?
                pageInfo.getSuggestedPrice().longValue() : 0L;
        // The line price is struck through only when it is strictly above the suggested price; for
        // example, 5000 against 3990 shows it, while 3990 against 3990 leaves the span empty.
        if (linePrice > suggestedValue) {
            linePriceSpan = buildStrikeText(
                    PriceUtils.formatPrice$default(pageInfo != null && pageInfo.getLinePrice() != null ? pageInfo.getLinePrice().longValue() : 0L,
                            DensityUtils.dp2px(14), DensityUtils.dp2px(14),
                            DensityUtils.getColor(ColorRes3.secondaryText), false, 0, 0, false, false, 496, null));
        }

        // Measure both price rows to decide later whether they fit on one line each
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableStringBuilderAppendPrice)
                .append(" ").append(spannableStringBuilderBuildStyledText);
        // The row is built on a copy, so measuring does not change the spans that are handed on
        // below.
        binding.shippingText.setText(spannableStringBuilder);
        // shippingText is used as a scratch view for measuring both rows; its final text is set by
        // bindSplitTexts or layoutTitleTexts.
        binding.shippingText.measure(-1, -1);
        int measuredWidth2 = binding.shippingText.getMeasuredWidth();

        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(spannableStringBuilderAppendPrice2)
                .append(" ").append(linePriceSpan);
        binding.shippingText.setText(spannableStringBuilder2);
        binding.shippingText.measure(-1, -1);
        int measuredWidth1 = binding.shippingText.getMeasuredWidth();

        // With a hot promotion the decision waits for a post on infoLayout, which
        // bindMarketingTags has just made visible, so the container widths are read in a later
        // pass; without one the combined rows are set at once.
        if (data.getTags() != null && data.getTags().hasHotPromotion()) {
            CharSequence finalLinePriceSpan = linePriceSpan;
            // The suggested-price row width is passed as the first width and is compared with
            // infoLayout; the earn-price row width is compared with priceLayout.
            binding.infoLayout.post(() -> showSingleLineTexts(
                    binding, measuredWidth1, measuredWidth2,
                    spannableStringBuilderAppendPrice,
                    " ",
                    spannableStringBuilderBuildStyledText,
                    spannableStringBuilderAppendPrice2,
                    finalLinePriceSpan
            ));
        } else {
            bindSplitTexts(
                    binding,
                    spannableStringBuilderAppendPrice,
                    " ",
                    spannableStringBuilderBuildStyledText,
                    spannableStringBuilderAppendPrice2,
                    linePriceSpan
            );
        }

        // These checks only log zero, null or empty values; they do not change what was displayed.
        if (processEarnPrice == null || processEarnPrice.longValue() == 0L) {
            AppLogger.INSTANCE.log(
                    "商详GoodsDetailTitleView：预计赚异常 == " + processEarnPrice + " ");
        }
        if (commissionRate == null || commissionRate.length() == 0) {
            AppLogger.INSTANCE.log(
                    "商详GoodsDetailTitleView：佣金比异常 == " + commissionRate + " ");
        }
        if (suggestedPrice == null || suggestedPrice.longValue() == 0L) {
            AppLogger.INSTANCE.log(
                    "商详GoodsDetailTitleView：粉丝购买价异常 == " + suggestedPrice + " ");
        }
    }

    /**
     * Inflates a tag chip, shows its text and hides its image; the caller passes an empty string
     * in place of null text.
     */
    public final View createTextTagView(String text) {
        GoodsLayoutGoodsDetailTagBinding inflate = GoodsLayoutGoodsDetailTagBinding
                .inflate(LayoutInflater.from(getContext()));
        inflate.tagText.setVisibility(View.VISIBLE);
        inflate.yzImage.setVisibility(View.GONE);
        inflate.tagText.setText(text);
        return inflate.getRoot();
    }

    /**
     * Shows infoLayout only for a hot promotion and fills its two texts from the first marketing
     * tag; with no tag or an empty list both texts are set to null.
     */
    public final void bindMarketingTags(Entry data) {
        GoodsLayoutGoodsDetailTitleBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        boolean hasHotPromotion = data.getTags() != null && data.getTags().hasHotPromotion();
        MarketingTagDTO marketingTag = data.getTags() != null && data.getTags().getMarketingTagDTOList() != null
                ? CollectionsKt.firstOrNull(data.getTags().getMarketingTagDTOList()) : null;

        binding.infoLayout.setVisibility(hasHotPromotion ? View.VISIBLE : View.GONE);
        binding.salesText.setText(marketingTag == null ? null : marketingTag.getEstimationCommissionStr());
        binding.couponText.setText(marketingTag == null ? null : marketingTag.getSubsidizedCommissionStr());
    }

    /**
     * Puts each of the four pieces in its own view and shows all four: earn price, suggested
     * price, commission rate and line price.
     */
    public static final void layoutTitleTexts(GoodsLayoutGoodsDetailTitleBinding binding, SpannableStringBuilder spannablePrice,
                                              SpannableStringBuilder spannableSuggestedPrice, SpannableStringBuilder spannableCommission, CharSequence linePriceSpan) {
        binding.shippingText.setText(spannablePrice);
        binding.subtitleText.setText(spannableSuggestedPrice);
        binding.originPriceText.setText(spannableCommission);
        binding.priceText.setText(linePriceSpan);

        binding.originPriceText.setVisibility(View.VISIBLE);
        binding.priceText.setVisibility(View.VISIBLE);
        binding.shippingText.setVisibility(View.VISIBLE);
        binding.subtitleText.setVisibility(View.VISIBLE);
    }

    /**
     * Joins each price with its trailing part in one view and hides the two extra views.
     * SpannableStringBuilder.append changes the builders passed in, so the same builders should
     * not be passed here twice.
     */
    public static final void bindSplitTexts(GoodsLayoutGoodsDetailTitleBinding binding, SpannableStringBuilder spannablePrice,
                                            String separator, SpannableStringBuilder spannableCommission,
                                            SpannableStringBuilder spannableSuggestedPrice, CharSequence linePriceSpan) {
        binding.shippingText.setText(spannablePrice.append(separator).append(spannableCommission));
        binding.subtitleText.setText(spannableSuggestedPrice.append(separator).append(linePriceSpan));

        binding.originPriceText.setVisibility(View.GONE);
        binding.priceText.setVisibility(View.GONE);
        binding.shippingText.setVisibility(View.VISIBLE);
        binding.subtitleText.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses the layout once the container widths are known; price and suggestedPrice are the
     * measured widths of the two combined rows.
     */
    public static final void showSingleLineTexts(GoodsLayoutGoodsDetailTitleBinding binding, int price, int suggestedPrice,
                                                 SpannableStringBuilder spannablePrice,
                                                 String separator,
                                                 SpannableStringBuilder spannableCommission,
                                                 SpannableStringBuilder spannableSuggestedPrice,
                                                 CharSequence linePriceSpan) {

        // Fall back to separate text views when either row does not fit its container
        if ((binding.infoLayout.getWidth() <= price || binding.priceLayout.getWidth() <= suggestedPrice)) {
            layoutTitleTexts(
                    binding, spannablePrice, spannableSuggestedPrice,
                    spannableCommission, linePriceSpan
            );
            return;
        }

        bindSplitTexts(
                binding, spannablePrice, separator, spannableCommission,
                spannableSuggestedPrice, linePriceSpan
        );
    }

    /**
     * Opens a tip dialog holding the earn-price hint; a null page info, text object or hint, or an
     * empty hint, returns without a dialog.
     */
    public static final void showEarnPriceTip(GoodsPromotionPageItemInfo goodsPromotionPageItemInfo,
                                              LineSpaceTextView descriptionText, View it) {
        boolean nullOrEmpty = goodsPromotionPageItemInfo == null ||
                goodsPromotionPageItemInfo.getProcessEarnPriceTextObj() == null ||
                goodsPromotionPageItemInfo.getProcessEarnPriceTextObj().getProcessEarnPriceTextHint() == null ||
                (goodsPromotionPageItemInfo == null || goodsPromotionPageItemInfo.getProcessEarnPriceTextObj() == null ?
                        null : goodsPromotionPageItemInfo.getProcessEarnPriceTextObj().getProcessEarnPriceTextHint()).length() == 0;

        if (nullOrEmpty) {
            return;
        }
        // The single positive button only dismisses the dialog; the two trailing arguments are
        // passed as they stand to the default-argument helper.
        SweetDialog.Builder.setPositiveButton$default(
                SweetDialog.factory.create(descriptionText.getContext(), SweetDialog.DialogType.TIP)
                        .setMessage(goodsPromotionPageItemInfo == null || goodsPromotionPageItemInfo.getProcessEarnPriceTextObj() == null
                                ? null : goodsPromotionPageItemInfo.getProcessEarnPriceTextObj().getProcessEarnPriceTextHint()
                        ),
                "知道了",
                new ButtonListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i, CharSequence charSequence) {
                        dialogInterface.dismiss();
                    }
                },
                null,
                4,
                null
        ).show();
    }

    /**
     * Re-anchors anchoredView from the visibilities just bound; without a binding nothing changes.
     */
    public final void updateConstraints() {
        if (getBinding() == null) {
            return;
        }
        // GONE and INVISIBLE both count as hidden here.
        boolean saleTextVisible = getBinding().ratingText.getVisibility() == View.VISIBLE;
        // Center against the tag row only when the tags are shown without the sale text
        boolean alignWithTags = !saleTextVisible && getBinding().tagLayout.getVisibility() == View.VISIBLE;
        // The set is cloned from this layout so that only the connections below are replaced and
        // the rest of the layout stays as it is.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        if (alignWithTags) {
            // This pins both top and bottom to centerAnchor, centering vertically with an 8dp
            // margin each way.
            constraintSet.connect(ViewIds5.anchoredView, ConstraintSet.TOP, ViewIds5.centerAnchor, ConstraintSet.TOP, DensityUtils.dp2px(8));
            constraintSet.connect(ViewIds5.anchoredView, ConstraintSet.BOTTOM, ViewIds5.centerAnchor, ConstraintSet.BOTTOM, DensityUtils.dp2px(8));
        } else {
            // Otherwise the view sits 8dp below topAnchor; only its top is connected in this
            // branch.
            constraintSet.connect(ViewIds5.anchoredView, ConstraintSet.TOP, ViewIds5.topAnchor, ConstraintSet.BOTTOM, DensityUtils.dp2px(8));
        }
        constraintSet.applyTo(this);
    }

    /**
     * Appends the presale drawable and a space only when presale info exists, then the title, with
     * an empty string for a null title.
     */
    private final void setGoodsTitle(Entry data) {
        GoodsLayoutGoodsDetailTitleBinding binding = getBinding();
        SpanUtils spanUtils = SpanUtils.with(binding == null ? null : binding.titleText);
        GoodsPromotionPageItemInfo pageInfo = data.getPageInfo();
        if (pageInfo != null && pageInfo.getPreSaleModelInfo() != null) {
            spanUtils.appendImage(DividerDrawables.presaleTag, 2).append(" ");
        }
        String title = data.getPageInfo() != null ? data.getPageInfo().getTitle() : null;
        spanUtils.append(title != null ? title : "").create();
    }

    /**
     * Main constructor; the two below forward to it.
     */
    public GoodsDetailTitleView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Passes mask 4, so the default style value 0 is used and the given attribute set is kept.
     */
    public GoodsDetailTitleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Bit 2 of mask replaces the attribute set with null and bit 4 replaces the style value with
     * 0; for example, mask 4 with i = 7 calls the main constructor with the same attribute set and
     * 0.
     */
    public GoodsDetailTitleView(
            Context context, AttributeSet attributeSet, int i,
            int mask, DefaultConstructorMarker constructorMarker
    ) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }
}
