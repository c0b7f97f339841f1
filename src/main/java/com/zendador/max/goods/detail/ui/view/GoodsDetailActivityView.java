/*
 * Renders a goods detail activity section as rows inside contentLayout, one per NewActivityItems
 * entry of a GoodsDetailActivityInfo. Each row shows an icon and a description, and an arrow
 * appears only when the row has a target key. Tapping a row navigates to that row's key, and
 * tapping the section navigates to the info's own key when it has one.
 * GoodsDetailBaseViewLazy.render drives it: shouldShow hides the view for a missing info, initView
 * runs once per binding, and bindData rebuilds every row on each visible render.
 */
package com.zendador.max.goods.detail.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.zendador.max.goods.databinding.GoodsItemActivityBinding;
import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailActivityBinding;
import com.zendador.max.goods.detail.data.bean.GoodsDetailActivityInfo;
import com.zendador.max.goods.detail.data.bean.NewActivityItems;

import unnamed.ColorRes3;
import unnamed.DensityUtils;
import unnamed.ImageLoader2;
import unnamed.Navigator2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GoodsDetailActivityView extends GoodsDetailBaseViewLazy<GoodsDetailActivityView.Entry, GoodsLayoutGoodsDetailActivityBinding> {

    /**
     * Holds the info given to render; a null info hides the section through shouldShow.
     */
    @Keep
    public static final class Entry {
        private final GoodsDetailActivityInfo info;

        public Entry(GoodsDetailActivityInfo goodsDetailActivityInfo) {
            this.info = goodsDetailActivityInfo;
        }

        public final GoodsDetailActivityInfo getInfo() {
            return this.info;
        }
    }

    /**
     * Bit 2 of mask means attrs was omitted and becomes null; bit 4 means defStyle was omitted and
     * becomes 0.
     */
    public GoodsDetailActivityView(Context context, AttributeSet attrs, int i, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : i);
    }

    /**
     * Passes the row's target key unchanged, including a null or empty one, to the navigator with
     * the view's context; the clicked view is unused.
     */
    public static final void openItemTarget(GoodsDetailActivityView activityView, NewActivityItems items, View view) {
        Navigator2.navigate$default(Navigator2.INSTANCE, activityView.getContext(), items.getTargetKey(), null, 0, 0, 0, 0,
                124, null);
    }

    /**
     * Same navigation for the section-level key captured in bindData.
     */
    public static final void openTargetKey(GoodsDetailActivityView activityView, String targetKey, View view) {
        Navigator2.navigate$default(Navigator2.INSTANCE, activityView.getContext(), targetKey, null, 0, 0, 0, 0, 124, null);
    }

    @Override
    public GoodsLayoutGoodsDetailActivityBinding createBinding() {
        return GoodsLayoutGoodsDetailActivityBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    @Override
    public boolean shouldShow(Entry entry) {
        return (entry != null ? entry.getInfo() : null) != null;
    }

    @Override
    public void initView(GoodsLayoutGoodsDetailActivityBinding goodsLayoutGoodsDetailActivityBinding, Entry entry) {
        // Sets a fixed background color and 16dp horizontal, 20dp vertical padding, once per
        // inflated binding.
        setBackgroundColor(DensityUtils.getColor(ColorRes3.activityViewBg));
        int horizontal = DensityUtils.dp2px(16);
        int vertical = DensityUtils.dp2px(20);
        setPadding(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public void bindData(GoodsLayoutGoodsDetailActivityBinding goodsLayoutGoodsDetailActivityBinding, Entry entry) {
        // bindData runs again with the same binding on every visible render, so old rows are
        // removed first; without this, each refresh would append a second copy of every row.
        goodsLayoutGoodsDetailActivityBinding.contentLayout.removeAllViews();
        Iterable<NewActivityItems> items = null;
        GoodsDetailActivityInfo info = entry != null ? entry.getInfo() : null;
        if (info != null) {
            items = info.getItems();
        }
        if (items != null) {
            for (final NewActivityItems newActivityItems : items) {
                // Each row gets a fresh binding inflated without a parent, and the row is attached
                // to contentLayout at the end of the loop body.
                GoodsItemActivityBinding itemBinding = GoodsItemActivityBinding.inflate(LayoutInflater.from(getContext()));
                ViewGroup root = itemBinding.getRoot();
                ImageLoader2.DefaultImpls.loadResource(itemBinding.activityImage, newActivityItems.getIcon(), 0, 0, null, false, 30, null);
                itemBinding.activityText.setText(newActivityItems.getDesc());
                View iconView = itemBinding.activityIconText;
                CharSequence targetKey = newActivityItems.getTargetKey();
                // 有跳转链接时才显示
                boolean empty = true;
                // A key of "" and a null key both count as empty and hide the arrow; only a key
                // with at least one character shows it.
                if (targetKey != null && targetKey.length() != 0) {
                    empty = false;
                }
                // Every row still gets a click listener even when the
                // arrow is hidden.
                iconView.setVisibility(empty ? View.GONE : View.VISIBLE);
                root.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        GoodsDetailActivityView.openItemTarget(GoodsDetailActivityView.this, newActivityItems, view);
                    }
                });
                goodsLayoutGoodsDetailActivityBinding.contentLayout.addView(root);
            }
        }
        // Unlike the rows' arrow check, any non-null key here, even an empty string, installs the
        // section click listener; with a null key this call sets no listener.
        if (entry != null) {
            GoodsDetailActivityInfo info2 = entry.getInfo();
            if (info2 != null) {
                final String targetKey2 = info2.getTargetKey();
                if (targetKey2 != null) {
                    setOnClickListener(new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public final void onClick(View view) {
                            GoodsDetailActivityView.openTargetKey(GoodsDetailActivityView.this, targetKey2, view);
                        }
                    });
                }
            }
        }
    }

    public GoodsDetailActivityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Mask 4 sets defStyle to 0 while keeping attrs.
     */
    public GoodsDetailActivityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
