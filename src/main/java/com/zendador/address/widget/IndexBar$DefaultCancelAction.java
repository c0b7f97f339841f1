/*
 * Supplies the no-op cancel callback that IndexBar.setOnIndexChangeListener$default installs when
 * bit 2 of its mask is set.
 */
package com.zendador.address.widget;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class IndexBar$DefaultCancelAction extends Lambda implements Function0 {

    /**
     * The action holds no state, so a single instance serves every bar.
     */
    public static final IndexBar$DefaultCancelAction INSTANCE = new IndexBar$DefaultCancelAction();

    public IndexBar$DefaultCancelAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Returns the unit value to satisfy the Function0 contract.
        onCancel();
        return Unit.INSTANCE;
    }

    public final void onCancel() {
    }
}
