/*
 * Supplies the loading view for a state view factory: each createLoadingView call builds a fresh
 * GlobalLoadingView and gives it a status with an empty message.
 */
package com.zendador.max.goods.manager.widget.filter;

import android.content.Context;
import android.view.View;

import com.zendador.max.widget.state.view.GlobalLoadingView;

import unnamed.StateViewFactory;

public final class LoadingViewFactory extends StateViewFactory {

    public LoadingViewFactory() {
        super(null, 1, null);
    }

    @Override
    public View createLoadingView(Context context) {
        GlobalLoadingView view = new GlobalLoadingView(context, null, 0, 6, null);
        view.setStatus(new GlobalLoadingView.LoadingStatusVo("", 0.0F, 2, null));
        return view;
    }
}
