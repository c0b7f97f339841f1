/*
 * Supplies an activity's default ViewModel factory each time it is invoked, as a no-argument
 * Kotlin function; LuckyBagSearchActivity pairs it with ActivityViewModelStore when building its
 * ViewModelLazy.
 */
package com.zendador.max.homepage.luckybag.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactory extends Lambda<ViewModelProvider.Factory>
		implements Function0<ViewModelProvider.Factory>
{
	public final ComponentActivity activity;
	
	@Override
	public final ViewModelProvider.Factory invoke()
	{
		return this.activity.getDefaultViewModelProviderFactory();
	}
	
	public ActivityViewModelFactory(ComponentActivity activity)
	{
		super(0);
		this.activity = activity;
	}
}
