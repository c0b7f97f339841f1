/*
 * Shows one self-operated order item: the product image, a rich-text line of tag images and the
 * product name, a formatted price and a count. It also shows one or two secondary texts whose
 * visibility depends on whether the item has a SKU and a refund text. The three colours are
 * resolved when the view is created and reused on every bind. bindGoods sets each child view from
 * one OrderGoods and sets the visibility of both secondary texts in every branch, so a new bind
 * replaces what an earlier bind showed.
 */
package com.zendador.business.order.widget.self;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.business.order.data.OrderGoods;
import com.zendador.business.order.databinding.BoSelfOrderGoodsViewBinding;
import com.zendador.max.widget.utils.span.NetPic;
import com.zendador.max.widget.utils.span.SpanUtils;

import java.util.List;

import unnamed.DensityUtils;
import kotlin.jvm.functions.Function2;
import unnamed.ImageLoader2;
import unnamed.LayoutIds;
import unnamed.PriceUtils;
import unnamed.ResourceIds;
import unnamed.SpannedText;
import kotlin.Unit;

/**
 * 自营订单商品
 **/
public final class SelfOrderGoodsView extends ConstraintLayout {

    public final BoSelfOrderGoodsViewBinding binding;

    /**
     * Field initialisers run before the constructor body, so these colours are read once per view
     * rather than on each bind.
     */
    public final int priceColor = DensityUtils.getColor(ResourceIds.textPrimary);
    public final int skuColor = DensityUtils.getColor(ResourceIds.textTertiary);
    public final int refundColor = DensityUtils.getColor(ResourceIds.textAccent);

    public SelfOrderGoodsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(context).inflate(LayoutIds.selfOrderGoods, this, true);
        this.binding = BoSelfOrderGoodsViewBinding.bind(rootView);
    }

    public SelfOrderGoodsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 绑定数据
    @SuppressLint("SetTextI18n")
    public final void bindGoods(OrderGoods data, Function2<? super Integer, Object, Unit> listener) {
        ImageLoader2.DefaultImpls.loadResource$default(
                binding.image, data.getImage(), 0, 0, null, false, 30, null
        );

        // The builder is created without a target view; its finished text is passed to
        // descriptionText explicitly below.
        SpanUtils spanUtils = new SpanUtils();
        List<String> goodsTags = data.getGoodsTags();
        if (goodsTags != null) {
            goodsTags.forEach(item -> {
                // Tags here are 28x16 dp with a 5 dp gap after each, appended in list order ahead
                // of the name; a null list adds none.
                spanUtils.appendImage(new NetPic(item, DensityUtils.dp2px(28), DensityUtils.dp2px(16)));
                spanUtils.appendSpace(DensityUtils.dp2px(5));
            });
        }

        // 商品名称
        spanUtils.append(data.getName() == null ? "" : data.getName()).setForegroundColor(DensityUtils.getColor(ResourceIds.textPrimary));
        // create builds the final text from the tags and the name coloured textPrimary, and
        // descriptionText receives it as a whole.
        binding.descriptionText.setSpanStringBuilder(spanUtils.create());

        // 价格
        CharSequence priceBuilder = PriceUtils.formatPrice(
                data.getPrice(),
                DensityUtils.dp2px(13),
                priceColor,
                DensityUtils.dp2px(11), priceColor, false, 0, false, null, false, 0, 2016, null
        );
        // formatPrice was given two pixel sizes, 13 dp and 11 dp, both paired with priceColor, so
        // every part of the price shares one colour.
        binding.priceText.setText(priceBuilder);

        // 无SKU且无退款信息
        if (TextUtils.isEmpty(data.getSku()) && TextUtils.isEmpty(data.getRefundText())) {
            binding.originalPriceText.setVisibility(GONE);
            binding.countText.setVisibility(INVISIBLE);
        } else {
            // With a SKU, countText shows the SKU in skuColor, and a refund text, if there is one,
            // goes to originalPriceText. For example, a SKU plus a refund shows both texts, while
            // a SKU alone hides originalPriceText.
            if (!TextUtils.isEmpty(data.getSku())) {
                // 有SKU的订单
                binding.countText.setVisibility(VISIBLE);
                binding.countText.setText(new SpannedText().colorize(data.getSku() == null ? "" : data.getSku(), new ForegroundColorSpan(skuColor)));
                if (TextUtils.isEmpty(data.getRefundText())) {
                    binding.originalPriceText.setVisibility(GONE);
                } else {
                    binding.originalPriceText.setVisibility(VISIBLE);
                    binding.originalPriceText.setText(data.getRefundText());
                }
            } else {
                // 无SKU但有退款信息
                binding.originalPriceText.setVisibility(GONE);
                binding.countText.setVisibility(VISIBLE);
                // Without a SKU, the refund text takes the SKU's place in countText, coloured
                // refundColor instead of skuColor, and originalPriceText stays hidden.
                binding.countText.setText(new SpannedText().colorize(data.getRefundText() == null ? "" : data.getRefundText(), new ForegroundColorSpan(refundColor)));
            }
        }
        // nameText carries the count as x followed by the number, so a count of 2 reads x2.
        binding.nameText.setText("x" + data.getCount());
    }
}
