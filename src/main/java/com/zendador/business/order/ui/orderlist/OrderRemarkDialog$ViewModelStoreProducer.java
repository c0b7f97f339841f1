package com.zendador.business.order.ui.orderlist;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

/**
 * Supplies the ViewModelStore of whichever owner the producer returns at the moment of creation.
 */
public final class OrderRemarkDialog$ViewModelStoreProducer extends Lambda<ViewModelStore> implements ResultProducer<ViewModelStore> {
   public final ResultProducer ownerProducer;

   public OrderRemarkDialog$ViewModelStoreProducer(ResultProducer ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStore invoke() {
      // The producer must return a ViewModelStoreOwner, or this cast fails.
      return ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
   }
}
