package com.zendador.address.widget;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;
import kotlin.Unit;

/**
 * No-op cancel handler used when the caller supplies none.
 */
public final class IndexBar$DefaultCancelAction extends Lambda implements ResultProducer {

    public static final IndexBar$DefaultCancelAction INSTANCE = new IndexBar$DefaultCancelAction();

    public IndexBar$DefaultCancelAction() {
        super(0);
    }

    @Override // unnamed.ResultProducer
    public Object invoke() {
        // Returns the unit value to satisfy the ResultProducer contract.
        onCancel();
        return Unit.INSTANCE;
    }

    public final void onCancel() {
    }
}
