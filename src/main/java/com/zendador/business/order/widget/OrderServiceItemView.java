/*
 * Renders a service badge line from a ConfidenceBuyInfo. The line has a prefix that is either an
 * image icon or colored text, a suffix text, and an arrow that shows when there is a navigation
 * target. Colors arrive as strings and go through parseColorOrNull, falling back to the default
 * text color when they are missing or can't be parsed. The whole row is clickable and navigates
 * with the info's target key through openTarget.
 */
package com.zendador.business.order.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.business.order.data.ConfidenceBuyInfo;
import com.zendador.business.order.databinding.BoGoodsServiceItemBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.LayoutIds8;
import unnamed.Navigator2;
import unnamed.ResourceIdsOne;
import unnamed.SpannedText;

public final class OrderServiceItemView extends ConstraintLayout {
    public final BoGoodsServiceItemBinding binding;

    /**
     * Passes the target key unchanged to the navigator. bindInfo's listener calls this on every
     * tap of the row, whether or not the arrow is shown.
     */
    public static final void openTarget(OrderServiceItemView orderServiceItemView, ConfidenceBuyInfo confidenceBuyInfo, View view) {
        Navigator2.navigate$default(Navigator2.INSTANCE, orderServiceItemView.getContext(), confidenceBuyInfo.getTargetKey(), null, 0, 0, 0, 0, 124, null);
    }

    public OrderServiceItemView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.binding = BoGoodsServiceItemBinding.bind(LayoutInflater.from(context).inflate(LayoutIds8.layoutOrderServiceItem, this, true));
    }

    public OrderServiceItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructor) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public OrderServiceItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    @SuppressLint({"SetTextI18n"})
    public final void bindInfo(final ConfidenceBuyInfo confidenceBuyInfo) {
        boolean showArrow = false;
        boolean hasTargetKey = false;
        CharSequence prefixIcon = confidenceBuyInfo.getPrefixIcon();
        // A non-empty icon wins, and the prefix text and its color are then ignored.
        if (!(prefixIcon == null || prefixIcon.length() == 0)) {
            this.binding.richTextView.setSpanStringBuilder(new SpannedText().appendIcon(getContext(), confidenceBuyInfo.getPrefixIcon(), 0, DensityUtils.dp(75), DensityUtils.dp(13)));
        } else {
            Integer prefixColor = parseColorOrNull(confidenceBuyInfo.getPrefixTextColor());
            // On the text path the prefix description gets a foreground color, parsed or default,
            // and a fixed 12dp size. Example: color text "#FF0000" makes it red, while "oops"
            // falls back to the default color.
            this.binding.richTextView.setSpanStringBuilder(new SpannedText().appendSpans(String.valueOf(confidenceBuyInfo.getPrefixDesc()), CollectionsKt.listOf(new Object[]{new ForegroundColorSpan(prefixColor != null ? prefixColor.intValue() : DensityUtils.getColor(ResourceIdsOne.defaultTextColor)), new AbsoluteSizeSpan(12, true)})));
        }
        TextView textView = this.binding.textView;
        String suffixDesc = confidenceBuyInfo.getSuffixDesc();
        // A null suffix sets an empty text rather than keeping the value from the previous bind.
        textView.setText(suffixDesc == null ? "" : suffixDesc);
        Integer suffixColor = parseColorOrNull(confidenceBuyInfo.getSuffixTextColor());
        textView.setTextColor(suffixColor != null ? suffixColor.intValue() : DensityUtils.getColor(ResourceIdsOne.defaultTextColor));
        View iconTextView = this.binding.iconTextView;
        CharSequence targetKey = confidenceBuyInfo.getTargetKey();
        // The arrow shows only for a non-empty key; null or "" hides it.
        if (targetKey != null && targetKey.length() != 0) {
            hasTargetKey = true;
        }
        if (hasTargetKey) {
            showArrow = true;
        }
        iconTextView.setVisibility(showArrow ? View.VISIBLE : View.GONE);
        // Set on the root on every bind, replacing the previous listener, and it captures this
        // bind's info.
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderServiceItemView.openTarget(OrderServiceItemView.this, confidenceBuyInfo, view);
            }
        });
    }

    // null when the text is missing or not a valid color
    public final Integer parseColorOrNull(String colorText) {
        Integer num = null;
        if (colorText != null) {
            // Color.parseColor throws IllegalArgumentException for text it can't read, such as
            // "#12", and the catch turns that into null.
            try {
                num = Integer.valueOf(Color.parseColor(colorText));
            } catch (Exception unused) {
            }
        }
        return num;
    }

    public final BoGoodsServiceItemBinding getViewBinding() {
        return this.binding;
    }
}
