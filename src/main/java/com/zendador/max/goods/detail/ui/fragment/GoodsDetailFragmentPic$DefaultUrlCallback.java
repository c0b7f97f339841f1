/*
 * Supplies the do-nothing default tap callback that GoodsDetailFragmentPic holds until newInstance
 * replaces it: one shared instance whose generic invoke casts its argument to String, so a
 * non-String argument throws ClassCastException.
 */
package com.zendador.max.goods.detail.ui.fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GoodsDetailFragmentPic$DefaultUrlCallback extends Lambda implements Function1 {
    public static final GoodsDetailFragmentPic$DefaultUrlCallback INSTANCE = new GoodsDetailFragmentPic$DefaultUrlCallback();

    public GoodsDetailFragmentPic$DefaultUrlCallback() {
        super(1);
    }

    @Override
    public Object invoke(final Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(final String it) {

    }
}
