/*
 * Hosts a strip of tab titles above a ViewPager2 whose pages are AfterSaleListFragment instances,
 * one per TabItem. initView reads the "type" and "tabIndex" arguments; initData then builds the
 * tab list for that type, attaches TabPagerAdapter, builds and binds the title navigator and
 * selects the starting page, so it relies on initView having run first. tabItems is the ordered
 * list shared by the pager adapter and the navigator, itemsByTab finds an item by tab id, and
 * titleViews holds the created title views by tab id. Titles are rewritten on page changes and on
 * TabItemSizeEvent bus events so that only the current tab shows its count.
 */
package com.zendador.business.order.ui.aftersale;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.business.order.data.TabItem;
import com.zendador.business.order.data.TabItemSizeEvent;
import com.zendador.business.order.databinding.BoAcitvityAfterSaleListBinding;
import com.zendador.max.common.ui.GuangBaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import unnamed.BindEventBus;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableIds;
import unnamed.ViewPagerHelper;
import unnamed.ResUtils;
import unnamed.StringIds;
import unnamed.IPagerIndicator;
import unnamed.CommonNavigator;
import unnamed.NavigatorAdapter;
import unnamed.SimplePagerTitleView;
import unnamed.IPagerTitleView;

@BindEventBus
public final class AfterSaleListParentFragment
        extends GuangBaseFragment<BoAcitvityAfterSaleListBinding> {

    public static final Companion companion = new Companion(null);
    /**
     * 0 selects three tabs with ids 1000, 1001 and 1003; any other value selects four tabs with
     * ids 1100, 1101, 1103 and 1104. The default of 1000 therefore gives the four-tab set.
     */
    public int type;
    /**
     * Taken from the "tabIndex" argument and passed straight to setCurrentItem as a pager
     * position.
     */
    public int selectedTab;
    /**
     * Compared with each TabItem's getIndex to decide which single title carries the count.
     */
    public int currentPosition;
    /**
     * List order is page order: pager position n and navigator title n both read element n.
     */
    public final ArrayList<TabItem> tabItems = new ArrayList<>();
    /**
     * Keyed by tab id rather than position, so a size event naming a tab id can find its item.
     */
    public final SparseArray<TabItem> itemsByTab = new SparseArray<>();
    /**
     * Filled only as the navigator creates title views; tabs without a view yet are skipped when
     * titles are updated.
     */
    public final SparseArray<TextView> titleViews = new SparseArray<>();

    public static final int access$getCurrentPosition(AfterSaleListParentFragment fragment) {
        return fragment.currentPosition;
    }

    public static final ArrayList access$getTabItems(AfterSaleListParentFragment fragment) {
        return fragment.tabItems;
    }

    public static final SparseArray access$getTitleViews(AfterSaleListParentFragment fragment) {
        return fragment.titleViews;
    }

    public static final void access$setCurrentPosition(AfterSaleListParentFragment fragment, int position) {
        fragment.currentPosition = position;
    }

    /**
     * tabItems is cleared before refilling so a repeated call does not duplicate entries. Each
     * item keeps both its resolved name and the string resource id that later title updates are
     * rebuilt from, starts with a count of 0, and gets a last constructor argument that follows
     * list order 0, 1, 2 (and 3).
     */
    public final void initTabItems() {
        if (type == 0) {
            int res;
            TabItem item = new TabItem(1000, ResUtils.getString(res = StringIds.tab_first), res, 0L, 0);
            int res1;
            TabItem item1 = new TabItem(1001, ResUtils.getString(res1 = StringIds.tab_second), res1, 0L, 1);
            int res2;
            TabItem item2 = new TabItem(1003, ResUtils.getString(res2 = StringIds.tab_last), res2, 0L, 2);
            tabItems.clear();
            tabItems.add(item);
            tabItems.add(item1);
            tabItems.add(item2);
            itemsByTab.put(item.getTab(), item);
            itemsByTab.put(item1.getTab(), item1);
            itemsByTab.put(item2.getTab(), item2);
        } else {
            int res;
            TabItem item = new TabItem(1100, ResUtils.getString(res = StringIds.tab_first), res, 0L, 0);
            int res1;
            TabItem item1 = new TabItem(1101, ResUtils.getString(res1 = StringIds.tab_second), res1, 0L, 1);
            int res2;
            TabItem item2 = new TabItem(1103, ResUtils.getString(res2 = StringIds.tab_third), res2, 0L, 2);
            int res3;
            TabItem item3 = new TabItem(1104, ResUtils.getString(res3 = StringIds.tab_last), res3, 0L, 3);
            tabItems.clear();
            tabItems.add(item);
            tabItems.add(item1);
            tabItems.add(item2);
            tabItems.add(item3);
            itemsByTab.put(item.getTab(), item);
            itemsByTab.put(item1.getTab(), item1);
            itemsByTab.put(item2.getTab(), item2);
            itemsByTab.put(item3.getTab(), item3);
        }
    }

    /**
     * Adjust mode is turned on only for the three-tab set (type 0). The adapter reads tabItems on
     * every call, so tabItems must already be filled, which initData does beforehand.
     */
    public final void initNavigator() {
        CommonNavigator navigator = new CommonNavigator(requireContext());
        navigator.setAdjustMode(type == 0);
        navigator.setAdapter(new NavigatorAdapter() {
            // Tapping a title only moves the pager; title text is then updated by the page-change
            // callback.
            public static final void onTitleClick(AfterSaleListParentFragment fragment, int position, View view) {
                fragment.getViewBinding().pager.setCurrentItem(position);
            }

            @Override
            public int getCount() {
                return AfterSaleListParentFragment.access$getTabItems(AfterSaleListParentFragment.this).size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                // Each title starts as the plain item name; the count is added later by the
                // page-change callback or a size event.
                SimplePagerTitleView titleView = new SimplePagerTitleView(context,
                        ((TabItem) AfterSaleListParentFragment.access$getTabItems(AfterSaleListParentFragment.this).get(position))
                        .getName(), 14.0F, 0, 0, false, true, 0, 184, null);
                AfterSaleListParentFragment fragment = AfterSaleListParentFragment.this;
                titleView.setOnClickListener(view -> onTitleClick(fragment, position, view));
                // Stored by tab id so later updates can find the view; creating a title again for
                // the same position replaces the earlier entry.
                AfterSaleListParentFragment.access$getTitleViews(AfterSaleListParentFragment.this)
                        .put(((TabItem) AfterSaleListParentFragment.access$getTabItems(AfterSaleListParentFragment.this).get(position))
                        .getTab(), titleView);
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles.
                return null;
            }
        });
        getViewBinding().indicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so the tab_divider drawable appears only between
        // titles, not at either end.
        titleContainer.setShowDividers(2);
        titleContainer.setDividerDrawable(ResUtils.getDrawable(DrawableIds.tab_divider));
        ViewPagerHelper.bind(getViewBinding().indicator,
                getViewBinding().pager);
    }

    @Override
    public BoAcitvityAfterSaleListBinding initViewBinding() {
        return BoAcitvityAfterSaleListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        initTabItems();
        getViewBinding().pager.setAdapter(new TabPagerAdapter(this));
        initNavigator();
        // Jumps to the start tab without animation. currentPosition is set by hand because the
        // page-change callback is registered only afterwards and does not see this selection.
        getViewBinding().pager.setCurrentItem(selectedTab, false);
        currentPosition = selectedTab;
        getViewBinding().pager
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Each page change rebuilds every created title: the item whose index equals the
                // new position gets the tab_title_count_format text with its count, the others
                // just their name. Moving from page 0 to page 1 drops the count from title 0 and
                // adds it to title 1.
                AfterSaleListParentFragment.access$setCurrentPosition(AfterSaleListParentFragment.this, position);
                Iterable iterable = AfterSaleListParentFragment.access$getTabItems(AfterSaleListParentFragment.this);
                AfterSaleListParentFragment fragment = AfterSaleListParentFragment.this;
                for (TabItem item : (Iterable<TabItem>) iterable) {
                    // The selected tab shows its title with the item count
                    String title = item.getIndex() == AfterSaleListParentFragment.access$getCurrentPosition(fragment)
                            ? ResUtils.getString(StringIds.tab_title_count_format, ResUtils.getString(item.getStrRes()), Long.valueOf(item.getCount()))
                            : ResUtils.getString(item.getStrRes());
                    TextView textView = (TextView) AfterSaleListParentFragment.access$getTitleViews(fragment).get(item.getTab());
                    // Titles the navigator has not created yet are skipped.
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
        Bundle arguments = getArguments();
        // Missing arguments fall back to type 1000 and tab index 0.
        type = arguments != null ? arguments.getInt("type", 1000) : 1000;
        Bundle arguments2 = getArguments();
        selectedTab = arguments2 != null ? arguments2.getInt("tabIndex", 0) : 0;
    }

    @Subscribe
    public final void onTabItemSizeEvent(TabItemSizeEvent tabItemSizeEvent) {
        // Events for tab ids not in itemsByTab are ignored. The count is stored even when no title
        // view exists yet, so the next page change can show it.
        TabItem item = itemsByTab.get(tabItemSizeEvent.getTab());
        if (item != null) {
            item.setCount(tabItemSizeEvent.getCount());
            // Same title rule as onPageSelected, applied to this one tab only.
            String title = item.getIndex() == currentPosition
                    ? ResUtils.getString(StringIds.tab_title_count_format, ResUtils.getString(item.getStrRes()), Long.valueOf(item.getCount()))
                    : ResUtils.getString(item.getStrRes());
            TextView textView = titleViews.get(tabItemSizeEvent.getTab());
            if (textView != null) {
                textView.setText(title);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * A mask with bit 2 set means tabIndex was not supplied, and 0 is used instead; type is
         * passed through unchanged.
         */
        public static AfterSaleListParentFragment newInstance$default(Companion companion, int type, int tabIndex, int mask, Object marker) {
            return companion.newInstance(type, (mask & 2) != 0 ? 0 : tabIndex);
        }

        /**
         * These argument keys must match the ones read back in initView.
         */
        public final AfterSaleListParentFragment newInstance(int type, int tabIndex) {
            AfterSaleListParentFragment fragment = new AfterSaleListParentFragment();
            Bundle args = new Bundle();
            args.putInt("type", type);
            args.putInt("tabIndex", tabIndex);
            fragment.setArguments(args);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final class TabPagerAdapter extends FragmentStateAdapter {
        public TabPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            TabItem tab = (TabItem) AfterSaleListParentFragment.access$getTabItems(AfterSaleListParentFragment.this).get(position);
            // Each page is a list fragment for that item's tab id; for example, position 1 with
            // type 0 gets tab 1001.
            return AfterSaleListFragment.companion.newInstance(tab.getTab());
        }

        @Override
        public int getItemCount() {
            return AfterSaleListParentFragment.access$getTabItems(AfterSaleListParentFragment.this).size();
        }
    }
}
