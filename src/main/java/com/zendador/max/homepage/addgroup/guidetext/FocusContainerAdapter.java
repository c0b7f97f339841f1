/*
 * Binds String items to one fixed item layout. convert leaves each row as inflated, so the list
 * draws nothing from the items themselves, and any content must come from header views.
 */
package com.zendador.max.homepage.addgroup.guidetext;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import unnamed.LayoutIds4;

public final class FocusContainerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FocusContainerAdapter() {
        super(LayoutIds4.FOCUS_CONTAINER_ITEM);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {

    }
}
