/*
 * Supplies the ViewModelStore for the dialog's lazily created view model. On each invoke it asks
 * the owner producer for the current owner and returns that owner's store, so the view model lives
 * in that owner's scope.
 */
package com.zendador.business.order.ui.orderlist;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class OrderRemarkDialog$ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final Function0 ownerProducer;

   public OrderRemarkDialog$ViewModelStoreProducer(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStore invoke() {
      return ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
   }
}
