/*
 * Supplies the view for a history fragment's skeleton state. It returns the fragment's content
 * view when one is set and a blank View built from the given context otherwise.
 */
package com.zendador.max.goods.promote.ui.history;

import android.content.Context;
import android.view.View;

import unnamed.StateViewFactory;

public final class FragmentContentProvider extends StateViewFactory {
    public final ToolsBaseFragment fragment;

    public FragmentContentProvider(ToolsBaseFragment fragment) {
        super(null, 1, null);
        this.fragment = fragment;
    }

    @Override
    public View createDividerView(Context context) {
        return this.fragment.getContentView() != null ? this.fragment.getContentView() : new View(context);
    }
}
