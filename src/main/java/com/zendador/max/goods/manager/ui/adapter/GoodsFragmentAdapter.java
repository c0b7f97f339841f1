/*
 * Supplies a fixed list of fragments to a ViewPager2, one page for each entry in the list.
 */
package com.zendador.max.goods.manager.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zendador.max.common.ui.GuangBaseFragment;

import java.util.List;

public final class GoodsFragmentAdapter extends FragmentStateAdapter {
    public final List<GuangBaseFragment<?>> fragments;

    public GoodsFragmentAdapter(FragmentActivity fragmentActivity, List<? extends GuangBaseFragment<?>> fragments) {
        super(fragmentActivity);
        this.fragments = (List<GuangBaseFragment<?>>) (List) fragments;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than a new one, so the list must hold distinct
        // fragments in page order.
        return fragments.get(position);
    }
}
