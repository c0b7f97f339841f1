/*
 * Renders a promotional banner on the goods detail page from a GoodsDetailKeyActivity. The banner
 * has a top-to-bottom gradient built from the info's background colors, an icon, a title with an
 * optional color and an arrow image, and tapping anywhere on it navigates to the info's target. It
 * relies on GoodsDetailBaseViewLazy.render. That method hides the view when shouldShow is false
 * and inflates the binding on the first visible render. It then runs initView once, and runs
 * bindData on that render and on every later one.
 */
package com.zendador.max.goods.detail.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailActivity618Binding;
import com.zendador.max.goods.detail.data.bean.GoodsDetailKeyActivity;

import java.util.ArrayList;

import unnamed.DensityUtils;
import unnamed.DividerDrawables;
import unnamed.GoodsDetailUtils;
import unnamed.ImageLoader2;
import unnamed.Navigator2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GoodsDetailActivity618
    extends GoodsDetailBaseViewLazy<GoodsDetailActivity618.Entry, GoodsLayoutGoodsDetailActivity618Binding> {
    public GoodsDetailActivity618(Context context, AttributeSet attrs, int i, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask means attrs was omitted and becomes null; bit 4 means defStyle was omitted
        // and becomes 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : i);
    }

    public GoodsDetailActivity618(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GoodsDetailActivity618(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and replaces the defStyle argument with 0, so this matches
        // calling the three-argument constructor with defStyle 0.
        this(context, attrs, 0, 4, null);
    }


    /**
     * Wraps the nullable info that render passes to shouldShow and bindData; an Entry holding null
     * keeps the view hidden.
     */
    @Keep
    public static final class Entry {
        private final GoodsDetailKeyActivity info;

        public Entry(GoodsDetailKeyActivity goodsDetailKeyActivity) {
            this.info = goodsDetailKeyActivity;
        }

        public final GoodsDetailKeyActivity getInfo() {
            return this.info;
        }

        /**
         * Kotlin default-argument constructor: bit 1 of i means info was omitted and becomes null.
         */
        public Entry(GoodsDetailKeyActivity goodsDetailKeyActivity, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : goodsDetailKeyActivity);
        }

        /**
         * Builds an Entry with no info, which shouldShow rejects, so rendering it hides the view.
         */
        public Entry() {
            this(null, 1, null);
        }
    }

    /**
     * Passes the info's target, or null when info is null, to the navigator along with the view's
     * own context; the clicked view argument is not used.
     */
    public static final void openTarget(GoodsDetailActivity618 activity618, GoodsDetailKeyActivity info, View view) {
        Navigator2.navigate$default(Navigator2.INSTANCE, activity618.getContext(), info != null ? info.getTarget() : null,
                null, 0, 0, 0, 0, 124, null);
    }

    @Override
    public GoodsLayoutGoodsDetailActivity618Binding createBinding() {
        return GoodsLayoutGoodsDetailActivity618Binding.inflate(LayoutInflater.from(getContext()), this);
    }

    @Override
    public boolean shouldShow(Entry entry) {
        return (entry != null ? entry.getInfo() : null) != null;
    }

    @Override
    public void initView(GoodsLayoutGoodsDetailActivity618Binding binding, Entry entry) {
        // render runs bindData right after initView, and bindData replaces this background with
        // the gradient, so the gradient is what remains after a render.
        setBackground(DensityUtils.getDrawable(DividerDrawables.goodsDetailActivity618Bg));
        int horizontal = DensityUtils.dp2px(16);
        int vertical = DensityUtils.dp2px(16);
        setPadding(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public void bindData(GoodsLayoutGoodsDetailActivity618Binding binding, Entry entry) {
        GoodsDetailKeyActivity info = entry != null ? entry.getInfo() : null;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        Iterable<String> bgColors = info != null ? info.getBgColors() : null;
        // 无可用背景色时使用透明渐变
        int[] colors = new int[]{0, 0};
        if (bgColors != null) {
            // Each string that parseColor cannot read is dropped. Three strings with one
            // unreadable give a two-stop gradient of the other two. If only one is readable, the
            // array has length 1 and the transparent pair is used.
            ArrayList arrayList = new ArrayList();
            for (String str : bgColors) {
                Integer color = GoodsDetailUtils.INSTANCE.parseColor(str);
                if (color != null) {
                    arrayList.add(color);
                }
            }
            int[] area = CollectionsKt.toIntArray(arrayList);
            // Fewer than two parsed colors fall back to a transparent two-stop gradient, as when no
            // colors were given.
            colors = (area == null || area.length < 2) ? new int[]{0, 0} : area;
        }
        gradientDrawable.setColors(colors);
        setBackground(gradientDrawable);
        ImageLoader2.DefaultImpls.loadResource(binding.firstImage, info != null ? info.getIcon() : null, 0, 0, null, false, 30, null);
        TextView titleView = binding.titleText;
        titleView.setText(info != null ? info.getTitle() : null);
        // The title color is set only when parsing succeeds; otherwise the TextView keeps the
        // color it already had, including one set by an earlier bind.
        Integer area2 = GoodsDetailUtils.INSTANCE.parseColor(info != null ? info.getTitleColor() : null);
        if (area2 != null) {
            int intValue = area2;
            titleView.setTextColor(intValue);
        }
        ImageLoader2.DefaultImpls.loadResource(binding.secondImage, info != null ? info.getArrowIcon() : null, 0, 0, null, false, 30, null);
        // setOnClickListener replaces the previous listener, so after each bind the view has one
        // listener tied to that bind's info.
        setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                GoodsDetailActivity618.openTarget(GoodsDetailActivity618.this, info, view);
            }
        });
    }
}
