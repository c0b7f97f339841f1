/*
 * Returns the ViewModelStore of whichever owner ownerProducer yields, so the view model is kept in
 * the parent fragment when there is one.
 */
package com.zendador.max.common.media.ui.video;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class OwnerStoreProducer extends Lambda<ViewModelStore> implements ResultProducer<ViewModelStore> {
  public final ResultProducer ownerProducer;

  public OwnerStoreProducer(final ResultProducer ownerProducer) {

    super(0);
    this.ownerProducer = ownerProducer;
  }

  @Override
  public final ViewModelStore invoke() {
    // The producer's result must be a ViewModelStoreOwner, or the cast throws ClassCastException.
    return ((ViewModelStoreOwner) (ownerProducer.invoke())).getViewModelStore();
  }
}
