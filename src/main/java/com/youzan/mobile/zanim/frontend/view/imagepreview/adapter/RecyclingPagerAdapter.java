/*
 * Adapts the ViewPager page lifecycle to holders. instantiateItem takes a holder off the recycled
 * stack or creates one, then attaches its view and binds it; destroyItem detaches the view and
 * pushes the holder back. The holder itself is the page key, which isViewFromObject matches to its
 * itemView.
 */
package com.youzan.mobile.zanim.frontend.view.imagepreview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A PagerAdapter written like a RecyclerView adapter: pages are ViewHolders, and the views of pages
 * that leave the pager are reused for new ones.
 */
public abstract class RecyclingPagerAdapter<VH extends ViewHolder> extends PagerAdapter {

    private final List<VH> recycled = new ArrayList<>();

    public abstract int getItemCount();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Reuse takes the most recently recycled holder first, and a new holder is created only
        // when none is left.
        VH holder = recycled.isEmpty() ? onCreateViewHolder(container, getItemViewType(position))
                : recycled.remove(recycled.size() - 1);
        holder.boundPosition = position;
        container.addView(holder.itemView);
        onBindViewHolder(holder, position);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        VH holder = (VH) object;
        container.removeView(holder.itemView);
        // -1 marks the holder as bound to no page while it waits in the recycled list.
        holder.boundPosition = -1;
        recycled.add(holder);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((ViewHolder) object).itemView == view;
    }
}
