/*
 * Returns the wrapped activity's ViewModelStore each time it is invoked, so a ViewModelLazy looks
 * the store up only when the view model is first read.
 */
package com.zendador.max.homepage.luckybag.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore>
{
	public final ComponentActivity activity;
	
	@Override
	public final ViewModelStore invoke()
	{
		return this.activity.getViewModelStore();
	}
	
	public ActivityViewModelStore(ComponentActivity activity)
	{
		super(0);
		this.activity = activity;
	}
}
