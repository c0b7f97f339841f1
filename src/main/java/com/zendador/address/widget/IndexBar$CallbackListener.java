/*
 * Adapts two Kotlin function values to IndexBar's listener interface, so the bar can report
 * touches to callers that pass lambdas. IndexBar.setOnIndexChangeListener builds it with the
 * cancel action first and the select action second. onSelect forwards the index and the letter;
 * onCancel passes nothing.
 */
package com.zendador.address.widget;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class IndexBar$CallbackListener implements IndexBar.OnIndexChangeListener {

    public final Function0<Unit> cancelAction;
    public final Function2<Integer, String, Unit> selectAction;

    public IndexBar$CallbackListener(
            Function0<Unit> cancelAction,
            Function2<? super Integer, ? super String, Unit> selectAction
    ) {
        this.cancelAction = cancelAction;
        // The cast is unchecked, but onSelect only ever passes an Integer and a String, which any
        // accepted function can take.
        this.selectAction = (Function2<Integer, String, Unit>) selectAction;
    }


    @Override // com.zendador.address.widget.IndexBar.OnIndexChangeListener
    public void onSelect(int i, String text) {
        Function2<Integer, String, Unit> selectAction = this.selectAction;
        selectAction.invoke(i, text);
    }

    @Override // com.zendador.address.widget.IndexBar.OnIndexChangeListener
    public void onCancel() {
        Function0<Unit> cancelAction = this.cancelAction;
        cancelAction.invoke();
    }
}
