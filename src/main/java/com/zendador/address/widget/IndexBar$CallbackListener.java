package com.zendador.address.widget;

import unnamed.Function2;
import unnamed.ResultProducer;
import unnamed.UnitValue;

/**
 * Adapts the two functional callbacks to the listener interface that IndexBar calls.
 */
public final class IndexBar$CallbackListener implements IndexBar.OnIndexChangeListener {

    public final ResultProducer<UnitValue> cancelAction;
    public final Function2<Integer, String, UnitValue> selectAction;

    public IndexBar$CallbackListener(
            ResultProducer<UnitValue> cancelAction,
            Function2<? super Integer, ? super String, UnitValue> selectAction
    ) {
        this.cancelAction = cancelAction;
        // The unchecked cast is sound only because values are passed in, never read back, as
        // Integer and String.
        this.selectAction = (Function2<Integer, String, UnitValue>) selectAction;
    }


    @Override // com.zendador.address.widget.IndexBar.OnIndexChangeListener
    public void onSelect(int i, String text) {
        Function2<Integer, String, UnitValue> selectAction = this.selectAction;
        // A null action would throw here; the default-argument path always supplies non-null
        // no-ops.
        selectAction.invoke(i, text);
    }

    @Override // com.zendador.address.widget.IndexBar.OnIndexChangeListener
    public void onCancel() {
        ResultProducer<UnitValue> cancelAction = this.cancelAction;
        cancelAction.invoke();
    }
}
