/*
 * Shows promotion link history in two tabs. Each tab is a PromoteHistoryFragment created with
 * position 0 or 1 and held in fragments, which both the ViewPager2 adapter and the tab navigator
 * read. initView must fill fragments first, because every reader throws if it is null. After that
 * initView wires the back, help and search listeners, shows the hint panel on first launch and
 * then calls setupViewPager before setupNavigator. An IME search sends the trimmed text to the
 * fragment of the current page. The hint panel overlays the page and recolors the status bar, and
 * back closes it before leaving.
 */
package com.zendador.max.goods.promote.ui.history;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.goods.databinding.GoodsActivityPromoteHistoryBinding;
import com.zendador.max.goods.databinding.GoodsPromoteHintContainerBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheManager;
import kotlin.collections.CollectionsKt;
import unnamed.ContextUtils;
import unnamed.DividerDrawables;
import unnamed.ParseUtils;
import unnamed.IPagerIndicator;
import unnamed.IPagerTitleView;
import kotlin.text.StringsKt;
import unnamed.StatusBarUtils;
import unnamed.ViewTouchKt;
import unnamed.DensityUtils;
import unnamed.AppResourceIds;
import unnamed.ViewPagerHelper;
import unnamed.ColorRes3;
import unnamed.CommonNavigator;
import unnamed.SimplePagerTitleView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NavigatorAdapter;
import unnamed.LinePagerIndicator;

public final class PromoteHistoryActivity extends GuangBaseActivity<GoodsActivityPromoteHistoryBinding> {

    /**
     * Created in setupViewPager. onSearchAction uses its item ids to find the live fragment.
     */
    public HistoryFragmentAdapter historyAdapter;
    /**
     * Filled in initView with the tab-0 and tab-1 fragments. Each read throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public ArrayList<ToolsBaseFragment> fragments;
    /**
     * Order must match fragments: index 0 is the single-link tab and index 1 is the multi-link
     * tab. getTitleView indexes into this list directly.
     */
    public final ArrayList<String> titles = CollectionsKt.arrayListOf(new String[]{DensityUtils.getString(AppResourceIds.promoteHistorySingleTab), DensityUtils.getString(AppResourceIds.promoteHistoryMultiTab)});

    /**
     * Returns the prebuilt instances from the list instead of creating new fragments, so the page
     * count always equals the list size.
     */
    public final class HistoryFragmentAdapter extends FragmentStateAdapter {

        public final List<GuangBaseFragment<?>> fragments;

        public HistoryFragmentAdapter(FragmentActivity fragmentActivity, List<? extends GuangBaseFragment<?>> list) {
            super(fragmentActivity);
            this.fragments = (List<GuangBaseFragment<?>>) (List) list;
        }

        @Override
        public int getItemCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment createFragment(int position) {
            // The position must lie in 0..size-1. The same instance comes back on every call for
            // that position.
            return this.fragments.get(position);
        }
    }

    public static final void onBackClicked(PromoteHistoryActivity activity, View view) {
        activity.finish();
    }

    public static final void onHelpClicked(PromoteHistoryActivity activity, View view) {
        activity.showHintPanel(true);
    }

    /**
     * Returns false in every case, so the editor action is not reported as consumed.
     */
    public static final boolean onSearchAction(PromoteHistoryActivity activity, TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 == EditorInfo.IME_ACTION_SEARCH
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CharSequence text = textView.getText();
            String keyword = String.valueOf(text != null ? StringsKt.trim(text) : null);
            ArrayList<ToolsBaseFragment> list = activity.fragments;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragments");
                list = null;
            }
            int position = activity.getViewBinding().viewPager.getCurrentItem();
            // FragmentStateAdapter tags the pages it adds as "f" plus the item id, and the default
            // id is the position. On page 1 this looks up "f1". If no fragment has that tag, the
            // instance from the list is used.
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("f" + activity.historyAdapter.getItemId(position));
            ToolsBaseFragment target = shown instanceof ToolsBaseFragment ? (ToolsBaseFragment) shown : list.get(position);
            target.reloadWithKeyword(keyword);
            // The keyboard is hidden only after the reload request has been sent.
            ViewTouchKt.hideKeyboard(activity.getViewBinding().editText);
        }
        return false;
    }

    public static final void onHintCloseClicked(PromoteHistoryActivity activity, View view) {
        activity.showHintPanel(false);
    }

    public static final void onHintImageClicked(PromoteHistoryActivity activity, View view) {
        activity.showHintPanel(false);
    }

    public final void setupNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            public static final void onTitleClicked(PromoteHistoryActivity activity, int index, View view) {
                activity.getViewBinding().viewPager.setCurrentItem(index);
                // Changing tabs clears the search box but does not reload the newly shown
                // fragment.
                activity.getViewBinding().editText.setText("");
            }

            @Override
            public int getCount() {
                ArrayList<ToolsBaseFragment> list = PromoteHistoryActivity.this.fragments;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragments");
                    list = null;
                }
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The title text comes from titles at the same index. The two colors are the
                // unselected and selected tab colors.
                SimplePagerTitleView titleView = new SimplePagerTitleView(context != null ? context : PromoteHistoryActivity.this, (CharSequence) PromoteHistoryActivity.this.titles.get(index), 17.0f, DensityUtils.getColor(ColorRes3.tabTextNormal), DensityUtils.getColor(ColorRes3.tabTextSelected), true, false, 0, 192, null);
                PromoteHistoryActivity activity = PromoteHistoryActivity.this;
                // The index is captured per title, so each tab selects its own pager page.
                titleView.setOnClickListener(view -> onTitleClicked(activity, index, view));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(DensityUtils.dp2px(2));
                linePagerIndicator.setRoundRadius(DensityUtils.dp2px(2));
                linePagerIndicator.setColors(DensityUtils.getColor(ColorRes3.indicatorColor));
                linePagerIndicator.setMode(1);
                return linePagerIndicator;
            }
        });
        getViewBinding().magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so dividers appear only between titles and not at
        // the ends.
        titleContainer.setShowDividers(2);
        titleContainer.setDividerDrawable(DensityUtils.getDrawable(DividerDrawables.tabDivider));
        // Keeps the indicator and the pager's current page in step with each other.
        ViewPagerHelper.bind(getViewBinding().magicIndicator, getViewBinding().viewPager);
    }

    public final void setupViewPager() {
        ArrayList<ToolsBaseFragment> arrayList = this.fragments;
        HistoryFragmentAdapter historyFragmentAdapter = null;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragments");
            arrayList = null;
        }
        // Reads fragments, so initView has to fill it before this runs.
        this.historyAdapter = new HistoryFragmentAdapter(this, arrayList);
        ViewPager2 viewPager2 = getViewBinding().viewPager;
        HistoryFragmentAdapter historyFragmentAdapter2 = this.historyAdapter;
        if (historyFragmentAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
        } else {
            historyFragmentAdapter = historyFragmentAdapter2;
        }
        viewPager2.setAdapter(historyFragmentAdapter);
        // Swiping is off, so pages change only through tab taps or setCurrentItem.
        getViewBinding().viewPager.setUserInputEnabled(false);
    }

    /**
     * true shows the content layout and tints the status bar with the mask color. false hides it
     * with GONE and restores the default status bar color. The activity is found from the root
     * view's context.
     */
    public final void showHintPanel(boolean visible) {
        GoodsPromoteHintContainerBinding goodsPromoteHintContainerBinding = getViewBinding().hintContainer;
        if (visible) {
            StatusBarUtils.setStatusBarColor(ContextUtils.findActivity(getViewBinding().getRoot().getContext()), DensityUtils.getColor(ColorRes3.hintMaskColor));
            goodsPromoteHintContainerBinding.contentLayout.setVisibility(View.VISIBLE);
            return;
        }
        StatusBarUtils.setStatusBarColor(ContextUtils.findActivity(getViewBinding().getRoot().getContext()), DensityUtils.getColor(ColorRes3.statusBarDefault));
        goodsPromoteHintContainerBinding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The touch-outside helper is skipped for a null event, but the event is still passed to
        // super.
        if (motionEvent != null) {
            ViewTouchKt.isTouchOutside(motionEvent, getCurrentFocus(), false, false, null, 14, null);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The "index" extra arrives as a string. A missing value falls back to -1 and leaves
            // the page unchanged. For example, "1" opens the multi-link tab.
            int index = ParseUtils.parseInt(intent.getStringExtra("index"), -1);
            if (index >= 0) {
                getViewBinding().viewPager.setCurrentItem(index);
            }
        }
    }

    @Override
    public void initView() {
        // Tab 0 is built first and tab 1 second, which fixes the order that titles relies on.
        ArrayList<ToolsBaseFragment> arrayList = this.fragments = new ArrayList<>();
        PromoteHistoryFragment.Companion companion = PromoteHistoryFragment.companion;
        arrayList.add(companion.newInstance(0));
        ArrayList<ToolsBaseFragment> arrayList2 = this.fragments;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragments");
            arrayList2 = null;
        }
        arrayList2.add(companion.newInstance(1));
        PromoteHistoryActivity activity = this;
        getViewBinding().imageView.setOnClickListener(view -> onBackClicked(activity, view));
        getViewBinding().secondImageView.setOnClickListener(view -> onHelpClicked(activity, view));
        getViewBinding().editText.setOnEditorActionListener((textView, i, keyEvent) -> onSearchAction(activity, textView, i, keyEvent));
        // The hint panel is shown automatically only the first time
        if (!CacheManager.INSTANCE.getCache().getBoolean("PromoteLinkGoodsManagerActivityCache", false)) {
            CacheManager.INSTANCE.getCache().putBoolean("PromoteLinkGoodsManagerActivityCache", true);
            showHintPanel(true);
        }
        GoodsPromoteHintContainerBinding goodsPromoteHintContainerBinding = getViewBinding().hintContainer;
        // Tapping either the hint image or its close button hides the panel, the same as back does
        // while it is visible.
        goodsPromoteHintContainerBinding.hintImage.setResourceImage(DividerDrawables.promoteHintImage);
        goodsPromoteHintContainerBinding.hintImage.setOnClickListener(view -> onHintImageClicked(activity, view));
        goodsPromoteHintContainerBinding.closeImage.setOnClickListener(view -> onHintCloseClicked(activity, view));
        // setupViewPager runs first, so the pager already has its adapter when the navigator binds
        // the indicator to it.
        setupViewPager();
        setupNavigator();
    }

    @Override
    public void onBackPressed() {
        boolean hintVisible = false;
        // While the hint panel is visible, back only hides it. Otherwise back goes through the
        // normal handling.
        if (getViewBinding().hintContainer.contentLayout.getVisibility() == View.VISIBLE) {
            hintVisible = true;
        }
        if (hintVisible) {
            showHintPanel(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public GoodsActivityPromoteHistoryBinding initViewBinding() {
        return GoodsActivityPromoteHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getPageName() {
        // The fragment's click tracking reports under this same page name.
        return "ShareLinkPage";
    }
}
