/*
 * Shows six fixed sample-order tabs in a ViewPager2, with one OrderListFragment per tab code and a
 * CommonNavigator title strip bound to the pager. The tab items are kept in three places: tabItems
 * in display order for the adapter and navigator, tabItemsByTab for lookup by tab code, and
 * tabViews for title views keyed by tab code as the navigator creates them. Counts arrive as
 * TabItemSizeEvent posts and are stored on the matching item. Only the selected tab's title shows
 * its count, and titles are rewritten on each page change and each event. initData must fill
 * tabItems before attaching the adapter and navigator, since both read its size.
 */
package com.zendador.business.order.ui.sample;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.business.order.data.TabItem;
import com.zendador.business.order.data.TabItemSizeEvent;
import com.zendador.business.order.databinding.BoAcitvitySampleListBinding;
import com.zendador.business.order.ui.orderlist.OrderListFragment;
import com.zendador.max.common.ui.GuangBaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import unnamed.AppStrings;
import unnamed.DensityUtils;
import unnamed.ViewPagerHelper;
import unnamed.BindEventBus;
import unnamed.Navigator2;
import unnamed.NavigatorAdapter;
import unnamed.IPagerIndicator;
import unnamed.IPagerTitleView;
import unnamed.CommonNavigator;
import unnamed.SimplePagerTitleView;
import unnamed.TitleBarBuilder;

@BindEventBus
public final class SampleOrderListActivity extends GuangBaseActivity<BoAcitvitySampleListBinding> {
    /**
     * Pager position of the selected page; compared with TabItem.getIndex() to decide which title
     * carries the count.
     */
    public int currentPosition;
    public final ArrayList<TabItem> tabItems = new ArrayList<>();
    /**
     * Same items keyed by tab code, because size events carry only the code.
     */
    public final SparseArray<TabItem> tabItemsByTab = new SparseArray<>();
    /**
     * Filled lazily in getTitleView, so a tab whose title is not yet built has no entry and is
     * skipped by title updates.
     */
    public final SparseArray<TextView> tabViews = new SparseArray<>();

    /**
     * Sends no extras, so the search screen reads a null styleType and takes its default branches.
     */
    public static final void openSearch$lambda$10(SampleOrderListActivity sampleOrderListActivity, View view) {
        sampleOrderListActivity.startActivity(new Intent(sampleOrderListActivity, SampleOrderSearchActivity.class));
    }

    public static final void openAddressList$lambda$11(SampleOrderListActivity sampleOrderListActivity, View view) {
        Navigator2.openUrl$default(Navigator2.instance, sampleOrderListActivity, "agmax://address/list?addressType=0", null, 0, 0, 0, 0, 124, null);
    }

    /**
     * Builds one title per tab item and no indicator; ViewPagerHelper.bind then keeps the strip's
     * selection in step with the pager.
     */
    public final void initTabNavigator() {
        CommonNavigator tabNavigator = new CommonNavigator(this);
        tabNavigator.setAdapter(new NavigatorAdapter() {
            public static final void selectTab$lambda$0(SampleOrderListActivity sampleOrderListActivity, int i, View view) {
                sampleOrderListActivity.getViewBinding().pager.setCurrentItem(i);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

            @Override
            public int getCount() {
                return SampleOrderListActivity.this.tabItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                // The title starts as the bare name; the count is added later by a page change or
                // a size event.
                SimplePagerTitleView tabTitleView = new SimplePagerTitleView(SampleOrderListActivity.this, SampleOrderListActivity.this.tabItems.get(i).getName(), 14.0f, 0, 0, false, true, 0, 184, null);
                tabTitleView.setPadding(0, 0, DensityUtils.dpToPx(24), 0);
                // Captures position i, so a click on this title moves the pager to the matching
                // page.
                tabTitleView.setOnClickListener(view -> selectTab$lambda$0(SampleOrderListActivity.this, i, view));
                // Stored under the tab code so later updates can reach it; a rebuilt title view
                // replaces the earlier entry for the same code.
                SampleOrderListActivity.this.tabViews.put(SampleOrderListActivity.this.tabItems.get(i).getTab(), tabTitleView);
                return tabTitleView;
            }
        });
        getViewBinding().indicator.setNavigator(tabNavigator);
        ViewPagerHelper.bind(getViewBinding().indicator, getViewBinding().pager);
    }

    /**
     * The last constructor argument is the position and must match the order of the add calls,
     * because the count logic compares getIndex() with the pager position; for example, tab 201
     * has index 1 and is added second.
     */
    public final void createTabItems() {
        TabItem tabItem = new TabItem(206, DensityUtils.getString(AppStrings.sample_tab_206), AppStrings.sample_tab_206, 0L, 0);
        TabItem tabItem2 = new TabItem(201, DensityUtils.getString(AppStrings.sample_tab_201), AppStrings.sample_tab_201, 0L, 1);
        TabItem tabItem3 = new TabItem(202, DensityUtils.getString(AppStrings.sample_tab_202), AppStrings.sample_tab_202, 0L, 2);
        TabItem tabItem4 = new TabItem(203, DensityUtils.getString(AppStrings.sample_tab_203), AppStrings.sample_tab_203, 0L, 3);
        TabItem tabItem5 = new TabItem(204, DensityUtils.getString(AppStrings.sample_tab_204), AppStrings.sample_tab_204, 0L, 4);
        TabItem tabItem6 = new TabItem(205, DensityUtils.getString(AppStrings.sample_tab_205), AppStrings.sample_tab_205, 0L, 5);
        this.tabItems.add(tabItem);
        this.tabItems.add(tabItem2);
        this.tabItems.add(tabItem3);
        this.tabItems.add(tabItem4);
        this.tabItems.add(tabItem5);
        this.tabItems.add(tabItem6);
        this.tabItemsByTab.put(tabItem.getTab(), tabItem);
        this.tabItemsByTab.put(tabItem2.getTab(), tabItem2);
        this.tabItemsByTab.put(tabItem3.getTab(), tabItem3);
        this.tabItemsByTab.put(tabItem4.getTab(), tabItem4);
        this.tabItemsByTab.put(tabItem5.getTab(), tabItem5);
        this.tabItemsByTab.put(tabItem6.getTab(), tabItem6);
    }

    @Override
    public void initData() {
        // Must run before the adapter and navigator are attached, since both size themselves from
        // tabItems.
        createTabItems();
        getViewBinding().pager.setAdapter(new SampleOrderPagerAdapter(this));
        initTabNavigator();
        // The callback is registered only after this call, so it will not report page 0;
        // currentPosition is therefore set by hand.
        getViewBinding().pager.setCurrentItem(0, false);
        this.currentPosition = 0;
        getViewBinding().pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                // For example, selecting page 2 gives tab 202 the formatted "name plus count"
                // title, and every other tab gets its plain name.
                SampleOrderListActivity.this.currentPosition = i;
                // Only the selected tab shows its count in the title.
                for (TabItem tabItem : SampleOrderListActivity.this.tabItems) {
                    String title = tabItem.getIndex() == SampleOrderListActivity.this.currentPosition ? DensityUtils.formatString(AppStrings.tab_title_with_count, DensityUtils.getString(tabItem.getStrRes()), Long.valueOf(tabItem.getCount())) : DensityUtils.getString(tabItem.getStrRes());
                    TextView textView = SampleOrderListActivity.this.tabViews.get(tabItem.getTab());
                    // Titles not yet created have no view; they pick up the right text when they
                    // are built.
                    if (textView == null) {
                        continue;
                    }
                    textView.setText(title);
                }
            }
        });
    }

    @Override
    public void initView() {
        getViewBinding().sampleText.setOnClickListener(view -> openSearch$lambda$10(this, view));
        getViewBinding().sampleText.setText(AppStrings.search_hint);
    }

    @Subscribe
    public final void onTabItemSizeEvent(TabItemSizeEvent tabItemSizeEvent) {
        TabItem tabItem = this.tabItemsByTab.get(tabItemSizeEvent.getTab());
        if (tabItem != null) {
            tabItem.setCount(tabItemSizeEvent.getCount());
            String title = tabItem.getIndex() == this.currentPosition ? DensityUtils.formatString(AppStrings.tab_title_with_count, DensityUtils.getString(tabItem.getStrRes()), Long.valueOf(tabItem.getCount())) : DensityUtils.getString(tabItem.getStrRes());
            TextView textView2 = this.tabViews.get(tabItemSizeEvent.getTab());
            if (textView2 != null) {
                textView2.setText(title);
            }
        }
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        return TitleBarBuilder.Companion.create(this).setTitle(AppStrings.sample_order_title).setShowDivider(false).setRightText(AppStrings.address_list).setRightClickListener(view -> openAddressList$lambda$11(this, view));
    }

    @Override
    public BoAcitvitySampleListBinding initViewBinding() {
        return BoAcitvitySampleListBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getPageName() {
        return "SamplePage";
    }

    /**
     * Creates each page's OrderListFragment from the tab code at that position, with null as the
     * second argument.
     */
    public final class SampleOrderPagerAdapter extends FragmentStateAdapter {
        public SampleOrderPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int i) {
            TabItem tabItem = SampleOrderListActivity.this.tabItems.get(i);
            OrderListFragment.Companion companion = OrderListFragment.Companion;
            return companion.newInstance(tabItem.getTab(), null);
        }

        @Override
        public int getItemCount() {
            return SampleOrderListActivity.this.tabItems.size();
        }
    }
}
