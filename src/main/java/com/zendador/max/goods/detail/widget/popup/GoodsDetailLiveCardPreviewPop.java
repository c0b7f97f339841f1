/*
 * Full-size preview of a live card's picture. The caller's GoodsBookletInfo travels as JSON under
 * the URL argument. initData parses it back into bookletInfo, which initView then reads for the
 * picture and for the button. The button hands the same info to GoodsDetailLiveCardPop and then
 * closes this preview, so the two never stay open together.
 */
package com.zendador.max.goods.detail.widget.popup;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zendador.max.common.ui.GuangBaseDialogFragment;
import com.zendador.max.goods.databinding.GoodsPopupLiveCardPreviewBinding;
import com.zendador.max.goods.detail.data.bean.GoodsBookletInfo;

import unnamed.ImageLoader2;
import unnamed.JsonTool;

/**
 * 商品详情，直播手卡大图：the live card's picture full size; its button opens the card's
 * downloads (GoodsDetailLiveCardPop).
 */
public final class GoodsDetailLiveCardPreviewPop extends GuangBaseDialogFragment<GoodsPopupLiveCardPreviewBinding> {

    public static final Companion companion = new Companion();
    public GoodsBookletInfo bookletInfo;

    @Override
    public GoodsPopupLiveCardPreviewBinding initViewBinding() {
        return GoodsPopupLiveCardPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getHeight() {
        return -1;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // With no arguments, or a null info given to show, the JSON string passed here is null.
        bookletInfo = JsonTool.INSTANCE.fromJson(arguments != null ? arguments.getString("URL") : null, GoodsBookletInfo.class);
    }

    @Override
    public void initView() {
        getViewBinding().loadingProgress.hide();
        ImageLoader2.DefaultImpls.loadResource(getViewBinding().photoView, bookletInfo != null ? bookletInfo.getLiveInfoUrl() : null, 0, 0, null, false, 30, null);
        getViewBinding().closeIcon.setOnClickListener(view -> dismiss());
        getViewBinding().primaryActionButton.setOnClickListener(view -> {
            // The next pop is shown before dismiss, while this one is still attached to its
            // fragment manager.
            GoodsDetailLiveCardPop.launcher.show(getParentFragmentManager(), bookletInfo);
            dismiss();
        });
    }

    public static final class Companion {
        public final void show(FragmentManager fragmentManager, GoodsBookletInfo info) {
            GoodsDetailLiveCardPreviewPop pop = new GoodsDetailLiveCardPreviewPop();
            Bundle bundle = new Bundle();
            // A null info leaves the bundle without a URL entry.
            if (info != null) {
                bundle.putString("URL", JsonTool.INSTANCE.toJson(info));
            }
            pop.setArguments(bundle);
            pop.show(fragmentManager, "GoodsDetailLiveCardPreviewPop");
        }
    }
}
