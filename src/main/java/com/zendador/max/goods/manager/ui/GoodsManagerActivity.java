/*
 * Hosts a two-page goods library screen, one page for commerce goods and one for own goods,
 * switched with a tab strip above a pager. initView reads the tab, sub-tab and alias extras from
 * the launching intent and builds both fragments with the same sub-tab and alias. It then sets up
 * the pager before the tab strip, because the strip's count, labels and clicks go through the
 * fragment list and the pager. Swiping is turned off, so the page changes only through a tab click
 * or the starting tab. The top bar offers a back button and a link to a data-analysis web page.
 */
package com.zendador.max.goods.manager.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.goods.databinding.GoodsActivityGoodsManagerBinding;
import com.zendador.max.goods.manager.data.GoodsChannelType;
import com.zendador.max.goods.manager.ui.adapter.GoodsFragmentAdapter;
import com.zendador.max.goods.manager.ui.fragment.GoodsChannelBaseFragment;
import com.zendador.max.goods.manager.ui.fragment.GoodsCommerceFragment;
import com.zendador.max.goods.manager.ui.fragment.GoodsOwnFragment;
import com.zendador.max.widget.navbar.tab.StackCardPagerTransFormer;

import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.AppColors;
import kotlin.collections.CollectionsKt;
import unnamed.CommonNavigator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DividerDrawables;
import unnamed.GoodsManageLogger;
import unnamed.IPagerIndicator;
import unnamed.IPagerTitleView;
import unnamed.LinePagerIndicator;
import unnamed.NavigatorAdapter;
import unnamed.ViewPagerHelper;
import unnamed.ParseUtils;
import unnamed.SimplePagerTitleView;
import unnamed.WebviewManager;

/**
 * 商品库
 *
 */
public final class GoodsManagerActivity extends GuangBaseActivity<GoodsActivityGoodsManagerBinding> {
    public static final String FLAG = "GoodsManagerActivity";
    /**
     * Titles in the order commerce then own; each title's position must match the fragment added
     * at the same position in initView, since the tab strip looks titles up by pager index.
     */
    public final ArrayList<String> tabTitles = CollectionsKt.arrayListOf(
            GoodsChannelType.COMMERCE.getDesc(), GoodsChannelType.OWN.getDesc());
    /**
     * Stays null until initView runs; initViewPager and initTabs read the adapter and the fragment
     * list, so they must run only after the list is filled.
     */
    public GoodsFragmentAdapter goodsFragmentAdapter;
    public ArrayList<GoodsChannelBaseFragment<?>> fragments;

    /**
     * 需要展示的tab
     */
    public static final String TAB = "tab";

    /**
     * Intent extra holding the sub-tab as a string; it is parsed to an int with 0 passed as the
     * fallback, and both fragments receive the same value.
     */
    public static final String SUB_TAB = "subTab";

    /**
     * Intent extra passed unchanged to both fragments; a missing value becomes an empty string, so
     * the fragments always get a non-null alias.
     */
    public static final String ALIAS = "alias";

    public static final Companion Companion = new Companion(null);


    @Override
    public String getPageName() {
        return "GoodsManagePage";
    }

    @Override
    public void initView() {
        // A new list on each call, filled in the fixed order commerce then own to line up with
        // tabTitles.
        fragments = new ArrayList<>();
        int subTab = ParseUtils.parseInt(getIntent().getStringExtra(SUB_TAB), 0);
        String alias = getIntent().getStringExtra(ALIAS);
        if (alias == null) {
            alias = "";
        }
        fragments.add(GoodsCommerceFragment.Companion.newInstance(subTab, alias));
        fragments.add(GoodsOwnFragment.Companion.newInstance(subTab, alias));
        // The pager adapter must exist before initTabs ties the tab strip to the pager.
        initViewPager();
        initTabs();
        // The starting page is picked only after the pager and the strip are ready; false jumps
        // without a scroll animation. For example, a tab extra of "1" gives index 1 and opens the
        // own-goods page.
        int tab = ParseUtils.parseInt(getIntent().getStringExtra(TAB), 0);
        getViewBinding().pager.setCurrentItem(tab, false);
        final GoodsManagerActivity that = this;
        getViewBinding().backImage.setOnClickListener((__) -> that.finish());
        // Despite its binding name, this image opens the data-analysis page.
        getViewBinding().shareImage.setOnClickListener((__) -> onBusinessAnalysisClick());

    }

    /**
     * 跳转分销数据
     */
    private void onBusinessAnalysisClick() {
        try {
            // The topbar query value is a JSON object that configures the web view's toolbar,
            // URL-encoded as UTF-8 so its braces, quotes and commas survive in the query string.
            // The click is logged only if the page opened without an exception.
            WebviewManager.openWebview$default(WebviewManager.instance, this, "https://h5.shop.example/live/promote-app/" +
                    "business-analysis.html?tab=2&_aiguangneedlogin=1&topbar=" +
                    URLEncoder.encode("{\"showToolbar\":false,\"showShadowBottom\":false,\"darkStyle\":true," +
                            "\"fitSystemWindows\":true,\"cacheType\":1,\"topMargin\":true}", "utf-8"), false, null, 12, null);
            GoodsManageLogger.INSTANCE.logEvent("商品管理：点击数据分析", null);
        } catch (Throwable thrown) {
            // URLEncoder.encode declares a checked exception; routing it through sneakyThrow
            // passes any failure up unchanged without a throws clause on this click handler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * init tab
     */
    public final void initTabs() {
        // The navigator's adapter reads fragments for the tab count and tabTitles for each label,
        // so both lists must be filled and of equal length before this runs.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title takes its label by index and has selected and unselected colors; a
                // null context falls back to this activity.
                SimplePagerTitleView pagerTitleView = new SimplePagerTitleView(context != null ? context : GoodsManagerActivity.this, tabTitles.get(index), 17.0F,
                        DensityUtils.getColor(AppColors.colorTabSelected), DensityUtils.getColor(AppColors.colorTabUnselected),
                        true, false, 0, 192, null);
                final GoodsManagerActivity that = GoodsManagerActivity.this;
                pagerTitleView.setOnClickListener(v -> {
                    // A tab click only moves the pager; with swiping off, this is how the user
                    // changes page.
                    that.getViewBinding().pager.setCurrentItem(index);
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a 2dp-high line with 2dp rounded corners under the selected title, as wide
                // as the title's content.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(DensityUtils.dpToPx(2));
                indicator.setRoundRadius(DensityUtils.dpToPx(2));
                indicator.setColors(DensityUtils.getColor(AppColors.colorIndicator));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        getViewBinding().indicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go only between titles, never before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(DensityUtils.getDrawable(DividerDrawables.divider));

        ViewPagerHelper.bind(getViewBinding().indicator, getViewBinding().pager);
    }

    /**
     * init view pager
     */
    public final void initViewPager() {
        // The adapter holds the same list built in initView, so the pages are exactly those two
        // fragment instances.
        goodsFragmentAdapter = new GoodsFragmentAdapter(this, fragments);
        getViewBinding().pager.setAdapter(goodsFragmentAdapter);
        // With user input off, pages change only through setCurrentItem calls.
        getViewBinding().pager.setUserInputEnabled(false);
        getViewBinding().pager.setPageTransformer(new StackCardPagerTransFormer());
    }

    @Override
    public void initData() {

    }


    @Override
    public GoodsActivityGoodsManagerBinding initViewBinding() {
        return GoodsActivityGoodsManagerBinding.inflate(getLayoutInflater());
    }

    // Rethrows any throwable (including checked ones) without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
