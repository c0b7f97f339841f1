/*
 * Binds each DebugActivity.Tab to an app_item_debug row, showing only its name in tvTitle; routing
 * and click handling stay in DebugActivity.
 */
package com.zendador.max;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public final class TabAdapter extends BaseQuickAdapter<DebugActivity.Tab, BaseViewHolder> {

    public TabAdapter(ArrayList<DebugActivity.Tab> list) {
        super(R.layout.app_item_debug, list);
    }

    @Override
    public void convert(BaseViewHolder holder, DebugActivity.Tab item) {
        holder.setText(R.id.tvTitle, item.getName());
    }
}
