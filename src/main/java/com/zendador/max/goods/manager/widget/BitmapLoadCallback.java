/*
 * Sizes and fills the icon view of one introduction row once its bitmap arrives. The adapter gives
 * the async loader a new callback that holds the row's view holder and data item. onSuccess posts
 * to the icon view, so showBitmap runs on the UI thread. showBitmap then gives the view full
 * width, a height derived from that width, and the row's top margin.
 */
package com.zendador.max.goods.manager.widget;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.zendador.max.goods.manager.data.GoodsListIntroduceDTO;

import unnamed.DensityUtils;
import unnamed.LoadCallback;

public final class BitmapLoadCallback implements LoadCallback<Bitmap> {

    public final GoodsListIntroduceAdapter.GoodsListIntroduceVH vh;
    public final GoodsListIntroduceDTO dto;

    public BitmapLoadCallback(GoodsListIntroduceAdapter.GoodsListIntroduceVH goodsListIntroduceVH, GoodsListIntroduceDTO goodsListIntroduceDTO) {
        this.vh = goodsListIntroduceVH;
        this.dto = goodsListIntroduceDTO;
    }

    @Override
    public void onStart() {
        LoadCallback.DefaultImpls.onStart(this);
    }

    @Override
    public void onSuccess(final Bitmap bitmap) {
        this.vh.getItemBinding().iconView.post(new Runnable() {

            @Override
            public final void run() {
                BitmapLoadCallback.showBitmap(vh, dto, bitmap);
            }
        });
    }

    /**
     * Example: a 1080 px wide view with no scale and an 800 by 400 bitmap gets scale 2.0 and a
     * height of 540 px; the top margin is the item's top value converted from dp.
     */
    public static final void showBitmap(GoodsListIntroduceAdapter.GoodsListIntroduceVH vh, GoodsListIntroduceDTO goodsListIntroduceDTO, Bitmap bitmap) {
        float width = vh.getItemBinding().iconView.getWidth();
        Float imageScale = goodsListIntroduceDTO.getImageScale();
        // A missing scale falls back to the bitmap's own width/height ratio.
        float scale = imageScale != null ? imageScale.floatValue() : ((float) bitmap.getWidth()) / bitmap.getHeight();
        // height follows the view width and the image's width/height ratio
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (width / scale));
        layoutParams.topMargin = DensityUtils.dpToPx(goodsListIntroduceDTO.getTop());
        vh.getItemBinding().iconView.setLayoutParams(layoutParams);
        vh.getItemBinding().iconView.setImageBitmap(bitmap);
    }
}
