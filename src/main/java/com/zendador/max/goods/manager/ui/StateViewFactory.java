/*
 * Supplies the label screen's state views by returning views the activity creates lazily: the
 * empty view from createDividerView and the loading view from createLoadingView. Both methods
 * ignore the given context.
 */
package com.zendador.max.goods.manager.ui;

import android.content.Context;
import android.view.View;


public final class StateViewFactory extends unnamed.StateViewFactory {

    public final GoodsLabelManageActivity activity;

    public StateViewFactory(GoodsLabelManageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public View createDividerView(Context context) {
        return this.activity.getEmptyView();
    }

    @Override
    public View createLoadingView(Context context) {
        return this.activity.getLoadingView();
    }
}
