/*
 * Renders one cart item as a clickable row showing its price and a commission line. The
 * constructors inflate the layout into this view and hook clicks. bind fills the product image,
 * name, price, commission, optional supplier name and up to three avatars, and keeps the goods and
 * listener so a later click can pass the goods back. The line about who added the item to carts is
 * built in bind but laid out in updateAddToCartText, which is posted to run after layout so the
 * text view's width is known when fitting the last nickname.
 */
package com.zendador.business.order.widget.cart;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.business.order.data.CartGoods;
import com.zendador.business.order.databinding.BoWidgetCartGoodsCpsBinding;
import com.zendador.max.widget.utils.span.SpanUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;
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
 * 购物车带货商品
 */
public final class CartGoodsCps extends ConstraintLayout {
    /**
     * Both colours are resolved once per instance, before the constructor body runs; bind passes
     * them to the price and commission formatters.
     */
    public final int primaryColor = DensityUtils.getColor(ResourceIdsOne.resId1);
    public final int secondaryColor = DensityUtils.getColor(ResourceIdsOne.resId4);

    public final BoWidgetCartGoodsCpsBinding binding;
    /**
     * onGoodsClick and goods are set together by bind; until then both are null and clicks do
     * nothing.
     */
    public Function1<? super CartGoods, Unit> onGoodsClick;
    public CartGoods goods;

    // Bits in mask select the defaults: 2 for attrs, 4 for defStyleAttr.
    public CartGoodsCps(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CartGoodsCps(Context context,
                        AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a non-null root and attachToRoot true, inflate adds the layout's views under this
        // widget and returns this widget itself, so the binding and the click listener below cover
        // the whole row.
        final View inflate = inflater.inflate(LayoutIds8.cartGoodsCpsLayout,
                this, true);
        binding = BoWidgetCartGoodsCpsBinding.bind(inflate);
        inflate.setOnClickListener(v -> handleClick());
    }

    public CartGoodsCps(Context context, AttributeSet attrs) {
        // Mask 4 makes the delegate use 0 for defStyleAttr; bit 2 is clear, so attrs is passed
        // through unchanged.
        this(context, attrs, 0, 4, null);
    }

    private void handleClick() {
        // Guards clicks that come before the first bind, when the goods or the listener is still
        // null.
        if (goods != null && onGoodsClick != null) {
            onGoodsClick.invoke(goods);
        }
    }

    public final void bind(CartGoods goods, Function1<? super CartGoods, Unit> listener) {
        // Stored first; every later click hands this goods object to this listener until bind is
        // called again.
        this.onGoodsClick = listener;
        this.goods = goods;
        ImageLoader2.INSTANCE.loadResource(binding.fourthImage, goods.getImage(), 0, 0, null, true, 14, null);
        binding.descriptionText.setText(goods.getName());
        binding.tagText.setText(PriceUtils.formatPrice(
                goods.getPrice(),
                DensityUtils.dp(15),
                primaryColor,
                DensityUtils.dp(11),
                primaryColor,
                false, 0, false, null, false, 0, 2016, null));
        binding.originalPriceText.setText(PriceUtils.formatCommission(
                goods.getCommissionRate(),
                DensityUtils.dp(15),
                primaryColor,
                goods.getCommission(),
                DensityUtils.dp(11),
                secondaryColor,
                false, 64, null));
        // TextUtils.isEmpty is true for both null and an empty string, so a missing supplier name
        // sets the label to GONE and it takes no space.
        if (TextUtils.isEmpty(goods.getSupplierName())) {
            binding.nameText.setVisibility(GONE);
        } else {
            binding.nameText.setVisibility(VISIBLE);
            binding.nameText.setText(goods.getSupplierName());
        }
        // A null avatar list counts as empty and a longer one is cut to its first three entries,
        // so the switch only ever sees sizes 0 to 3. Each slot past the list size is hidden: five
        // URLs show the first three, one URL shows only firstImage.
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
        // An exact count of 1 has its own string; anything below 10000, including 0, is written as
        // a plain number between prefix and suffix (9999 gives prefix + "9999" + suffix); 10000
        // and above go through CountFormatter.format.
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
        // Posted because the view's width is still 0 before layout; the runnable uses the goods
        // passed to this bind, not the field.
        binding.priceText.post(() -> updateAddToCartText(addNumResult, goods));
    }

    /**
     * Fits nickname and count on one line: the count keeps its full measured width and the
     * nickname gets the rest, cut in the middle with an ellipsis. Example: a 300 px view and a 120
     * px count leave 180 px for the nickname; a count wider than the view clamps the nickname
     * space to 0.
     */
    private void updateAddToCartText(final String addNumResult, final CartGoods goods) {
        final TextPaint paint = binding.priceText.getPaint();
        final int textViewWidth = binding.priceText.getWidth();
        // 确定文字最大宽度
        if (textViewWidth > 0 && paint != null) {
            final int addCartNumSpace = (int) paint.measureText(addNumResult);
            final int nickNameMaxSpace = Math.max(textViewWidth - addCartNumSpace, 0);
            final CharSequence lengthCutNick = TextUtils.ellipsize(
                    goods.getLastNickName(),
                    paint,
                    nickNameMaxSpace,
                    TextUtils.TruncateAt.MIDDLE);
            // The nickname comes first and the count text follows it.
            SpanUtils.with(binding.priceText)
                    .append(lengthCutNick)
                    .append(addNumResult)
                    .create();
        } else {
            // Fallback when the view has no width yet or no paint: the goods' own add-to-cart
            // description is shown unchanged.
            binding.priceText.setText(goods.getAddToCartDesc());
        }
    }
}
