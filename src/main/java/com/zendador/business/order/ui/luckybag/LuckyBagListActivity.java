/*
 * Shows lucky-bag orders over five tabs, with a tab strip above a ViewPager2 whose pages are each
 * an OrderListFragment for one tab key, and a search icon in the title bar. initView drives setup:
 * initTabItems fills tabItems and tabItemsByKey, then the pager adapter and the navigator both
 * read tabItems, so the list must be filled first. Title views are recorded in tabTextViews as the
 * navigator builds them, and the page callback refreshes their text and tracks currentTabIndex.
 * The TrackNode methods report the page name and otherwise forward to the interface's default
 * implementations.
 */
package com.zendador.business.order.ui.luckybag;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.business.order.data.TabItem;
import com.zendador.business.order.databinding.BoActivityLuckybagBinding;
import com.zendador.business.order.ui.luckybag.vm.LuckyGiftVM;
import com.zendador.business.order.ui.orderlist.OrderListFragment;
import com.zendador.business.order.ui.sample.SampleOrderSearchActivity;
import com.zendador.max.common.ui.GuangBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CommonNavigator;
import unnamed.DensityUtils;
import unnamed.DrawableIds;
import unnamed.IPagerIndicator;
import unnamed.IPagerTitleView;
import kotlin.jvm.internal.Reflection;
import unnamed.LocalCacheManager;
import unnamed.NavigatorAdapter;
import unnamed.ParamMap;
import unnamed.SimplePagerTitleView;
import unnamed.StringIds;
import unnamed.TitleBarBuilder;
import unnamed.TrackNode;
import unnamed.ViewPagerHelper;

public final class LuckyBagListActivity extends GuangBaseActivity<BoActivityLuckybagBinding> implements TrackNode {

    /**
     * List order is page order: pager position i and navigator index i both read element i.
     */
    public final ArrayList<TabItem> tabItems = new ArrayList<>();
    /**
     * Maps tab key to item; the keys 600 to 604 differ, so no put replaces another.
     */
    public final SparseArray<TabItem> tabItemsByKey = new SparseArray<>();
    /**
     * Maps tab key to its title view, filled lazily in getTitleView, so a key may have no entry
     * yet.
     */
    public final SparseArray<TextView> tabTextViews = new SparseArray<>();
    /**
     * Page the pager opens on in initView, updated on each page selection; starts at the first
     * tab.
     */
    public int currentTabIndex = 0;
    public final String pageName = "LuckyBagOrderPage";

    @Override
    public BoActivityLuckybagBinding initViewBinding() {
        return BoActivityLuckybagBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // no-op
    }

    @Override
    public void initView() {
        LocalCacheManager.INSTANCE.bind(this, this);
        initTabItems();
        getViewBinding().pager.setAdapter(new LuckyBagPagerAdapter(this));
        initTabNavigator();
        // Passing false jumps straight to the page without the smooth-scroll animation; on first
        // start the index is 0.
        getViewBinding().pager.setCurrentItem(currentTabIndex, false);
        getViewBinding().pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
                // Every title is reset from its string resource, not only the selected one;
                // selecting position 2 still rewrites all five labels.
                for (TabItem item : tabItems) {
                    String title = DensityUtils.getString(item.getStrRes());
                    TextView textView = tabTextViews.get(item.getTab());
                    // Skips keys whose title view the navigator has not built yet.
                    if (textView != null) {
                        textView.setText(title);
                    }
                }
            }
        });
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        return TitleBarBuilder.Companion
                .with(this)
                .setTitle(StringIds.lucky_bag_order_title)
                .showDivider(false)
                .setRightIcon(DrawableIds.ic_search)
                .setRightClickListener(view -> openSearchPage(this));
    }

    /**
     * Builds the five tabs in display order with keys 600 to 604; the last argument runs 0 to 4,
     * equal to each item's list position. The name is resolved once here, and the resource id is
     * kept too so onPageSelected can resolve it again.
     */
    public final void initTabItems() {
        // Mask 8 leaves the fourth constructor parameter at its default
        TabItem waitPay = new TabItem(600, DensityUtils.getString(StringIds.tab_wait_pay), StringIds.tab_wait_pay, 0L, 0);
        TabItem canceled = new TabItem(601, DensityUtils.getString(StringIds.tab_canceled), StringIds.tab_canceled, 0L, 1);
        TabItem hit = new TabItem(602, DensityUtils.getString(StringIds.tab_hit), StringIds.tab_hit, 0L, 2);
        TabItem unHit = new TabItem(603, DensityUtils.getString(StringIds.tab_un_hit), StringIds.tab_un_hit, 0L, 3);
        TabItem returned = new TabItem(604, DensityUtils.getString(StringIds.tab_returned), StringIds.tab_returned, 0L, 4);
        tabItems.add(waitPay);
        tabItems.add(canceled);
        tabItems.add(hit);
        tabItems.add(unHit);
        tabItems.add(returned);
        tabItemsByKey.put(waitPay.getTab(), waitPay);
        tabItemsByKey.put(canceled.getTab(), canceled);
        tabItemsByKey.put(hit.getTab(), hit);
        tabItemsByKey.put(unHit.getTab(), unHit);
        tabItemsByKey.put(returned.getTab(), returned);
    }

    /**
     * Builds the tab strip from tabItems and links it to the pager, so it must run after
     * initTabItems and after the binding exists.
     */
    public final void initTabNavigator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return tabItems.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Mask 184 leaves the unset constructor parameters at their defaults
                SimplePagerTitleView titleView = new SimplePagerTitleView(
                        LuckyBagListActivity.this,
                        tabItems.get(index).getName(),
                        14f,
                        0,
                        0,
                        false,
                        true,
                        0,
                        184,
                        null
                );
                // 16 dp is converted to pixels for the left and right padding only.
                titleView.setPadding(DensityUtils.dpToPx(16), 0, DensityUtils.dpToPx(16), 0);
                // Tapping a title moves the pager to that page with the default smooth scroll; the
                // page callback then updates currentTabIndex.
                titleView.setOnClickListener(v -> getViewBinding().pager.setCurrentItem(index));
                // If a title is built again for the same index, the newer view replaces the old
                // one under its key.
                tabTextViews.put(tabItems.get(index).getTab(), titleView);
                return titleView;
            }
        });
        getViewBinding().indicator.setNavigator(navigator);
        // Links the tab strip to the pager only after its navigator is set.
        ViewPagerHelper.bind(getViewBinding().indicator, getViewBinding().pager);
    }

    /**
     * Creates one page per tab; as an inner class it reads the activity's tabItems directly.
     */
    public final class LuckyBagPagerAdapter extends FragmentStateAdapter {

        public LuckyBagPagerAdapter(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public Fragment createFragment(int position) {
            // Position is the list index, so position 3 gives the item with key 603.
            TabItem item = tabItems.get(position);
            // Passes the tab key, not the position, with null as the second argument.
            return OrderListFragment.Companion.newInstance(item.getTab(), null);
        }

        @Override
        public int getItemCount() {
            // Same count as the navigator reports, five, so tabs and pages stay aligned.
            return tabItems.size();
        }
    }

    public LuckyBagListActivity() {
        // Builds the lazy LuckyGiftVM holder; the instance is not kept
        new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(LuckyGiftVM.class),
                new ViewModelStoreProvider(this),
                new DefaultViewModelFactoryProvider(this)
        );
    }

    /**
     * Opens the search screen with styleType sent as the string "2", not a number.
     */
    private static void openSearchPage(LuckyBagListActivity activity) {
        Intent intent = new Intent(activity, SampleOrderSearchActivity.class);
        intent.putExtra("styleType", "2");
        activity.startActivity(intent);
    }

    @Override
    public String parseAsString(Object value, String defaultValue) {
        return TrackNode.DefaultImpls.parseAsString(this, value, defaultValue);
    }

    @Override
    public ParamMap fillTrackParams(ParamMap paramMap) {
        // Base track params go in first, then the page name under LuckyPageName.
        paramMap.putAllParams(getBaseTrackParams());
        paramMap.putIfNotEmpty("LuckyPageName", pageName);
        return paramMap;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    /**
     * This and the following TrackNode methods forward to the default implementations, passing
     * this activity as the node.
     */
    @Override
    public ParamMap returnTrackParams(View view) {
        return TrackNode.DefaultImpls.returnTrackParams(this, view);
    }

    public HashMap<String, Object> returnTrackParamsMap(View view) {
        return TrackNode.DefaultImpls.returnTrackParamsMap(this, view);
    }

    public HashMap<String, String> returnTrackParamsMapString(View view) {
        return TrackNode.DefaultImpls.returnTrackParamsMapString(this, view);
    }

    @Override
    public TrackNode getNodeParent(View view) {
        return TrackNode.DefaultImpls.getNodeParent(this, view);
    }

    @Override
    public View getNodeParentView(View view) {
        return TrackNode.DefaultImpls.getNodeParentView(this, view);
    }
}
