/*
 * Handles taps on the category tabs, working on the fragment's category stack and view binding
 * given at construction. Picking an earlier tab cuts the path back to that level and reloads it,
 * while the last tab, the placeholder, is ignored.
 */
package com.zendador.max.goods.publish.fragment;

import com.google.android.material.tabs.TabLayout;
import com.zendador.max.goods.databinding.GoodsFramentGuangShopCategoryBinding;
import com.zendador.max.goods.publish.data.GuangShopCategoryBeanItem;

import java.util.Iterator;

// Going back to an earlier tab drops the levels chosen from there on and reloads that level
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {

    public final GoodsFramentGuangShopCategoryBinding binding;
    public final GuangShopCategoryFragment fragment;

    public TabSelectListener(GoodsFramentGuangShopCategoryBinding viewBinding, GuangShopCategoryFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            GoodsFramentGuangShopCategoryBinding binding = this.binding;
            GuangShopCategoryFragment fragment = this.fragment;
            int position = tab.getPosition();
            // Tabs at or past the last index are ignored; this also keeps the placeholder
            // selection made by populateTabs from starting another rebuild.
            if (binding.categoryTabs.getTabCount() - 1 <= position) {
                return;
            }
            tab.setText(fragment.getAllLabel());
            Iterator iterator = GuangShopCategoryFragment.getCategoryStack(fragment).iterator();
            GuangShopCategoryFragment guangShopCategoryFragment = fragment;
            // Drops every item whose index is at or after the tapped tab; with [A, B, placeholder]
            // and tab 1, B and the placeholder go, leaving [A].
            while (iterator.hasNext()) {
                GuangShopCategoryBeanItem next = (GuangShopCategoryBeanItem) iterator.next();
                int indexOf = GuangShopCategoryFragment.getCategoryStack(guangShopCategoryFragment).indexOf(next);
                if (indexOf != -1 && indexOf >= position) {
                    iterator.remove();
                }
            }
            // populateTabs appends a fresh placeholder and selects it, and initData then loads the
            // children of A, the item before it; tapping tab 0 empties the stack and reloads the
            // top level with rule id "0".
            fragment.populateTabs();
            fragment.initData();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
