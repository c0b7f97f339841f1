/*
 * Card showing a booklet's live-info image; it is shown whenever its GoodsBookletInfo is non-null.
 * initView styles the card and reports it through GoodsDetailTracker, and bindData loads the image
 * and makes a click open a preview of the booklet through GoodsDetailNavigator when the host
 * activity is a FragmentActivity. Each click is logged whether or not the preview opens.
 */
package com.zendador.max.goods.detail.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailLiveCardBinding;
import com.zendador.max.goods.detail.data.bean.GoodsBookletInfo;

import unnamed.AnimationType;
import unnamed.ColorRes;
import unnamed.ContextUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.GoodsDetailNavigator;
import unnamed.GoodsDetailTracker;
import unnamed.ImageLoader2;
import unnamed.PageLogger;

/**
 * 商详直播手卡 View
 *
 */
public final class GoodsDetailLiveCard extends GoodsDetailBaseViewLazy<GoodsBookletInfo, GoodsLayoutGoodsDetailLiveCardBinding> {

    static {
        new Companion(null);
    }

    @Override
    public boolean shouldShow(GoodsBookletInfo data) {
        return data != null;
    }

    public GoodsDetailLiveCard(Context context, AttributeSet attrs, int defStyleAttr, int mask,
                               DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public GoodsDetailLiveCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailLiveCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public GoodsLayoutGoodsDetailLiveCardBinding createBinding() {
        return GoodsLayoutGoodsDetailLiveCardBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    @Override
    public void initView(GoodsLayoutGoodsDetailLiveCardBinding binding,
                              GoodsBookletInfo data) {
        setBackgroundColor(DensityUtils.getColor(ColorRes.cardBackground));
        int p = DensityUtils.dp2px(16);
        int py = DensityUtils.dp2px(20);
        setPadding(p, py, p, py);
        // The tracker call runs every time initView runs, after the background and padding are
        // set.
        GoodsDetailTracker.INSTANCE.trackLiveCard();
    }

    @Override
    public void bindData(GoodsLayoutGoodsDetailLiveCardBinding binding,
                               final GoodsBookletInfo data) {
        // A null booklet passes a null URL to the loader.
        ImageLoader2.INSTANCE.load$default(binding.image, data != null ? data.getLiveInfoUrl() : null, 0, 0, AnimationType.CHANGE_HEIGHT, false, 22, null);
        // The listener is replaced on every bindData call and captures that call's data, which may
        // be null.
        setOnClickListener(v -> {
            Activity context = ContextUtils.findActivity(getContext());
            // Resolves the activity behind the context; any other activity type, or none, skips
            // the preview.
            FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    GoodsDetailNavigator.INSTANCE.showLiveCardPreview(supportFragmentManager, data);
                }
            }
            // Logged on every click, even when no preview is shown.
            PageLogger.logInfoDefault(PageLogger.INSTANCE, "商详直播手卡：点击查看大图", null, 2, null);
        });
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
