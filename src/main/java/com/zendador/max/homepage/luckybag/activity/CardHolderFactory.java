/*
 * Builds a HomeLuckyBagGoodsCardVH for a given parent ViewGroup; the search adapter registers the
 * shared instance against PoolItemInfo, so every item of that type is bound with this card holder.
 */
package com.zendador.max.homepage.luckybag.activity;

import android.view.ViewGroup;

import com.zendador.max.homepage.luckybag.fragment.vh.HomeLuckyBagGoodsCardVH;
import com.zendador.max.homepage.tab.vo.PoolItemInfo;
import com.zendador.mobile.adapter.BindingViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardHolderFactory extends Lambda<BindingViewHolder<PoolItemInfo>>
		implements Function1<ViewGroup, BindingViewHolder<PoolItemInfo>>
{
	/**
	 * One shared instance is enough because invoke keeps no state and reads only its argument.
	 */
	public static final CardHolderFactory instance;
	
	@Override
	public final BindingViewHolder<PoolItemInfo> invoke(ViewGroup parent)
	{
		return new HomeLuckyBagGoodsCardVH(parent);
	}
	
	public CardHolderFactory()
	{
		super(1);
	}
	
	static
	{
		instance = new CardHolderFactory();
	}
}
