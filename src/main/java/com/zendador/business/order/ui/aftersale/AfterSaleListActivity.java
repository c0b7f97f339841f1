/*
 * Hosts the after-sale list screen: a tab strip in the title bar above a ViewPager2 whose pages
 * are AfterSaleListParentFragment instances. initView builds the tabs first, because the titles
 * list sets both the navigator's tab count and the pager's page count, and only then installs the
 * pager adapter. Swiping is disabled, so pages change only through tab clicks. The title bar's
 * back and search buttons are routed through onClick, which closes the screen or opens the search
 * activity with a type chosen by the current page.
 */
package com.zendador.business.order.ui.aftersale;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zendador.business.order.databinding.BoActivityOrderManagerBinding;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.widget.navbar.tab.StackCardPagerTransFormer;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonNavigator;
import unnamed.NavigatorAdapter;
import unnamed.DensityUtils;
import unnamed.DrawableIds;
import unnamed.IPagerIndicator;
import unnamed.IPagerTitleView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LinePagerIndicator;
import unnamed.ResourceIdsOne;
import unnamed.StringIds;
import unnamed.SimplePagerTitleView;
import unnamed.ViewPagerHelper;

public final class AfterSaleListActivity extends GuangBaseActivity<BoActivityOrderManagerBinding> {
    /**
     * Sets the page count: the navigator and PageAdapter both return its size, so every page needs
     * a title here.
     */
    public final List<String> titles = new ArrayList<>();
    
    public final void initTabs() {
        titles.add(getString(StringIds.after_sale_title));
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }
            
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(DensityUtils.dp2px(0));
                indicator.setRoundRadius(DensityUtils.dp2px(2));
                indicator.setColors(DensityUtils.getColor(ResourceIdsOne.color_indicator));
                indicator.setMode(0);
                return indicator;
            }
            
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Falls back to the activity when the navigator passes a null context. The label
                // uses size 17 and switches between the normal and selected tab colours.
                SimplePagerTitleView titleView = new SimplePagerTitleView(context == null ? AfterSaleListActivity.this : context,
                        titles.get(index), 17.0F, DensityUtils.getColor(ResourceIdsOne.color_tab_normal),
                        DensityUtils.getColor(ResourceIdsOne.color_tab_selected), true, false, 0, 192, null);
                // The captured index selects the matching pager page. With swiping turned off,
                // this is the only way the page changes.
                titleView.setOnClickListener(view -> getViewBinding().viewPager.setCurrentItem(index));
                return titleView;
            }
        });
        getViewBinding().titleBinding.indicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        // Dividers from tab_divider are drawn only between tabs, not at the ends, so a single
        // title shows none.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(DensityUtils.getDrawable(DrawableIds.tab_divider));
        // Ties the indicator to the pager's scrolling, so the highlighted tab follows
        // setCurrentItem.
        ViewPagerHelper.bind(getViewBinding().titleBinding.indicator, getViewBinding().viewPager);
    }
    
    @Override
    public void initData() {
        // Both buttons share the activity as their listener, so onClick has to tell them apart by
        // view.
        getViewBinding().titleBinding.backImage.setOnClickListener(this);
        getViewBinding().titleBinding.imageView.setOnClickListener(this);
    }
    
    @Override
    public void initView() {
        // Must run before the adapter is set, so titles is already filled when
        // PageAdapter.getItemCount is first read.
        initTabs();
        getViewBinding().viewPager.setAdapter(new PageAdapter(this));
        getViewBinding().viewPager.setCurrentItem(0);
        // Users cannot swipe between pages; only the tab click listeners move the pager.
        getViewBinding().viewPager.setUserInputEnabled(false);
        getViewBinding().viewPager.setPageTransformer(new StackCardPagerTransFormer());
    }
    
    @Override
    @AutoTrackInstrumented
    public void onClick(View view) {
        // Records the click for analytics before dispatching, even for views that match neither
        // button.
        AutoTrackHelper.trackViewOnClick(view);
        if (Intrinsics.areEqual(view, getViewBinding().titleBinding.backImage)) {
            finish();
        } else if (Intrinsics.areEqual(view, getViewBinding().titleBinding.imageView)) {
            Intent intent = new Intent(this, AfterSaleSearchActivity.class);
            // Page 0 sends 1004 and any other page sends 1105. initTabs adds one title, so the
            // pager has one page and 1004 is what gets sent.
            if (getViewBinding().viewPager.getCurrentItem() == 0) {
                intent.putExtra("type", 1004);
            } else {
                intent.putExtra("type", 1105);
            }
            startActivity(intent);
        }
    }
    
    @Override
    public BoActivityOrderManagerBinding initViewBinding() {
        return BoActivityOrderManagerBinding.inflate(getLayoutInflater());
    }
    
    @Override
    public String getPageName() {
        return "RefundPage";
    }
    
    public final class PageAdapter extends FragmentStateAdapter {
        
        public PageAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }
        
        @Override
        public Fragment createFragment(int position) {
            // The page position is passed to the fragment factory, so each tab gets a fragment
            // built for its own index.
            return AfterSaleListParentFragment.Companion.newInstance$default(AfterSaleListParentFragment.companion,
                    position, 0, 2, null);
        }
        
        @Override
        public int getItemCount() {
            return titles.size();
        }
    }
}
