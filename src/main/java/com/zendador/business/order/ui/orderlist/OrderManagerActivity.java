/*
 * Hosts a non-swipeable ViewPager2 of order-list pages under a tab strip. The navigator and
 * OrderPagerAdapter both take their count from titles, so setupTabs must fill titles before the
 * adapter is set in initView. initView reads the optional "index" and "subIndex" string extras,
 * and createFragment passes subIndex and a FragmentRemover to each new page and records it in
 * fragments. The search button opens OrderSearchActivity with a page type and filter parameters
 * from filterHelper.
 */
package com.zendador.business.order.ui.orderlist;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.business.order.data.FilterParams;
import com.zendador.business.order.databinding.BoActivityOrderManagerBinding;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.widget.navbar.tab.StackCardPagerTransFormer;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorIds;
import unnamed.CommonNavigator;
import unnamed.NavigatorAdapter;
import unnamed.DensityUtils;
import unnamed.DrawableIds;
import unnamed.IPagerIndicator;
import unnamed.IPagerTitleView;
import unnamed.LinePagerIndicator;
import unnamed.OrderFilterStore;
import unnamed.SimplePagerTitleView;
import unnamed.StringIds;
import kotlin.text.StringsKt;
import unnamed.ViewPagerHelper;

/**
 * @des 订单管理页面
 */
public final class OrderManagerActivity extends GuangBaseActivity<BoActivityOrderManagerBinding> {

    /**
     * This is the single source of the page count. setupTabs adds one entry, so there is one tab
     * and one page.
     */
    public final List<String> titles = new ArrayList<>();
    /**
     * Pages keyed by position. createFragment adds them, replacing any earlier entry at the same
     * key, and FragmentRemover deletes them.
     */
    public final SparseArray<OrderListParentFragment> fragments = new SparseArray<>();
    /**
     * Both values are parsed from string extras and are null when the extra is missing or not an
     * integer.
     */
    public Integer index;
    public Integer subIndex;
    public final OrderFilterStore filterHelper = new OrderFilterStore();

    @Override
    public String getPageName() {
        return "OrderPage";
    }

    public final OrderFilterStore getFilterHelper() {
        return this.filterHelper;
    }

    /**
     * This adds to titles on each call, so calling it more than once would grow the tab and page
     * count.
     */
    public final void setupTabs() {
        this.titles.add(getString(StringIds.allOrdersTitle));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return OrderManagerActivity.this.titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                List<String> list = OrderManagerActivity.this.titles;
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context == null ? OrderManagerActivity.this : context, (CharSequence) list.get(index), 17.0f, DensityUtils.getColor(ColorIds.tabTitleNormal), DensityUtils.getColor(ColorIds.tabTitleSelected), true, false, 0, 192, null);
                final OrderManagerActivity orderManagerActivity = OrderManagerActivity.this;
                // Selects the tab's page directly, since swiping is turned off in initView.
                simplePagerTitleView.setOnClickListener(view -> orderManagerActivity.getViewBinding().viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(DensityUtils.dpToPx(0));
                linePagerIndicator.setRoundRadius(DensityUtils.dpToPx(2));
                linePagerIndicator.setColors(Integer.valueOf(DensityUtils.getColor(ColorIds.tabIndicator)));
                linePagerIndicator.setMode(1);
                return linePagerIndicator;
            }
        });
        getViewBinding().titleBinding.indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so dividers are drawn only between titles.
        titleContainer.setShowDividers(2);
        titleContainer.setDividerDrawable(DensityUtils.getDrawable(DrawableIds.dividerDrawable));
        ViewPagerHelper.bind(getViewBinding().titleBinding.indicator, getViewBinding().viewPager);
    }

    public final class OrderPagerAdapter extends FragmentStateAdapter {

        public OrderPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int i) {
            OrderListParentFragment.Companion factory = OrderListParentFragment.Companion;
            Integer num = OrderManagerActivity.this.subIndex;
            // A missing subIndex becomes 0. The remover is bound to position i, so the page can
            // later clear its own fragments entry.
            OrderListParentFragment newInstance = factory.newInstance(i, num != null ? num.intValue() : 0, new FragmentRemover(OrderManagerActivity.this, i));
            OrderManagerActivity.this.fragments.put(i, newInstance);
            return newInstance;
        }

        @Override
        public int getItemCount() {
            return OrderManagerActivity.this.titles.size();
        }
    }

    /**
     * Starts Glide preloads of three remote images, tied to this activity through
     * Glide.with(this).
     */
    public final void preloadImages() {
        Glide.with(this).load("https://static.example/img/ic_first_order.png").preload();
        Glide.with(this).load("https://static.example/img/ic_goods_center.png").preload();
        Glide.with(this).load("https://static.example/img/ic_goods_center_new.png").preload();
    }

    @Override
    public BoActivityOrderManagerBinding initViewBinding() {
        return BoActivityOrderManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        OrderManagerActivity activity = this;
        // Back finishes the activity, and the image view opens search for the current page.
        getViewBinding().titleBinding.backImage.setOnClickListener(view -> onBackClicked(activity, view));
        getViewBinding().titleBinding.imageView.setOnClickListener(view -> onSearchClicked(activity, view));
    }

    public static final void onBackClicked(OrderManagerActivity activity, View view) {
        activity.finish();
    }

    public static final void onSearchClicked(OrderManagerActivity activity, View v) {
        // The type extra is 0 on the first page and 1 on any other page. In both cases the filter
        // parameters come from filterHelper.getOrCreateFilter(0).
        if (activity.getViewBinding().viewPager.getCurrentItem() == 0) {
            FilterParams params = activity.filterHelper.getOrCreateFilter(0).toFilterParams();
            Intent intent = new Intent(activity, OrderSearchActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("filterParams", params);
            activity.startActivity(intent);
            return;
        }
        FilterParams params2 = activity.filterHelper.getOrCreateFilter(0).toFilterParams();
        Intent intent2 = new Intent(activity, OrderSearchActivity.class);
        intent2.putExtra("type", 1);
        intent2.putExtra("filterParams", params2);
        activity.startActivity(intent2);
    }

    @Override
    public void initView() {
        Integer num;
        Integer intOrNull = null;
        // setupTabs runs before the adapter is set, so getItemCount already sees the title.
        preloadImages();
        setupTabs();
        Intent intent = getIntent();
        String indexExtra;
        // For example, an "index" extra of "2" gives 2, while "abc" or a missing extra gives null,
        // which then selects page 0.
        if (intent == null || (indexExtra = intent.getStringExtra("index")) == null) {
            num = null;
        } else {
            num = StringsKt.toIntOrNull(indexExtra);
        }
        this.index = num;
        Intent intent2 = getIntent();
        String subIndexExtra;
        if (intent2 != null && (subIndexExtra = intent2.getStringExtra("subIndex")) != null) {
            intOrNull = StringsKt.toIntOrNull(subIndexExtra);
        }
        this.subIndex = intOrNull;
        getViewBinding().viewPager.setAdapter(new OrderPagerAdapter(this));
        getViewBinding().viewPager.setCurrentItem(0);
        // With user input off, pages change only through tab clicks or setCurrentItem.
        getViewBinding().viewPager.setUserInputEnabled(false);
        getViewBinding().viewPager.setPageTransformer(new StackCardPagerTransFormer());
        ViewPager2 viewPager = getViewBinding().viewPager;
        Integer num3 = this.index;
        // ViewPager2 clamps an out-of-range index into the valid page range, so a large index
        // selects the last page.
        viewPager.setCurrentItem(num3 != null ? num3.intValue() : 0);
    }
}
