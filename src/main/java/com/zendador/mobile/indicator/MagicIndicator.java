/*
 * Hosts one navigator and forwards page scroll, scroll state and selection events to it.
 * setNavigator swaps the navigator: it detaches the old one, clears all children and, when the new
 * one is a View, adds it to fill the container and then reports the attachment. Events that arrive
 * while no navigator is set are dropped.
 */
package com.zendador.mobile.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.PagerNavigator;

/**
 * 容器，并将页面滚动事件转发给导航器
 */
public class MagicIndicator extends FrameLayout {
    private PagerNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dispatchPageScrollState(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }

    public void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void dispatchPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public PagerNavigator getNavigator() {
        return navigator;
    }

    /**
     * Setting the same instance again returns early, so it is neither detached nor re-added. A
     * navigator that is not a View is stored and receives events, but it gets no
     * onAttachToIndicator call.
     */
    public void setNavigator(PagerNavigator navigator2) {
        if (navigator == navigator2) {
            return;
        }
        if (navigator != null) {
            navigator.onDetachFromIndicator();
        }
        navigator = navigator2;
        removeAllViews();
        if (navigator instanceof View) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView((View) navigator, params);
            navigator.onAttachToIndicator();
        }

    }
}
