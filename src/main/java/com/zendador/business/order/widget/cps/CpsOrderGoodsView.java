/*
 * Shows one CPS order item as a row: a product image, one rich-text line, an optional SKU text and
 * an "x" count. The rich-text line is made of tag images, then an optional rounded type label,
 * then the product name. The layout is inflated and bound once in the constructor. bindGoods then
 * fills each part from a single OrderGoods and sets priceText visibility in both directions, so
 * binding new data does not keep the previous item's SKU state.
 */
package com.zendador.business.order.widget.cps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.business.order.data.OrderGoods;
import com.zendador.business.order.databinding.BoCpsOrderGoodsViewBinding;
import com.zendador.max.widget.utils.span.NetPic;
import com.zendador.max.widget.utils.span.SpanUtils;

import java.util.List;

import unnamed.DensityUtils;
import kotlin.jvm.functions.Function2;
import unnamed.ImageLoader2;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import unnamed.RoundedBackgroundSpan;
import kotlin.Unit;

/**
 * CPS订单商品Item
 **/
public final class CpsOrderGoodsView extends ConstraintLayout {
    /**
     * Set once in the three-argument constructor, which the two-argument constructor delegates to,
     * so it is never null after construction.
     */
    public final BoCpsOrderGoodsViewBinding binding;

    public CpsOrderGoodsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout as children of this ConstraintLayout
        // and returns this view, and the binding then finds its child views from there.
        View rootView = LayoutInflater.from(context).inflate(LayoutIds.cpsOrderGoods, this, true);
        binding = BoCpsOrderGoodsViewBinding.bind(rootView);
    }

    public CpsOrderGoodsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("SetTextI18n")
    public final void bindGoods(@NonNull OrderGoods data, @Nullable Function2<? super Integer, Object, Unit> listener) {
        ImageLoader2.DefaultImpls.loadResource$default(
                binding.imageView, data.getImage(), 0, 0, null, false, 30, null
        );

        // 商品信息数据
        SpanUtils spanUtils = SpanUtils.with(binding.descriptionText);

        // 商品标签数据
        List<String> goodsTags = data.getGoodsTags();
        // Each tag URL becomes a 24x14 dp inline image followed by a 4 dp gap, in list order. For
        // example, two tags give image, gap, image, gap before any text. A null list adds nothing.
        if (goodsTags != null) goodsTags.forEach(item -> spanUtils.appendImage(new NetPic(item, DensityUtils.dp2px(24), DensityUtils.dp2px(14))).appendSpace(DensityUtils.dp2px(4)));

        // 有商品类型描述时，加上类型Tag
        if (!TextUtils.isEmpty(data.getGoodsTypeDesc())) {
            // The type label goes after the tags and before the name, and the rounded background
            // span covers only this appended text. A null or empty description skips the label
            // completely.
            spanUtils.append(data.getGoodsTypeDesc() == null ? "" : data.getGoodsTypeDesc()).setSpans(
                    new RoundedBackgroundSpan(DensityUtils.getColor(ResourceIds.textPrimary3),
                            DensityUtils.getColor(ResourceIds.fillSecondary),
                            0,
                            DensityUtils.dp2px(11),
                            DensityUtils.getColor(ResourceIds.textPrimary1),
                            DensityUtils.dp2pxFloat(0.5f),
                            DensityUtils.dp2px(2),
                            DensityUtils.dp2px(3),
                            DensityUtils.dp2pxFloat(1.5f),
                            0f,
                            DensityUtils.dp2px(4),
                            false, false, 6148, null)
            );
        }

        // 商品名称
        spanUtils.append(data.getName() == null ? "" : data.getName()).create();

        // A null or empty SKU hides priceText with GONE so it takes no space; otherwise priceText
        // is made visible and shows the SKU text.
        if (TextUtils.isEmpty(data.getSku())) {
            binding.priceText.setVisibility(GONE);
        } else {
            binding.priceText.setVisibility(VISIBLE);
            binding.priceText.setText(data.getSku());
        }
        // The count is shown as a plain string, so a count of 3 reads x3.
        binding.titleText.setText("x" + data.getCount());
    }
}
