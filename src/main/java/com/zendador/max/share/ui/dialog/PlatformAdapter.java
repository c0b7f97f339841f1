/*
 * Quick adapter that inflates the platformItem layout for each PlatformItem. convert fills the
 * row's icon view with the item's icon resource and its name view with the item's name.
 */
package com.zendador.max.share.ui.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import unnamed.LayoutIds2;
import unnamed.PlatformItem;
import unnamed.ViewIds4;

public final class PlatformAdapter extends BaseQuickAdapter<PlatformItem, BaseViewHolder> {
    public PlatformAdapter() {
        // Every row uses this one layout resource.
        super(LayoutIds2.platformItem);
    }

    @Override
    public void convert(BaseViewHolder holder, PlatformItem item) {
        ((ImageView) holder.getView(ViewIds4.platformIcon)).setImageResource(item.getIconRes());
        ((TextView) holder.getView(ViewIds4.platformName)).setText(item.getName());
    }
}
