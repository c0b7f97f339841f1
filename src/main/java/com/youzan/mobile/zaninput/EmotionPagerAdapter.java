/*
 * Serves the pager's pages from EmotionManager: the count is the total of all groups' pages, and
 * each page is the prebuilt grid for that flat index. A view is removed from any previous parent
 * before it is added, since a rebuilt pager may still hold it. getItemPosition always returns
 * POSITION_NONE, so notifyDataSetChanged re-creates every page and rebuilt group grids replace the
 * old ones.
 */
package com.youzan.mobile.zaninput;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * The pager adapter to storage the emotions
 */

class EmotionPagerAdapter extends PagerAdapter {

    @NonNull
    private final EmotionManager emotionManager;

    public EmotionPagerAdapter(@NonNull Context context, @NonNull EmotionManager manager) {
        this.emotionManager = manager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Asking for the count also registers the manager as each group's update listener.
        return emotionManager.getEmotionPageCount();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view comes from the manager's cached grids rather than being inflated here; a
        // position past the known pages yields null.
        View pageView = emotionManager.getPageView(container, position);

        ViewParent parent = pageView.getParent();

        if (parent != null) {
            ((ViewGroup) parent).removeView(pageView);
        }

        container.addView(pageView);
        return pageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

}
