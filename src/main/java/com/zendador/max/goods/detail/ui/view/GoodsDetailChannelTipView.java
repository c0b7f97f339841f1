/*
 * Channel tip banner on the goods detail page, inflated right away in its constructor. Its button
 * records a tracking event and calls StateHolder.check with a
 * GoodsDetailChannelTipView$HideCallback, which hides the banner when it receives true. Its close
 * icon stores GOODS_DETAIL_CHANNEL_TIP_CLOSE as true in the cache and hides the banner.
 * updateVisibility reads that flag back, so a closed tip stays hidden.
 */
package com.zendador.max.goods.detail.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zendador.max.goods.databinding.GoodsViewDetailChannelTipBinding;

import unnamed.CacheManager;
import unnamed.GoodsDetailTracker;
import unnamed.StateHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 商详 渠道提示
 */
public final class GoodsDetailChannelTipView extends FrameLayout {
    /**
     * Inflated and attached to this view in the constructor, so it is never null.
     */
    public final GoodsViewDetailChannelTipBinding binding;

    static {
        new Companion(null);
    }

    public GoodsDetailChannelTipView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        GoodsViewDetailChannelTipBinding inflate = GoodsViewDetailChannelTipBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        inflate.button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                GoodsDetailChannelTipView.showTipDialog(context, GoodsDetailChannelTipView.this, view);
            }
        });
        inflate.imageView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                GoodsDetailChannelTipView.closeTip(GoodsDetailChannelTipView.this, view);
            }
        });
    }

    /**
     * Tracking runs before the check, so every tap is recorded whatever the check later reports.
     */
    public static final void showTipDialog(Context context, final GoodsDetailChannelTipView goodsDetailChannelTipView, View view) {
        GoodsDetailTracker.INSTANCE.trackChannelAuth();
        StateHolder.check$default(StateHolder.instance, context, false, new GoodsDetailChannelTipView$HideCallback(goodsDetailChannelTipView), 2, null);
    }

    /**
     * The flag is written before the view is hidden, so later updateVisibility calls keep the tip
     * GONE whatever their argument.
     */
    public static final void closeTip(GoodsDetailChannelTipView goodsDetailChannelTipView, View view) {
        CacheManager.instance.getCache().putBoolean("GOODS_DETAIL_CHANNEL_TIP_CLOSE", true);
        goodsDetailChannelTipView.setVisibility(View.GONE);
    }

    public final void updateVisibility(boolean hide) {
        // Shown only when the tip was never closed and hide is false; either condition hides it.
        setVisibility(!CacheManager.instance.getCache().getBoolean("GOODS_DETAIL_CHANNEL_TIP_CLOSE", false) && !hide ? View.VISIBLE : View.GONE);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
