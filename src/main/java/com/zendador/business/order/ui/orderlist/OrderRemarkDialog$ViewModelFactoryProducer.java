/*
 * Supplies the ViewModelProvider.Factory for the dialog's lazily created view model. On each
 * invoke it asks the owner producer for the current owner and uses that owner's default factory if
 * it has one. Otherwise it uses the fragment's own default factory.
 */
package com.zendador.business.order.ui.orderlist;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class OrderRemarkDialog$ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   public final Function0 ownerProducer;
   public final Fragment thisViewModels;

   public OrderRemarkDialog$ViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
      super(0);
      this.ownerProducer = ownerProducer;
      this.thisViewModels = fragment;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      Object owner = this.ownerProducer.invoke();
      // An owner that is not a HasDefaultViewModelProviderFactory, or one that returns a null
      // factory, falls through to the fragment's default factory.
      HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
      ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
      return factory == null ? this.thisViewModels.getDefaultViewModelProviderFactory() : factory;
   }
}
