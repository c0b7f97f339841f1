/*
 * Passes fixed constructor arguments to StateViewFactory; GrassCreateActivity uses it to build its
 * skeleton helper.
 */
package com.zendador.max.goods.grass.ui;

import unnamed.StateViewFactory;

public final class DraftControllerOptions extends StateViewFactory {
    public DraftControllerOptions() {
        super(null, 1, null);
    }
}
