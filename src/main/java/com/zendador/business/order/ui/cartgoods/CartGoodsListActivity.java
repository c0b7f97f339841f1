/*
 * Hosts the cart goods list as two pages, all and pending, in a ViewPager2 driven by a tab strip.
 * Per-tab state is kept in SparseArrays keyed by tab id (10000 and 10001), while tabItems and
 * fragments are parallel lists indexed by page position. Item counts arrive as EventBus events and
 * appear only in the title of the selected tab. The filter icon opens CartFilterPopView on the
 * current tab's filter, and a changed keyword is pushed to the fragment for that page. initView
 * adds the fragments before setting the pager adapter, because createFragment reads them by
 * position.
 */
package com.zendador.business.order.ui.cartgoods;

import android.content.Context;
import android.text.TextPaint;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.business.order.data.CartGoodsFilter;
import com.zendador.business.order.data.TabItem;
import com.zendador.business.order.data.TabItemSizeEvent;
import com.zendador.business.order.databinding.BoActivityCartGoodsBinding;
import com.zendador.max.agfont.proxy.FontTextView;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.ext.ViewExt;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import unnamed.BindEventBus;
import kotlin.collections.CollectionsKt;
import unnamed.CommonNavigator;
import unnamed.DensityUtils;
import kotlin.jvm.functions.Function1;
import unnamed.IPagerIndicator;
import unnamed.IPagerTitleView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.LinePagerIndicator;
import unnamed.NavigatorAdapter;
import unnamed.PagerTitleView;
import kotlin.Pair;
import unnamed.StringIds;
import kotlin.Unit;
import unnamed.ViewPagerHelper;

@BindEventBus
public final class CartGoodsListActivity extends GuangBaseActivity<BoActivityCartGoodsBinding> {
    /**
     * Position in this list is the page index; fragments must keep the same order.
     */
    public final ArrayList<TabItem> tabItems = new ArrayList<>();
    /**
     * Updated only by onPageSelected; compared against each TabItem's index to choose which title
     * shows a count.
     */
    public int selectedIndex;
    public final SparseArray<TabItem> tabItemsByTab = new SparseArray<>();
    /**
     * Filled lazily as the navigator asks for title views, so lookups can return null before the
     * strip is built.
     */
    public final SparseArray<TextView> tabTextViews = new SparseArray<>();
    public final ArrayList<CartGoodsListFragment> fragments = new ArrayList<>();
    public final SparseArray<CartGoodsFilter> filters = new SparseArray<>();

    public final void initIndicator() {
        // mask 8 leaves the count at its default value
        TabItem allTab = new TabItem(10000, DensityUtils.getString(StringIds.tabTitleAll), StringIds.tabTitleAll, 0L, 0);
        TabItem pendingTab = new TabItem(10001, DensityUtils.getString(StringIds.tabTitlePending), StringIds.tabTitlePending, 0L, 1);

        tabItems.add(allTab);
        tabItems.add(pendingTab);

        // Lets onTabItemSizeEvent find a tab by the id carried in the event.
        tabItemsByTab.put(allTab.getTab(), allTab);
        tabItemsByTab.put(pendingTab.getTab(), pendingTab);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return tabItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                PagerTitleView commonPagerTitleView = new PagerTitleView(context);

                TextView textView = new FontTextView(context);
                tabTextViews.put(tabItems.get(index).getTab(), textView);
                ViewExt.setTextSizeSp(textView, 14f);
                textView.setText(tabItems.get(index).getName());
                textView.setGravity(Gravity.CENTER);

                commonPagerTitleView.setContentView(
                        textView,
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                Gravity.CENTER
                        )
                );
                // Tapping a title moves the pager; the title styling then follows through
                // TabTitleColorListener.
                commonPagerTitleView.setOnClickListener(v ->
                        (getViewBinding()).goodsPager.setCurrentItem(index));
                TextPaint textPaint = textView.getPaint();
                commonPagerTitleView.setOnPagerTitleChangeListener(
                        new TabTitleColorListener(
                                textPaint,
                                textView,
                                context
                        )
                );

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A zero line height draws no underline under the selected title.
                indicator.setLineHeight(0f);
                return indicator;
            }
        });
        getViewBinding().indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(getViewBinding().indicator,
                getViewBinding().goodsPager);

    }

    /**
     * Creates an empty filter the first time a tab is requested and stores it, so later calls
     * return the same instance that the popup edits in place.
     */
    public final CartGoodsFilter getFilter(int tab) {
        CartGoodsFilter f = filters.get(tab);
        if (f == null) {
            f = new CartGoodsFilter();
            filters.put(tab, f);
        }
        return f;
    }

    @Override
    public void initView() {
        getViewBinding().goodsText.setText(DensityUtils.getString(StringIds.titleCart));
        getViewBinding().iconText.setOnClickListener(this);
        getViewBinding().goodsImage.setOnClickListener(this);

        // Created in the same order as the tabs built in initIndicator, because pages and titles
        // are both addressed by position.
        fragments.add(CartGoodsListFragment.companion.newInstance(10000));
        fragments.add(CartGoodsListFragment.companion.newInstance(10001));

        getViewBinding().goodsPager.setAdapter(new TabPagerAdapter(this));
        // With only two pages, a limit of one keeps both fragments alive as the user switches
        // between them.
        getViewBinding().goodsPager.setOffscreenPageLimit(1);

        // The loop in the page callback below skips any tab whose text view has not been created
        // yet.
        initIndicator();
        getViewBinding().goodsPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectedIndex = position;
                for (TabItem item : tabItems) {
                    // The selected tab shows its title formatted together with its count; every
                    // other tab shows the bare title, so moving away from a tab hides its count.
                    String text = item.getIndex() == selectedIndex? DensityUtils.getFormattedString(StringIds.tabCountTitleFormat, DensityUtils.getString(item.getStrRes()), item.getCount()) : DensityUtils.getString(item.getStrRes());
                    TextView textView = tabTextViews.get(item.getTab());
                    if (textView == null) continue;
                    textView.setText(text);
                }
            }
        });
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
        if (Intrinsics.areEqual(v, getViewBinding().iconText)) {
            finish();
        } else if (Intrinsics.areEqual(v, getViewBinding().goodsImage)) {
            // The page position maps to a tab id through tabItems, so the popup edits that tab's
            // stored filter.
            int index = getViewBinding().goodsPager.getCurrentItem();
            int tab = tabItems.get(index).getTab();
            CartGoodsFilter filter = getFilter(tab);
            CartFilterPopView.companion.show(
                    this,
                    filter,
                    new FilterResultCallback(tab, index)
            );
        }
    }

    @Subscribe
    public final void onTabItemSizeEvent(TabItemSizeEvent event) {
        // Events for tab ids not registered in initIndicator are ignored.
        TabItem tabItem = tabItemsByTab.get(event.getTab());
        if (tabItem == null) return;
        // The count is stored even when the title view is missing, so the next onPageSelected
        // still shows it.
        tabItem.setCount(event.getCount());

        // Same rule as onPageSelected: only the selected tab's title includes the count.
        String text = tabItem.getIndex() == selectedIndex? DensityUtils.getFormattedString(StringIds.tabCountTitleFormat, DensityUtils.getString(tabItem.getStrRes()), tabItem.getCount()) : DensityUtils.getString(tabItem.getStrRes());
        TextView textView = tabTextViews.get(event.getTab());
        if (textView == null) return;
        textView.setText(text);
    }

    @Override
    public BoActivityCartGoodsBinding initViewBinding() {
        return BoActivityCartGoodsBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getPageName() {
        return "NoOrderPage";
    }

    @Override
    public void initData() {
    }

    public final class TabPagerAdapter extends FragmentStateAdapter {

        public TabPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt instance for the position instead of creating a new fragment.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            // The page count comes from tabItems, so fragments must hold at least as many entries.
            return tabItems.size();
        }
    }

    /**
     * Result handler for the filter popup, bound to the tab and page that were current when it
     * opened.
     */
    private final class FilterResultCallback extends Lambda implements Function1 {
        private final int tab;
        private final int index;

        @Override
        public Object invoke(Object result) {
            this.onFilterResult((Pair) result);
            return Unit.INSTANCE;
        }

        public final void onFilterResult(Pair result) {
            // An unchanged keyword does nothing here, although the popup has already written it
            // into the stored filter object.
            if (((Boolean) result.getFirst()).booleanValue()) {
                filters.put(this.tab, (CartGoodsFilter) result.getSecond());
                // getOrNull returns null for an index outside the list, and then no fragment is
                // touched.
                CartGoodsListFragment fragment = CollectionsKt.getOrNull(fragments, this.index);
                if (fragment != null) {
                    fragment.applyFilter((CartGoodsFilter) result.getSecond());
                }
            }
        }

        public FilterResultCallback(int tab, int index) {
            super(1);
            this.tab = tab;
            this.index = index;
        }
    }
}
