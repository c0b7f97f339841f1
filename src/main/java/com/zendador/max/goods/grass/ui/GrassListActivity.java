/*
 * Three-tab list screen in which each tab is a GrassListFragment built with its own argument (2, 3
 * or 5) inside a ViewPager2 with swiping turned off, so pages change only through tab clicks or an
 * index extra in onNewIntent. A tab navigator is bound to the pager. The search action of the
 * search box sends the trimmed keyword to the fragment on the current page. initView must build
 * the fragments list before initViewPager and initTabs, because both the adapter and the navigator
 * read it.
 */
package com.zendador.max.goods.grass.ui;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.goods.databinding.GoodsActivityGrassListBinding;
import com.zendador.max.goods.grass.ui.fragment.GrassListFragment;
import com.zendador.max.goods.grass.widget.GrassListIntroduceDialog;
import com.zendador.max.goods.promote.ui.history.ToolsBaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppResourceIds;
import unnamed.ColorRes3;
import unnamed.DensityUtils;
import unnamed.DividerDrawables;
import unnamed.LinePagerIndicator;
import kotlin.collections.CollectionsKt;
import unnamed.NumberUtils;
import unnamed.InputMethodUtils;
import unnamed.IPagerIndicator;
import unnamed.CommonNavigator;
import unnamed.NavigatorAdapter;
import unnamed.ViewPagerHelper;
import unnamed.SimplePagerTitleView;
import kotlin.text.StringsKt;
import unnamed.TitleBarBuilder;
import unnamed.ViewTouchKt;

public final class GrassListActivity extends GuangBaseActivity<GoodsActivityGrassListBinding> {

    /**
     * Titles are looked up by tab position, so they must stay in the same order and count as the
     * fragments built in initView.
     */
    public final ArrayList<String> tabTitles = CollectionsKt.arrayListOf(new String[]{
            DensityUtils.getString(AppResourceIds.has_checked),
            DensityUtils.getString(AppResourceIds.not_checked),
            DensityUtils.getString(AppResourceIds.refused)
    });

    /**
     * -1 means no page was requested; onNewIntent overwrites it.
     */
    public int currentIndex = -1;

    public ArrayList<ToolsBaseFragment> fragments;
    public HistoryFragmentAdapter historyAdapter;

    @Override
    public void initData() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewTouchKt.isTouchOutside(ev, getCurrentFocus(), false, false, null, 14, null);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        fragments.add(GrassListFragment.Companion.newInstance(2));
        fragments.add(GrassListFragment.Companion.newInstance(3));
        fragments.add(GrassListFragment.Companion.newInstance(5));

        getViewBinding().searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                CharSequence text = v.getText();
                // Surrounding whitespace is trimmed before the text is passed on as the keyword.
                String strKeyword = String.valueOf(text != null ? StringsKt.trim(text) : null);
                int position = getViewBinding().viewPager.getCurrentItem();
                // ViewPager2's FragmentStateAdapter tags each attached page fragment "f" plus its
                // item id, and the id equals the position by default, so this lookup finds the
                // live fragment; when none is attached, the prebuilt instance at that position is
                // used.
                Fragment shown = getSupportFragmentManager().findFragmentByTag("f" + historyAdapter.getItemId(position));
                ToolsBaseFragment target = shown instanceof ToolsBaseFragment ? (ToolsBaseFragment) shown : fragments.get(position);
                target.reloadWithKeyword(strKeyword);
                InputMethodUtils.INSTANCE.hideKeyboard(getViewBinding().searchEditText);
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });

        initViewPager();
        initTabs();
    }

    public final void initTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter() {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(DensityUtils.dp(2));
                indicator.setRoundRadius(DensityUtils.dp(1));
                indicator.setMode(1);
                indicator.setColors(DensityUtils.getColor(ColorRes3.indicatorColor));
                return indicator;
            }

            @Override
            public SimplePagerTitleView getTitleView(final Context context, final int index) {
                // 默认参数由 Kotlin 的掩码 184 补全
                SimplePagerTitleView titleView = new SimplePagerTitleView(context == null ? GrassListActivity.this : context, tabTitles.get(index),
                        14.0F, 0, 0, false, true, 0, 184, null);
                titleView.setOnClickListener(v -> {
                    getViewBinding().viewPager.setCurrentItem(index);
                    // Switching tabs clears the search box, so it does not keep showing a keyword
                    // typed on another tab.
                    getViewBinding().searchEditText.setText("");
                });

                return titleView;
            }
        });

        getViewBinding().magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(getViewBinding().magicIndicator, getViewBinding().viewPager);
    }

    public final void initViewPager() {
        historyAdapter = new HistoryFragmentAdapter(this, fragments);
        getViewBinding().viewPager.setAdapter(historyAdapter);
        // With swipes disabled, only tab clicks and onNewIntent change the page.
        getViewBinding().viewPager.setUserInputEnabled(false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "index" extra arrives as a string, and a null intent passes null with a default of
        // -1. Only results of 0 or more move the pager; for example, "1" selects the second tab.
        currentIndex = NumberUtils.toIntOrDefault(intent != null ? intent.getStringExtra("index") : null, -1);
        if (currentIndex >= 0) {
            getViewBinding().viewPager.setCurrentItem(currentIndex);
        }
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        return TitleBarBuilder.Companion.create(this)
                .setTitleRes(AppResourceIds.grass_list)
                .setBackVisible(false)
                .setRightIcon(DividerDrawables.infoIcon)
                .setRightClickListener(v -> {
                    GrassListIntroduceDialog.companion.newInstance(getSupportFragmentManager(), "种草清单说明");
                });
    }

    @Override
    public GoodsActivityGrassListBinding initViewBinding() {
        return GoodsActivityGrassListBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getPageName() {
        return "GrassHistoryPage";
    }

    public final class HistoryFragmentAdapter extends FragmentStateAdapter {

        /**
         * Holds the same list object the activity passed in, cast without copying, so
         * createFragment returns those exact instances.
         */
        public final List<GuangBaseFragment<?>> fragments;

        public HistoryFragmentAdapter(FragmentActivity fragmentActivity, List<? extends GuangBaseFragment<?>> fragments) {
            super(fragmentActivity);
            this.fragments = (List<GuangBaseFragment<?>>) (List) fragments;
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt fragment for the page instead of creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            // The page count follows the list, which matches the three tab titles.
            return fragments.size();
        }

    }

}
