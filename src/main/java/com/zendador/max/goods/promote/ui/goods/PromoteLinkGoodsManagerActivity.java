/*
 * An activity where the user picks goods for a promote link, with one tab for commerce goods and
 * one for own goods, each backed by a list fragment. The viewType intent extra is passed to both
 * fragments and, when it is 1, shows the action that sends the selection to the promote preview.
 * That action reads the shared SelectedGoodsHolder, turns each item into a GoodsParam, serializes
 * the list to JSON and navigates to the preview route. A hint overlay opens automatically on the
 * first launch, tracked by a cached flag, and again from the title bar's right icon;
 * setHintVisible also switches the status bar colour. The shared selection is cleared when the
 * activity is destroyed.
 */
package com.zendador.max.goods.promote.ui.goods;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.goods.databinding.GoodsActivityPromoteLinkGoodsManagerBinding;
import com.zendador.max.goods.databinding.GoodsPromoteHintContainerBinding;
import com.zendador.max.goods.manager.data.GoodsChannelType;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.data.GoodsListSearchParam;
import com.zendador.max.goods.manager.data.GoodsStatus;
import com.zendador.max.goods.manager.ui.adapter.GoodsFragmentAdapter;
import com.zendador.max.goods.manager.ui.fragment.GoodsListBaseFragment;
import com.zendador.max.goods.promote.data.GoodsParam;
import com.zendador.max.goods.promote.data.GoodsParamList;
import com.zendador.max.widget.navbar.GuangTitleBarLayout;
import com.zendador.max.widget.navbar.tab.StackCardPagerTransFormer;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.AppResourceIds;
import unnamed.CacheManager;
import unnamed.ColorRes3;
import kotlin.collections.CollectionsKt;
import unnamed.CommonNavigator;
import unnamed.ContextUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DividerDrawables;
import unnamed.IPagerIndicator;
import unnamed.IPagerTitleView;
import unnamed.JsonTool;
import unnamed.LinePagerIndicator;
import unnamed.Navigator2;
import unnamed.NavigatorAdapter;
import unnamed.ParseUtils;
import unnamed.SelectedGoodsHolder;
import unnamed.StatusBarUtils;
import unnamed.SimplePagerTitleView;
import unnamed.ToastUtils;
import unnamed.ViewPagerHelper;
import unnamed.ViewTouchKt;

public final class PromoteLinkGoodsManagerActivity extends GuangBaseActivity<GoodsActivityPromoteLinkGoodsManagerBinding> {
    /**
     * Cache flag that becomes true once the hint overlay has been auto-shown.
     */
    public static final String CACHE_HINT_KEY = "PromoteLinkGoodsManagerActivityCache";

    public static final Companion Companion = new Companion(null);

    /**
     * The order must match the fragment order in initView, commerce first and then own, because
     * getTitleView looks up titles by the fragment index.
     */
    public final ArrayList<String> tabTitles = CollectionsKt.arrayListOf(new String[]{
            GoodsChannelType.COMMERCE.getDesc(),
            GoodsChannelType.OWN.getDesc()
    });

    /**
     * Parsed in initView from a string extra, with 0 passed to parseInt as the fallback.
     */
    public int viewType;


    public GoodsFragmentAdapter goodsFragmentAdapter;

    /**
     * Null until initView fills it; setupPager and setupTabs both read it, so they must run after
     * it is filled.
     */
    public ArrayList<GoodsListBaseFragment<?>> fragments;

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        if (ev != null) {
            // The result of the touch check is ignored, and every event still goes on to the
            // normal dispatch.
            ViewTouchKt.isTouchOutside(ev, getCurrentFocus(), false, false, null, 14, null);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void initData() {
        new GoodsListSearchParam();
    }

    @Override
    public void initView() {
        viewType = ParseUtils.parseInt(getIntent().getStringExtra("viewType"), 0);
        // Only viewType 1 shows the bottom content and the preview action.
        getViewBinding().contentView.setVisibility(viewType == 1 ? View.VISIBLE : View.GONE);
        getViewBinding().hintText.setVisibility(viewType == 1 ? View.VISIBLE : View.GONE);
        getViewBinding().hintText.setOnClickListener(v -> {
            String goodsParams = null;
            Collection<GoodsInfoItem> selectedGoods = SelectedGoodsHolder.getSelectedGoods();
            // With nothing selected, the user gets a toast and no navigation happens.
            if (selectedGoods == null || selectedGoods.isEmpty()) {
                ToastUtils.show(AppResourceIds.toast_select_goods);
                return;
            }
            ArrayList<GoodsParam> goodsParamList = new ArrayList<>();
            for(GoodsInfoItem item : SelectedGoodsHolder.getSelectedGoods()){
                // Each field is null when the item has no item info; the source shop and supplier
                // ids are also null when they are missing.
                String itemId = item.getItemInfo()!=null?String.valueOf(item.getItemInfo().getItemId()):null;
                String kdtId = item.getItemInfo()!=null&&item.getItemInfo().getSourceKdtId()!=null?item.getItemInfo().getSourceKdtId().toString():null;
                String alias = item.getItemInfo()!=null?item.getItemInfo().getAlias():null;
                String supplierId = item.getItemInfo()!=null&&item.getItemInfo().getSupplierId()!=null?item.getItemInfo().getSupplierId().toString():null;
                goodsParamList.add(new GoodsParam(itemId,kdtId,alias,supplierId));
            }
            GoodsParamList goodsParams1 = new GoodsParamList(null,null,null,null,1,0,goodsParamList,0,null,null);
            JsonTool instance = JsonTool.INSTANCE;
             goodsParams =   instance.toJson(goodsParams1);
            // The serialized JSON is appended directly as the goodsParamList query value of the
            // preview route.
            Navigator2.navigate(Navigator2.INSTANCE,this,"/share/promotePreview?goodsParamList="+goodsParams,null,0,0,0,0,124,null);
        });
        fragments = new ArrayList<>();
        // Both tabs list goods in SELL status with the same viewType.
        fragments.add(PromoteLinkCommerceListFragment.Companion.newInstance(GoodsStatus.SELL,viewType,true,-1));
        fragments.add(PromoteLinkGoodsOwnListFragment.Companion.newInstance(GoodsStatus.SELL,viewType,true));
        // Must come after the fragments are added, because the pager adapter and the tab count are
        // built from this list.
        setupPager();
        setupTabs();
        GuangTitleBarLayout titleBarLayout = getViewBinding().titleBar;
        titleBarLayout.setTitle(AppResourceIds.title_promote_link_goods);
        titleBarLayout.showDivider(false);
        titleBarLayout.setIvRight(DividerDrawables.ic_title_right);
        titleBarLayout.setIvRightClickListener(v -> setHintVisible(true));
        titleBarLayout.setIvLeftClickListener(v -> finish());
        // The flag is written before the overlay is shown, so the automatic display happens only
        // once while the cache keeps the flag.
        if (!CacheManager.INSTANCE.getCache().getBoolean(CACHE_HINT_KEY, false)) {
            CacheManager.INSTANCE.getCache().putBoolean(CACHE_HINT_KEY, true);
            setHintVisible(true);
        }
        GoodsPromoteHintContainerBinding containerBinding = getViewBinding().hintContainer;
        containerBinding.hintImage.setResourceImage(DividerDrawables.img_promote_hint);
        containerBinding.hintImage.setOnClickListener(v -> setHintVisible(false));
        containerBinding.closeImage.setOnClickListener(v -> setHintVisible(false));
    }


    @Override
    public void onBackPressed() {
        // Back closes an open hint overlay first; only a second back leaves the screen.
        if (getViewBinding().hintContainer.contentLayout.getVisibility() == View.VISIBLE) {
            setHintVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the selection shared with both adapters so the next launch starts with no
        // numbering.
        SelectedGoodsHolder.getSelectedGoods().clear();
    }

    public final void setupTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter() {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Falls back to the activity when no context is passed in.
                SimplePagerTitleView titleView = new SimplePagerTitleView(context != null ? context : PromoteLinkGoodsManagerActivity.this, tabTitles.get(index), 14f, 0, 0, false, true, 0, 184, null);
                // A tab tap moves the pager; ViewPagerHelper keeps the indicator in step with
                // swipes.
                titleView.setOnClickListener(v -> getViewBinding().pager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(DensityUtils.dp2px(2));
                linePagerIndicator.setRoundRadius(DensityUtils.dp2px(1));
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(DensityUtils.getColor(ColorRes3.tab_indicator));
                return linePagerIndicator;
            }
        });
        getViewBinding().indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(getViewBinding().indicator, getViewBinding().pager);
    }


    @Override
    public GoodsActivityPromoteLinkGoodsManagerBinding initViewBinding() {
        return GoodsActivityPromoteLinkGoodsManagerBinding.inflate(getLayoutInflater());
    }

    public final void setupPager() {
        // The pager adapter is backed by the same fragment list the tabs count.
        goodsFragmentAdapter = new GoodsFragmentAdapter(this, fragments);
        getViewBinding().pager.setAdapter(goodsFragmentAdapter);
        getViewBinding().pager.setPageTransformer(new StackCardPagerTransFormer());
    }

    public final void setHintVisible(boolean visible) {
        GoodsPromoteHintContainerBinding containerBinding = getViewBinding().hintContainer;
        if (visible) {
            // The status bar colour changes together with the overlay so that it matches the hint
            // backdrop, and it is restored when the overlay hides.
            StatusBarUtils.setStatusBarColor(ContextUtils.getActivity(getViewBinding().getRoot().getContext()), DensityUtils.getColor(ColorRes3.hint_status_bar));
            containerBinding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            StatusBarUtils.setStatusBarColor(ContextUtils.getActivity(getViewBinding().getRoot().getContext()), DensityUtils.getColor(ColorRes3.status_bar));
            containerBinding.contentLayout.setVisibility(View.GONE);
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
