/*
 * Wraps a one-argument function so that a guide dialog's DoAction reaches the owning
 * StoreMainFragment's handleAction, tagged with source 1.
 */
package com.zendador.max.homepage.store;

import com.zendador.max.homepage.guide.model.DoAction;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoreMainFragment$DoActionCallback extends Lambda implements Function1 {
	public final StoreMainFragment this$0;

	public final void invoke(final DoAction action) {
		// Source 1 makes handleAction dismiss the WeChat upgrade dialog after navigating.
		StoreMainFragment.access$handleAction(this.this$0, action, 1);
	}

	@Override
	public Object invoke(Object action) {
		this.invoke((DoAction) action);
		return Unit.INSTANCE;
	}

	public StoreMainFragment$DoActionCallback(StoreMainFragment fragment) {
		super(1);
		this.this$0 = fragment;
	}
}
