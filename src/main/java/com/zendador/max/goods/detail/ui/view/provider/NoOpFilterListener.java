/*
 * Supplies the do-nothing listener that GoodsProviderFilterView uses until setListener is called,
 * and one shared INSTANCE serves every view. invoke casts its argument to FilterType, ignores it
 * and returns Unit.
 */
package com.zendador.max.goods.detail.ui.view.provider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpFilterListener extends Lambda implements Function1 {
  public static final NoOpFilterListener INSTANCE;

  public final void onFilterTypeSelected(GoodsProviderFilterView.FilterType type) {
  }

  static {
    NoOpFilterListener instance = new NoOpFilterListener();
    INSTANCE = instance;
  }

  public NoOpFilterListener() {
    super(1);
  }

  @Override
  public Object invoke(Object type) {
    this.onFilterTypeSelected((GoodsProviderFilterView.FilterType)type);
    return Unit.INSTANCE;
  }
}
