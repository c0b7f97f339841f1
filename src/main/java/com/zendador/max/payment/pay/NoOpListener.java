/*
 * A three-argument listener that ignores its input. invoke unpacks the arguments into onSelect and
 * returns Unit. PayGoodsMoreView uses the shared INSTANCE as its default listener.
 */
package com.zendador.max.payment.pay;

import com.zendador.max.payment.pay.data.PoolItemInfo;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpListener extends Lambda implements Function3 {
    public static final NoOpListener INSTANCE = new NoOpListener();

    public final void onSelect(String kdtId, int itemId, PoolItemInfo poolItemInfo) {
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        // The second argument must be a Number; a null or non-numeric value throws here before
        // onSelect runs.
        this.onSelect((String) first, ((Number) second).intValue(), (PoolItemInfo) third);
        return Unit.INSTANCE;
    }

    public NoOpListener() {
        super(3);
    }
}
