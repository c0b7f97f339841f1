/*
 * Supplies the do-nothing search action that GoodsProviderHeaderView uses until setToSearch is
 * called; one shared INSTANCE just returns Unit on each call.
 */
package com.zendador.max.goods.detail.ui.view.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpSearchAction extends Lambda implements Function0 {
  public static final NoOpSearchAction INSTANCE;

  public final void onInvoked() {
  }

  static {
    NoOpSearchAction instance = new NoOpSearchAction();
    INSTANCE = instance;
  }

  public NoOpSearchAction() {
    super(0);
  }

  @Override
  public Object invoke() {
    this.onInvoked();
    return Unit.INSTANCE;
  }
}
