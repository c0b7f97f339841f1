/*
 * Binds each picture URL string into an image item whose width and height are both set to the
 * pixel size the dialog computed. The list and item layout come from the constructor, and each
 * bind loads the URL into the item's image view.
 */
package com.zendador.max.goods.shortchain.ui;

import unnamed.ImageLoader2;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youzan.yzimg.YzImgView;

import java.util.ArrayList;

import unnamed.WidgetIds;
import unnamed.ImageLoader;

public final class GrassPasswordDialogFragment$initView$quickAdapter$1 extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Side length in pixels for every item, computed by GrassPasswordDialogFragment.initView.
     */
    public final int $itemWidth;

    public GrassPasswordDialogFragment$initView$quickAdapter$1(ArrayList<String> arrayList, int itemWidth, int layoutResId) {
        super(layoutResId, arrayList);
        this.$itemWidth = itemWidth;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String pictureUrl) {
        YzImgView yzImgView = (YzImgView) baseViewHolder.getView(WidgetIds.imageViewId);
        int i = this.$itemWidth;
        // These params replace whatever size the item layout declared, so every image is a square
        // of itemWidth by itemWidth.
        yzImgView.setLayoutParams(new RecyclerView.LayoutParams(i, i));
        ImageLoader2.DefaultImpls.loadResource(yzImgView, pictureUrl, 0, 0, null, false, 30, null);
    }
}
