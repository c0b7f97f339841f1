/*
 * Supplies ViewPager2 pages for goods previews, one fragment per Entry. An itemType of 2 gets a
 * video fragment; any other type gets a picture fragment, which also receives the click listener
 * and the thumbnail. The list starts empty. setList swaps in a new list and refreshes every page.
 */
package com.zendador.max.goods.detail.adapter;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zendador.max.goods.detail.ui.fragment.GoodsDetailFragmentPic;
import com.zendador.max.goods.detail.ui.fragment.GoodsDetailFragmentVideo;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class GoodsPreviewAdapter extends FragmentStateAdapter {
	public final Function1<String, Unit> clickListener;
	public final FragmentActivity activity;
	public List<Entry> entries;

	public GoodsPreviewAdapter(FragmentActivity hostFragment, Function1<? super String, Unit> clickListener) {
		super(hostFragment);
		this.activity = hostFragment;
		this.clickListener = (Function1<String, Unit>) clickListener;
		this.entries = CollectionsKt.emptyList();
	}

	@Override
	public int getItemCount() {
		return this.entries.size();
	}

	@Override
	public Fragment createFragment(int position) {
		return buildFragment(position);
	}

	public final List<Entry> getList() {
		return this.entries;
	}

	/**
	 * Keeps the caller's list reference as-is; getItemCount and buildFragment read it on later
	 * calls.
	 */
	public final void setList(List<Entry> value) {
		this.entries = value;
		notifyDataSetChanged();
	}

	/**
	 * Finds a page by the "f" + id tag that FragmentStateAdapter gives its fragments. Because
	 * getItemId is not overridden, ids equal positions. The lookup runs on the activity's support
	 * fragment manager.
	 */
	public final Fragment findExistingFragment(int position) {
		return this.activity.getSupportFragmentManager().findFragmentByTag("f" + position);
	}

	/**
	 * Returns a plain empty Fragment when the position has no entry, because createFragment must
	 * not return null.
	 */
	public final Fragment buildFragment(int position) {
		Entry entry = CollectionsKt.getOrNull(this.entries, position);
		Fragment fragment = null;
		if (entry != null) {
			if (entry.getItemType() == 2) {
				fragment = GoodsDetailFragmentVideo.FACTORY.newInstance(entry.getUrl());
			} else {
				fragment = GoodsDetailFragmentPic.Companion.newInstance(entry.getUrl(), this.clickListener, entry.getThumbnail());
			}
		}
		return fragment != null ? fragment : new Fragment();
	}
}
