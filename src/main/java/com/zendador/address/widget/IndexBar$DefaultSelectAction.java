/*
 * Supplies the no-op select callback that IndexBar.setOnIndexChangeListener$default installs when
 * bit 1 of its mask is set.
 */
package com.zendador.address.widget;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IndexBar$DefaultSelectAction extends Lambda implements Function2 {

    public static final IndexBar$DefaultSelectAction INSTANCE = new IndexBar$DefaultSelectAction();

    public IndexBar$DefaultSelectAction() {
        super(2);
    }

    @Override // unnamed.Function2
    public Object invoke(Object index, Object letter) {
        // Unboxes the index and casts the letter; an argument of any other type throws
        // ClassCastException.
        invoke(((Number) index).intValue(), (String) letter);
        return Unit.INSTANCE;
    }

    public final void invoke(int index, String letter) {
    }
}
