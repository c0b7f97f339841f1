package com.youzan.mobile.zanim.frontend.view.imagepreview.adapter;

import android.view.View;

/**
 * A page view kept by RecyclingPagerAdapter, with the position it was last bound to.
 */
public abstract class ViewHolder {
    public final View itemView;
    int boundPosition = -1;

    public ViewHolder(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }
}
