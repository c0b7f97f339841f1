/*
 * Drives a drill-down category picker in which a list shows the categories of one level and a tab
 * strip shows the path chosen so far. The path lives in categoryStack, which TabSelectListener
 * also trims, and the tabs are always rebuilt from it by populateTabs, which ends the path with a
 * placeholder tab for the level still open. Categories are loaded through the shared GuangShopVM
 * using the rule id of the last chosen item and come back through the observer set in autoInject.
 * Tapping a category with children pushes it and loads the next level. Tapping a leaf posts the
 * path, without the placeholder, on the app event bus.
 */
package com.zendador.max.goods.publish.fragment;

import unnamed.AppEventBus;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.goods.databinding.GoodsFramentGuangShopCategoryBinding;
import com.zendador.max.goods.publish.adapter.GuangShopCategoryAdapter;
import com.zendador.max.goods.publish.data.GuangShopCategoryBeanItem;
import com.zendador.max.goods.publish.vm.GuangShopVM;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppResourceIds;
import unnamed.CategoryListEvent;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.ViewModelHost;

/**
 * Lets the user pick a shop goods category level by level; each chosen level is shown as a tab.
 */
public final class GuangShopCategoryFragment extends GuangBaseFragment<GoodsFramentGuangShopCategoryBinding> {

    public static final Companion Companion = new Companion(null);
    /**
     * Resolved on first use through getShopViewModel, so autoInject and initData work with the
     * same GuangShopVM.
     */
    public final Lazy viewModel = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, GuangShopVM.class, null, null, 6, null);
    public final GuangShopCategoryAdapter categoryAdapter = new GuangShopCategoryAdapter();
    /**
     * Chosen path from the top level down, with a trailing placeholder after populateTabs; tab i
     * shows item i, so list and tab indices line up.
     */
    public final List<GuangShopCategoryBeanItem> categoryStack = new ArrayList<>();

    /**
     * Static accessor that lets TabSelectListener trim the same list the tabs are built from.
     */
    public static final List getCategoryStack(GuangShopCategoryFragment guangShopCategoryFragment) {
        return guangShopCategoryFragment.categoryStack;
    }

    public static final void onCategoryItemClick(GuangShopCategoryAdapter guangShopCategoryAdapter, GuangShopCategoryFragment guangShopCategoryFragment, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // getOrNull yields null for a position outside the adapter data, and the click is then
        // ignored.
        GuangShopCategoryBeanItem orNull = CollectionsKt.getOrNull(guangShopCategoryAdapter.getData(), i);
        if (orNull == null) {
            return;
        }
        // The tapped item lands after the placeholder, e.g. [A, placeholder, B]; either branch
        // removes the placeholder next, leaving [A, B].
        guangShopCategoryFragment.categoryStack.add(orNull);
        // Only an explicit TRUE counts as a parent; null or false is handled as a leaf.
        if (Intrinsics.areEqual(orNull.getHasChildren(), Boolean.TRUE)) {
            guangShopCategoryFragment.populateTabs();
            guangShopCategoryFragment.initData();
        } else {
            guangShopCategoryFragment.notifyCategorySelected();
        }
    }

    public static final void submitCategories(GuangShopCategoryFragment guangShopCategoryFragment, List list) {
        guangShopCategoryFragment.categoryAdapter.setList(list);
    }

    @Override
    public void autoInject() {
        // Each list the view model emits replaces the adapter data wholesale.
        getShopViewModel().getCategoryList().observe(this, list -> submitCategories(this, list));
    }

    public final String getCurrentCategoryRuleId() {
        // The selected tab is the placeholder, so position - 1 is the last chosen item: with [A,
        // placeholder] selected at 1, A's rule id is used; at the root, position 0 gives index -1,
        // getOrNull returns null and "0" is returned.
        GuangShopCategoryBeanItem orNull = CollectionsKt.getOrNull(this.categoryStack, getViewBinding().categoryTabs.getSelectedTabPosition() - 1);
        String categoryRuleId = orNull != null ? orNull.getCategoryRuleId() : null;
        return categoryRuleId == null ? "0" : categoryRuleId;
    }

    public final String getAllLabel() {
        return DensityUtils.getString(AppResourceIds.categoryTabLabel);
    }

    /**
     * Strips the placeholder in place and returns the stack itself, so the fragment's own path
     * loses it too.
     */
    public final List<GuangShopCategoryBeanItem> getFilteredCategories() {
        CollectionsKt.removeAll(this.categoryStack, RootIdFilter.INSTANCE);
        return this.categoryStack;
    }

    public final GuangShopVM getShopViewModel() {
        return (GuangShopVM) this.viewModel.getValue();
    }

    /**
     * Removing the old placeholder first keeps exactly one; a fresh one with id -1, rule id "0"
     * and the all label is then appended before one tab per item is added.
     */
    public final void populateTabs() {
        CollectionsKt.removeAll(this.categoryStack, RootIdFilterCopy.INSTANCE);
        int size = this.categoryStack.size();
        // Placeholder item (id -1) for the level still to be chosen
        this.categoryStack.add(new GuangShopCategoryBeanItem("0", null, null, -1L, null, getAllLabel(), null, null, null, null));
        TabLayout tabLayout = getViewBinding().categoryTabs;
        tabLayout.removeAllTabs();
        int size2 = this.categoryStack.size();
        for (int i = 0; i < size2; i++) {
            GuangShopCategoryBeanItem guangShopCategoryBeanItem = this.categoryStack.get(i);
            TabLayout.Tab newTab = tabLayout.newTab();
            newTab.setText(guangShopCategoryBeanItem.getName());
            // Only the last tab, the placeholder, is added as selected; TabSelectListener ignores
            // a selection at the last position, so this rebuild does not trigger itself again.
            tabLayout.addTab(newTab, i == this.categoryStack.size() - 1);
        }
    }

    public final void notifyCategorySelected() {
        // Reached only for a leaf; the event is built from the path with the placeholder removed.
        AppEventBus.INSTANCE.post(new CategoryListEvent(getFilteredCategories()));
    }

    @Override
    public GoodsFramentGuangShopCategoryBinding initViewBinding() {
        return GoodsFramentGuangShopCategoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Results arrive through the observer registered in autoInject, which refills the list.
        getShopViewModel().loadCategories(true, getCurrentCategoryRuleId());
    }

    @Override
    public void initView() {
        final GoodsFramentGuangShopCategoryBinding viewBinding = getViewBinding();
        RecyclerView recyclerView = viewBinding.categoryList;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        final GuangShopCategoryAdapter guangShopCategoryAdapter = this.categoryAdapter;
        guangShopCategoryAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onCategoryItemClick(guangShopCategoryAdapter, this, baseQuickAdapter, view, i));
        recyclerView.setAdapter(guangShopCategoryAdapter);
        // Starts with a lone placeholder tab, so getCurrentCategoryRuleId resolves to "0" until a
        // category is picked.
        populateTabs();
        viewBinding.categoryTabs.addOnTabSelectedListener(new TabSelectListener(viewBinding, this));
    }

    public static final class Companion {
        public Companion() {
        }

        public final GuangShopCategoryFragment newInstance() {
            return new GuangShopCategoryFragment();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
