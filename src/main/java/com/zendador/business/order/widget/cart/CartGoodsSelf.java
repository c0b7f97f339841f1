/*
 * Renders one cart item as a clickable row showing stock, sales and a price that may carry a
 * struck-through original price. The constructors inflate the layout into this view and hook
 * clicks. bind stores the goods and listener for handleClick, then fills the image, name, stock,
 * sales, the price from buildPriceText and up to three avatars. The add-to-cart line is built in
 * bind and posted to updateAddToCartText, which runs after layout so the title view's width is
 * known when fitting the last nickname beside the count.
 */
package com.zendador.business.order.widget.cart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.business.order.data.CartGoods;
import com.zendador.business.order.databinding.BoWidgetCartGoodsSelfBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.SpannedText;
import unnamed.CountFormatter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.PriceUtils;
import unnamed.StringIds;
import unnamed.DensityUtils;
import unnamed.ResourceIdsOne;
import unnamed.LayoutIds8;
import kotlin.Unit;
import unnamed.ImageLoader2;
import kotlin.jvm.functions.Function1;

/**
 * 购物车自营商品
 */

public final class CartGoodsSelf extends ConstraintLayout {
    /**
     * Both colours are resolved once per instance; buildPriceText uses primaryColor for the
     * current price and secondaryColor for the original price.
     */
    public final int primaryColor = DensityUtils.getColor(ResourceIdsOne.resId1);
    public final int secondaryColor = DensityUtils.getColor(ResourceIdsOne.resId4);

    public final BoWidgetCartGoodsSelfBinding binding;
    /**
     * goods and onGoodsClick are set together by bind; until then both are null and clicks do
     * nothing.
     */
    public CartGoods goods;
    public Function1<? super CartGoods, Unit> onGoodsClick;

    // Bits in mask select the defaults: 2 for attrs, 4 for defStyleAttr.
    public CartGoodsSelf(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CartGoodsSelf(Context context,
                         AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a non-null root and attachToRoot true, inflate returns this widget itself, so the
        // click listener below covers the whole row.
        final View inflate = inflater.inflate(LayoutIds8.cartGoodsSelfLayout,
                this, true);
        binding = BoWidgetCartGoodsSelfBinding.bind(inflate);
        inflate.setOnClickListener(v -> handleClick());
    }

    public CartGoodsSelf(Context context, AttributeSet attrs) {
        // Mask 4 makes the delegate use 0 for defStyleAttr while keeping attrs.
        this(context, attrs, 0, 4, null);
    }

    private void handleClick() {
        // Ignores clicks that come before the first bind.
        if (goods != null && onGoodsClick != null) {
            onGoodsClick.invoke(goods);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bind(CartGoods goods, Function1<? super CartGoods, Unit> listener) {
        this.onGoodsClick = listener;
        this.goods = goods;
        ImageLoader2.INSTANCE.loadResource(binding.fourthImage, goods.getImage(), 0, 0, null, true, 14, null);
        binding.descriptionText.setText(goods.getName());
        // In this widget originalPriceText holds the stock label, with the stock count formatted
        // into the string resource.
        binding.originalPriceText.setText(DensityUtils.getString(StringIds.stockLabel, goods.getStock()));
        // Set visible on every bind, so the divider and the sales label always show for this kind
        // of item.
        binding.divider118.setVisibility(VISIBLE);
        binding.countText.setVisibility(VISIBLE);
        binding.countText.setText(DensityUtils.getString(StringIds.salesLabel, goods.getSalesVolume()));
        binding.priceText.setText(buildPriceText(goods));
        // A null avatar list counts as empty and a longer one is cut to three, so the switch sees
        // only sizes 0 to 3 and hides each slot past the list size.
        List<String> images = goods.getAvatars();
        if (images == null) {
            images = CollectionsKt.emptyList();
        }
        final int countMaxThree = 3;
        if (images.size() > countMaxThree) {
            images = images.subList(0, countMaxThree);
        }
        final List<String> imageList = images;
        switch (imageList.size()) {
            case 0:
                binding.firstImage.setVisibility(GONE);
                binding.secondImage.setVisibility(GONE);
                binding.thirdImage.setVisibility(GONE);
                break;
            case 1:
                binding.firstImage.setVisibility(VISIBLE);
                ImageLoader2.INSTANCE.loadResource(binding.firstImage,
                        CollectionsKt.first(imageList), 0, 0, null, true, 14, null);
                binding.secondImage.setVisibility(GONE);
                binding.thirdImage.setVisibility(GONE);
                break;
            case 2:
                binding.firstImage.setVisibility(VISIBLE);
                ImageLoader2.INSTANCE.loadResource(binding.firstImage,
                        CollectionsKt.first(imageList), 0, 0, null, true, 14, null);
                binding.secondImage.setVisibility(VISIBLE);
                ImageLoader2.INSTANCE.loadResource(binding.secondImage,
                        imageList.get(1), 0, 0, null, true, 14, null);
                binding.thirdImage.setVisibility(GONE);
                break;
            case 3:
                binding.firstImage.setVisibility(VISIBLE);
                ImageLoader2.INSTANCE.loadResource(binding.firstImage,
                        CollectionsKt.first(imageList), 0, 0, null, true, 14, null);
                binding.secondImage.setVisibility(VISIBLE);
                ImageLoader2.INSTANCE.loadResource(binding.secondImage,
                        imageList.get(1), 0, 0, null, true, 14, null);
                binding.thirdImage.setVisibility(VISIBLE);
                ImageLoader2.INSTANCE.loadResource(binding.thirdImage,
                        imageList.get(2), 0, 0, null, true, 14, null);
                break;
            default:
        }

        String addNum;
        // An exact count of 1 has its own string; below 10000, including 0, the raw number sits
        // between prefix and suffix; 10000 and above are formatted by CountFormatter.
        if (goods.getAddToCartCount() == 1L) {
            addNum = DensityUtils.getString(StringIds.countOne);
        } else if (goods.getAddToCartCount() < 10000) {
            addNum = DensityUtils.getString(StringIds.countPrefix)
                    + goods.getAddToCartCount()
                    + DensityUtils.getString(StringIds.countSuffix);
        } else {
            addNum = DensityUtils.getString(StringIds.countPrefix)
                    + CountFormatter.format(goods.getAddToCartCount())
                    + DensityUtils.getString(StringIds.countSuffix);
        }
        final String addNumResult = addNum;
        // Deferred until after layout, when titleText has a real width; the runnable uses the
        // goods passed here rather than the field.
        binding.titleText.post(() -> updateAddToCartText(addNumResult, goods));
    }

    /**
     * Gives the count its full measured width and the middle-ellipsized nickname whatever remains,
     * clamped at 0. Example: a 280 px title and a 100 px count leave 180 px for the nickname.
     */
    private void updateAddToCartText(final String addNumResult, final CartGoods goods) {
        final TextPaint paint = binding.titleText.getPaint();
        final int textViewWidth = binding.titleText.getWidth();
        if (textViewWidth > 0 && paint != null) {
            final int addCartNumSpace = (int) paint.measureText(addNumResult);
            final int nickNameMaxSpace = Math.max(textViewWidth - addCartNumSpace, 0);
            final CharSequence lengthCutNick = TextUtils.ellipsize(
                    goods.getLastNickName(),
                    paint,
                    nickNameMaxSpace,
                    TextUtils.TruncateAt.MIDDLE);
            // String concatenation turns the ellipsized CharSequence into a plain String, so the
            // title is set as unstyled text.
            binding.titleText.setText(lengthCutNick + addNumResult);
        } else {
            // Used when titleText has no width yet or no paint.
            binding.titleText.setText(goods.getAddToCartDesc());
        }
    }

    /**
     * Builds the price line: the formatted current price sized with dp(14) and dp(11) in
     * primaryColor. Only when the original price is positive and above the current price, two
     * spaces and the formatted original price in secondaryColor follow, with a strikethrough.
     * Example: price 59 and original 99 put a struck 99 after 59; an original of 0, or of 59 or
     * less, leaves only the current price.
     */
    public final SpannedText buildPriceText(CartGoods data) {
        SpannedText spannedText = new SpannedText()
                .append(PriceUtils.formatPrice(
                        data.getPrice(),
                        DensityUtils.dp(14),
                        primaryColor,
                        DensityUtils.dp(11),
                        primaryColor,
                        false, 0, false, null, false, 0, 2016, null));

        if (data.getOriginPrice() > 0 && data.getOriginPrice() > data.getPrice()) {
            spannedText.append("  ");

            // Taken after the two spaces, so the strikethrough runs from here to the end and
            // covers only the original price.
            int spanStart = spannedText.length();
            spannedText.append(PriceUtils.formatPrice(
                    data.getOriginPrice(),
                    DensityUtils.dp(12),
                    secondaryColor,
                    DensityUtils.dp(12),
                    secondaryColor,
                    false, 0, false, null, false, 0, 2016, null));

            spannedText.applySpan(new StrikethroughSpan(), spanStart, spannedText.length());
        }
        return spannedText;
    }
}
