/*
 * Drives the store home page: a banner header, an income card whose two-sided switch picks between
 * the first and second recent-sales entries, and a list of action items. onResume asks the view
 * model to reload, and the store observer set in initData passes each result to renderStore.
 * renderStore ends the pull-to-refresh, restyles the header, stores the sales list, binds the card
 * and fills the adapter. The sales and sevenDayMode fields are shared by renderStore, the switch
 * listener, the summary methods and onClick. Two guide dialogs, each built once and reused,
 * navigate and dismiss through handleAction.
 */
package com.zendador.max.homepage.store;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.ArrayMapKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.common.wxvideowindow.WindowState;
import com.zendador.max.homepage.databinding.HomeCardIncomeBinding;
import com.zendador.max.homepage.databinding.HomeFragmentStoreMainBinding;
import com.zendador.max.homepage.guide.content.OfficialAccountsContent;
import com.zendador.max.homepage.guide.content.WechatChannelUpgradeContent;
import com.zendador.max.homepage.guide.model.DoAction;
import com.zendador.max.homepage.guide.model.GuideModel;
import com.zendador.max.homepage.guide.model.Params;
import com.zendador.max.homepage.store.adapter.StoreMainAdapter;
import com.zendador.max.homepage.store.bean.StoreMainItem;
import com.zendador.max.homepage.store.bean.StoreMainObj;
import com.zendador.max.homepage.store.bean.StoreObj;
import com.zendador.max.homepage.store.bean.StoreSale;
import com.zendador.max.homepage.store.vm.StoreControllerViewModel;
import com.zendador.max.widget.navbar.XSwitchView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CacheManager;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DimenIds3;
import unnamed.DrawableIdSet;
import kotlin.jvm.functions.Function1;
import unnamed.Function2;
import unnamed.GuideDialog2;
import unnamed.AppContextHolder;
import unnamed.ContextUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.LocalCacheManager;
import unnamed.Tracker;
import kotlin.Lazy;
import unnamed.ImageLoader2;
import unnamed.Navigator2;
import unnamed.PermissionCallback;
import unnamed.PermissionUtils2;
import unnamed.Pair2;
import unnamed.ParseUtils;
import unnamed.PriceUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ResIds3;
import unnamed.StateHolder;
import unnamed.StatusBarUtils;
import unnamed.StringResourceIds3;
import unnamed.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewModelHost;


/**
 * Hosts the main store controller experience.
 */
public final class StoreMainFragment extends GuangBaseFragment<HomeFragmentStoreMainBinding>
        implements View.OnClickListener {

    /** The main page view model that drives the store data, the daily entry and the guide dialogs. */
    public final Lazy viewModel;
    /**
     * Assigned only in the constructor, to 1; bindSale passes it to PriceUtils.formatAmount for
     * both card amounts.
     */
    public int priceStyle;

    /** The list adapter that renders store action items. */
    public StoreMainAdapter adapter;

    /** The classic refresh header used for the top pull-to-refresh animation. */
    public ClassicsHeader header;

    /** The WeChat channel upgrade guide dialog. */
    public GuideDialog2 wechatDialog;

    /** The modal for official-account guide scenarios. */
    public GuideDialog2 officialAccountDialog;
    /**
     * Recent sales entries from the last rendered store, null before the first render; entry 0
     * backs the left switch side and entry 1 the right side.
     */
    public List<StoreSale> sales;

    /**
     * False selects sales entry 0 and true selects entry 1; only the switch listener changes it,
     * through access$setSevenDayMode, and a re-render does not reset it.
     */
    public boolean sevenDayMode;

    static {
        new StoreMainFragment.Companion(null);
    }

    /**
     * Initializes the page and its dependencies.
     */
    public StoreMainFragment() {
        // The view model is requested through ViewModelHost with its default arguments and
        // resolved lazily; getStoreViewModel casts the value on each call.
        viewModel = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, StoreControllerViewModel.class, null, null, 6, null);
        priceStyle = 1;
    }

    /**
     * Static bridges used by the callback classes and listeners: adapter taps reach onItemClick,
     * dialog actions reach handleAction with a source code, and the switch writes sevenDayMode.
     */
    public static final void access$onItemClick(StoreMainFragment fragment, int type, Object data) {
        fragment.onItemClick(type, data);
    }

    public static final void access$handleAction(StoreMainFragment fragment, DoAction action, int source) {
        fragment.handleAction(action, source);
    }

    public static final void access$setSevenDayMode(StoreMainFragment fragment, boolean sevenDayMode) {
        fragment.sevenDayMode = sevenDayMode;
    }

    /**
     * Binds page-specific observers after the base wiring has completed.
     */
    @Override
    public void autoInject() {
        super.autoInject();
        // Tied to the view lifecycle owner, so LiveData stops delivering after the view is
        // destroyed: guide data opens the WeChat upgrade dialog, the secondary guide opens the
        // official-account dialog, and the loading flag toggles the daily bar.
        getStoreViewModel().getGuideLiveData().observe(getViewLifecycleOwner(), model -> showWechatUpgradeDialog(this, model));
        getStoreViewModel().getSecondaryGuide().observe(getViewLifecycleOwner(), model -> showGuide(this, model));
        getStoreViewModel().getLoading().observe(getViewLifecycleOwner(), loading -> updateDailyVisibility(this, loading));
    }

    /**
     * Clears the list and starts observing the store data.
     */
    @Override
    public void initData() {
        var adapterState = this.adapter;
        if (adapterState != null) {
            // Starts from an empty list so stale items are not shown before the first store object
            // arrives; skipped when initView has not yet created the adapter.
            adapterState.setList(new ArrayList<>());
        }
        // Each store value, null included, goes to renderStore; a null value only stops the
        // refresh animation.
        getStoreViewModel().getStoreObj().observe(getLLifecycleOwner(), value -> renderStore(this, value));
    }

    /**
     * Registers the action card listeners and theme-aware header state.
     */
    @Override
    public void initView() {
        HomeCardIncomeBinding incomeBinding = getViewBinding().incomeCard;
        // The card views fall into two groups that onClick tells apart: layer, textView and
        // textView5 open the sales target, while layer2, textView6 and textView4 open the income
        // target.
        incomeBinding.layer.setOnClickListener(this);
        incomeBinding.textView6.setOnClickListener(this);
        incomeBinding.textView4.setOnClickListener(this);
        incomeBinding.layer2.setOnClickListener(this);
        incomeBinding.textView.setOnClickListener(this);
        incomeBinding.textView5.setOnClickListener(this);
        getViewBinding().bottomBar.setOnClickListener(this);
        // Builds the refresh header once with the dark-text style before any store data is known;
        // renderStore restyles it later.
        updateHeaderStyle(1);
        getViewBinding().list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adapts the adapter's two-argument callback to onItemClick, unboxing the item type from a
        // Number.
        final class AdapterItemCallback extends Lambda implements Function2 {
            public final void invoke(int type, Object data) {
                StoreMainFragment.access$onItemClick(StoreMainFragment.this, type, data);
            }

            @Override
            public Object invoke(Object type, Object data) {
                invoke(((Number) type).intValue(), data);
                return Unit.INSTANCE;
            }

            public AdapterItemCallback() {
                super(2);
            }
        }
        this.adapter = new StoreMainAdapter(new AdapterItemCallback());
        getViewBinding().list.setAdapter(this.adapter);
        // Only the top pull-to-refresh is used; refreshData reloads the store and renderStore ends
        // the animation.
        getViewBinding().refreshLayout.setEnableLoadMore(false);
        getViewBinding().refreshLayout.setOnRefreshListener(value -> refreshData(this, value));
        ImageLoader2.DefaultImpls.blur(getViewBinding().banner, true, 0, 0.0F, 6, null);
        // Posted so the margin is computed after the banner has been measured; before layout its
        // measured height would still be 0.
        getViewBinding().banner.post(() -> adjustHeaderMargin(this));
    }

    @Override
    public HomeFragmentStoreMainBinding initViewBinding() {
        return HomeFragmentStoreMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the store, the integer result and the flag, then decides whether to
        // load the secondary guide.
        getStoreViewModel().loadStoreObj();
        getStoreViewModel().loadIntegerResult();
        getStoreViewModel().loadFlag();
        checkWechatUpgrade();
    }

    @Override
    public String getPageName() {
        return "ShopPage";
    }

    /** Dispatches taps on the daily entry and on the sales and income cards. */
    @Override
    @AutoTrackInstrumented
    public void onClick(final View target) {
        AutoTrackHelper.trackViewOnClick(target);
        // The daily bar shows the official-account dialog at once when the secondary guide is
        // already loaded, and otherwise asks the view model to load a guide.
        if (Intrinsics.areEqual(target, getViewBinding().bottomBar)) {
            var guide = getStoreViewModel().getSecondaryGuide().getValue();
            // The Daily event is recorded on every bar tap, before that decision.
            Tracker.instance.track("Daily", "ShopPage", null);
            if (guide == null) {
                getStoreViewModel().loadGuide();
            } else {
                showOfficialAccountDialog(guide);
            }
            return;
        }
        boolean saleClicked = Intrinsics.areEqual(target, getViewBinding().incomeCard.layer)
                || Intrinsics.areEqual(target, getViewBinding().incomeCard.textView)
                || Intrinsics.areEqual(target, getViewBinding().incomeCard.textView5);
        if (saleClicked) {
            // Same entry choice as refreshSummary: with two entries and sevenDayMode true this is
            // entry 1; with only one entry it is null, so the tap does nothing.
            StoreSale selection = sales == null ? null
                    : (!sevenDayMode) ? CollectionsKt.firstOrNull(sales) : CollectionsKt.getOrNull(sales, 1);
            if (selection != null) {
                LocalCacheManager tracker = LocalCacheManager.INSTANCE;
                String data = selection.getSaleActionId();
                if (data == null) {
                    // A missing action id is tracked as an empty event name.
                    data = "";
                }

                Tracker.instance.track(data, "ShopPage", null);
                // Navigates to the sale target key, or to an empty key when the entry has none.
                Navigator2.navigateWithDefaults(Navigator2.instance, requireContext(), selection.getSaleTargetKey() != null ? selection.getSaleTargetKey() : "", null, 0, 0, 0, 0, 124, null);
            }
            return;
        }
        boolean incomeClicked = Intrinsics.areEqual(target, getViewBinding().incomeCard.layer2)
                || Intrinsics.areEqual(target, getViewBinding().incomeCard.textView6)
                || Intrinsics.areEqual(target, getViewBinding().incomeCard.textView4);
        if (incomeClicked) {
            // Picks the entry exactly as the sales branch does, but tracks and navigates with the
            // income id and income target key.
            StoreSale event = sales == null ? null
                    : (!sevenDayMode) ? CollectionsKt.firstOrNull(sales) : CollectionsKt.getOrNull(sales, 1);
            if (event != null) {
                LocalCacheManager tracker = LocalCacheManager.INSTANCE;
                String sid = event.getIncomeActionId();
                if (sid == null) {
                    sid = "";
                }

                Tracker.instance.track(sid, "ShopPage", null);
                Navigator2.navigateWithDefaults(Navigator2.instance, requireContext(), event.getIncomeTargetKey() != null ? event.getIncomeTargetKey() : "", null, 0, 0, 0, 0, 124, null);
            }
        }
    }

    /** Navigates to the guide action's target and dismisses the dialog the action came from. */
    public final void handleAction(final DoAction action, final int source) {
        // A null action neither navigates nor dismisses any dialog.
        if (action == null) {
            return;
        }
        ContextWrapper wrapper = ContextUtils.toContextWrapper(getContext());
        // Falls back to the application when toContextWrapper returns null, so navigation still
        // has a context.
        ContextWrapper context = wrapper == null ? AppContextHolder.getApplication() : wrapper;
        Params params = action.getParams();
        // Without params the target key passed on is null.
        Navigator2.navigateWithDefaults(Navigator2.instance, context, params != null ? params.getTargetKey() : null, null, 0, 0, 0, 0, 124, null);
        // Source 1 comes from the WeChat upgrade dialog callback and 2 from the official-account
        // callback; only source 2 is tracked, and any other value just navigates.
        switch (source) {
            case 1:
                Dialog wechat = this.wechatDialog;
                if (wechat != null) {
                    wechat.dismiss();
                }
                break;
            case 2:
                Tracker.instance.track("AccountOfficial", "ShopPage", null);
                Dialog official = this.officialAccountDialog;
                if (official != null) {
                    official.dismiss();
                }
                break;
        }
    }

    public final StoreControllerViewModel getStoreViewModel() {
        return (StoreControllerViewModel) this.viewModel.getValue();
    }

    /**
     * Static because the guide observer calls it with the fragment as an argument; a null model is
     * ignored.
     */
    public static final void showWechatUpgradeDialog(final StoreMainFragment fragment, final GuideModel model) {
        if (model == null) {
            return;
        }
        // The dialog is built from the first model only and then reused, so later models show the
        // same content and action.
        if (fragment.wechatDialog == null) {
            var builder = new GuideDialog2.GuideDialogBuilder(fragment.requireContext());
            fragment.wechatDialog = builder.setModel(model).setContentView(new WechatChannelUpgradeContent(fragment.requireContext(), null, 2, null)).setAction(model.getDoAction(), new StoreMainFragment$DoActionCallback(fragment)).build();
        }
        GuideDialog2 dialog = fragment.wechatDialog;
        if (dialog != null) {
            dialog.show();
        }

        // Stores the shown flag that checkWechatUpgrade reads on each resume.
        CacheManager.instance.getCache().putBoolean("weChatChannelUpgrade", true);
    }

    public final void checkWechatUpgrade() {
        // While the flag is unset, each resume loads the secondary guide; once the WeChat dialog
        // has been shown, the load is skipped.
        if (!CacheManager.instance.getCache().getBoolean("weChatChannelUpgrade", false)) {
            getStoreViewModel().loadSecondaryGuide();
        }

    }

    public final void showOfficialAccountDialog(final GuideModel model) {
        // Built once from the first model and reused, like the WeChat dialog.
        if (this.officialAccountDialog == null) {
            final class OfficialAccountActionCallback extends Lambda implements Function1 {
                public final void invoke(DoAction action) {
                    // Source 2 makes handleAction track the tap and dismiss this dialog.
                    StoreMainFragment.access$handleAction(StoreMainFragment.this, action, 2);
                }

                @Override
                public Object invoke(Object action) {
                    invoke((DoAction) action);
                    return Unit.INSTANCE;
                }

                public OfficialAccountActionCallback() {
                    super(1);
                }
            }
            var builder = new GuideDialog2.GuideDialogBuilder(requireContext());
            this.officialAccountDialog = builder.setModel(model).setContentView(new OfficialAccountsContent(requireContext(), null, 2, null)).setAction(model.getDoAction(), new OfficialAccountActionCallback()).build();
        }
        Dialog dialog = this.officialAccountDialog;
        // The isShowing check stops a second show when both the guide observer and a bottom-bar
        // tap reach here.
        if (dialog != null && !dialog.isShowing()) {
            GuideDialog2 official = this.officialAccountDialog;
            if (official != null) {
                official.show();
            }
        }
    }

    /** Drops the first "ChannelGoods" item of each group while the video window is closed. */
    public final List<StoreMainObj> removeChannelGoodsItems(final List<StoreMainObj> list) {
        // Mutates each group's item list in place and returns the same outer list, so the item
        // lists must support removal.
        Iterator<StoreMainObj> iterator = list.iterator();
        while (iterator.hasNext()) {
            List<StoreMainItem> items = iterator.next().getItems();
            if (items != null) {
                StoreMainItem channelGoods = null;
                for (StoreMainItem item : items) {
                    // Only the first matching item per group is found; further ChannelGoods items
                    // in the same group stay.
                    if (Intrinsics.areEqual(item.getActionId(), "ChannelGoods")) {
                        channelGoods = item;
                        break;
                    }
                }
                // The window state is read per group at render time; while the window is not
                // closed the item is kept.
                if (channelGoods != null && WindowState.CLOSE == StateHolder.windowState.getState()) {
                    items.remove(channelGoods);
                }
            }
        }
        return list;
    }

    public final void updateHeaderStyle(final Integer style) {
        // The header and the refresh layout settings are set up on the first call only; later
        // calls just recolor.
        if (header == null) {
            this.header = new ClassicsHeader(getContext());
            this.header.setEnableLastTime(false);
            this.header.setTextTimeMarginTop(0.0F);
            this.header.setPrimaryColor(DensityUtils.getColor(ResIds3.headerAccent));
            this.header.setFinishDuration(0);
            this.header.setDrawableMarginRight(6.0F);
            SmartRefreshLayout layout = getViewBinding().refreshLayout;
            layout.setRefreshHeader(this.header);
            // Kept inside the first-call branch because applyTopMargin adds to the existing
            // margin, so repeated calls would push the header further down.
            applyTopMargin(this.header);
            getViewBinding().refreshLayout.setHeaderMaxDragRate(4.0F);
            getViewBinding().refreshLayout.setEnableOverScrollDrag(true);
            getViewBinding().refreshLayout.setReboundDuration(300);
            getViewBinding().refreshLayout.setReboundInterpolator(new AccelerateDecelerateInterpolator());
        }
        // Style 1 selects the dark text color and dark progress drawable; 0, null and any other
        // value select the light ones.
        var isDark = style != null && style.intValue() == 1;
        this.header.setAccentColor(DensityUtils.getColor(isDark ? ResIds3.textDark : ResIds3.textLight));
        // The arrow gets the same tint as the accent text; when the drawable lookup returns null,
        // null is passed to the header.
        Drawable arrow = DensityUtils.getDrawable(DrawableIdSet.refreshArrow);
        if (arrow != null) {
            arrow.setTint(DensityUtils.getColor(isDark ? ResIds3.textDark : ResIds3.textLight));
        }
        this.header.setArrowDrawable(arrow);
        this.header.setProgressDrawable(DensityUtils.getDrawable(isDark ? DrawableIdSet.refreshProgressDark : DrawableIdSet.refreshProgressLight));
    }

    public final void updateSummary() {
        HomeCardIncomeBinding binding = getViewBinding().incomeCard;
        // Unlike refreshSummary, this records which side was picked before binding; the switch
        // listener calls it.
        if (!sevenDayMode) {
            Tracker.instance.track("TodayData", "ShopPage", null);
            bindSale(sales != null ? CollectionsKt.firstOrNull(sales) : null);
        } else {
            Tracker.instance.track("SevenDaysData", "ShopPage", null);
            bindSale(sales != null ? CollectionsKt.getOrNull(sales, 1) : null);
        }
    }

    /** Pulls the banner up so that only its lower part stays visible. */
    public static final void adjustHeaderMargin(final StoreMainFragment fragment) {
        // The offset is the gap between the measured banner height and a fixed dimension: a 300px
        // banner and a 120px dimension give topMargin -180, leaving the lower 120px in view.
        int offset = Math.abs(fragment.getViewBinding().banner.getMeasuredHeight() - DensityUtils.getDimension(DimenIds3.resourceId));
        ImageView banner = fragment.getViewBinding().banner;
        ViewGroup.LayoutParams layoutParams = fragment.getViewBinding().banner.getLayoutParams();
        FrameLayout.LayoutParams params = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
        if (params != null) {
            params.topMargin = -offset;
        }

        banner.setLayoutParams(params);
    }

    /**
     * Binds the current entry without tracking; renderStore calls it after replacing sales.
     */
    public final void refreshSummary() {
        HomeCardIncomeBinding binding = getViewBinding().incomeCard;
        StoreSale item = sales == null ? null
                : (!sevenDayMode) ? CollectionsKt.firstOrNull(sales) : CollectionsKt.getOrNull(sales, 1);
        bindSale(item);
    }

    /**
     * Returns true when the action was handled here, which makes onItemClick skip its default
     * navigation; any other action id returns false.
     */
    public final boolean handleSpecialAction(final String actionId, final String targetKey) {
        if (Intrinsics.areEqual(actionId, "ChannelGoods")) {
            // ChannelGoods asks the window state holder for the window and navigates to the
            // captured target key only when the callback receives true.
            final class ChannelGoodsCallback extends Lambda implements Function1 {
                public final String targetKey;

                @Override
                public Object invoke(Object granted) {
                    invoke(((Boolean) granted).booleanValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(boolean granted) {
                    if (granted) {
                        Navigator2.navigateWithDefaults(Navigator2.instance, StoreMainFragment.this.requireContext(), targetKey, null, 0, 0, 0, 0, 124, null);
                    }
                }

                public ChannelGoodsCallback(String targetKey) {
                    super(1);
                    this.targetKey = targetKey;
                }
            }
            StateHolder.windowState.request(requireContext(), true, new ChannelGoodsCallback(targetKey));
            return true;
        } else if (Intrinsics.areEqual(actionId, "PosterTools")) {
            // PosterTools requests storage write permission with a rationale, navigates when it is
            // granted and shows a tip on denial.
            ArrayList permissions = CollectionsKt.arrayListOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            PermissionUtils2.createPermissionRequester(requireContext()).addPermissionList(permissions).setRationale(true).setCallback(new PermissionCallback() {
                @Override
                public void onGranted(List<String> granted) {
                    Navigator2.navigateWithDefaults(Navigator2.instance, StoreMainFragment.this.requireContext(), targetKey, null, 0, 0, 0, 0, 124, null);
                }

                @Override
                public void onDenied(List<String> denied) {
                    // The tip appears only when the denied list is non-empty.
                    if (!denied.isEmpty()) {
                        ToastUtils.showToastRes(StringResourceIds3.permissionDeniedTip);
                    }

                }
            }).request();
            return true;
        } else {
            return false;
        }
    }

    public static final void renderStore(final StoreMainFragment fragment, final StoreObj store) {
        // Ends the pull-to-refresh first, so it also stops when the store value is null.
        fragment.getViewBinding().refreshLayout.finishRefresh();
        if (store == null) {
            return;
        }
        Drawable icon = DensityUtils.getDrawable(DrawableIdSet.storeIcon);
        if (icon != null) {
            // mutate keeps the color filter set below from changing other users of the same
            // drawable resource.
            icon.mutate();
        }

        CharSequence shopBackground = store.getShopBackground();
        // With a background image the banner is blurred and loaded, the text turns light with a
        // shadow and the header uses style 0; otherwise the default placeholder, the primary text
        // color and style 1 are used.
        if (shopBackground != null && shopBackground.length() != 0) {
            ImageLoader2.DefaultImpls.blur(fragment.getViewBinding().banner, true, 0, 0.2F, 2, null);
            ImageLoader2.DefaultImpls.loadResource(fragment.getViewBinding().banner, store.getShopBackground(), 0, 0, null, false, 30, null);
            int color = DensityUtils.getColor(ResIds3.textLight);
            fragment.getViewBinding().subtitle.setTextColor(color);
            fragment.getViewBinding().title.setTextColor(color);
            AppCompatImageView iconView = fragment.getViewBinding().icon;
            if (icon != null) {
                icon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }

            iconView.setImageDrawable(icon);
            fragment.getViewBinding().subtitle.setShadowLayer(1.0F, 1.0F, 1.0F, Color.parseColor("#4c000000"));
            fragment.updateHeaderStyle(0);
        } else {
            ImageLoader2.DefaultImpls.blur(fragment.getViewBinding().banner, false, 0, 0.0F, 6, null);
            fragment.getViewBinding().banner.setPlaceholderResource(DrawableIdSet.bannerDefault);
            int color = DensityUtils.getColor(ResIds3.textPrimary);
            fragment.getViewBinding().subtitle.setTextColor(color);
            fragment.getViewBinding().title.setTextColor(color);
            AppCompatImageView iconView = fragment.getViewBinding().icon;
            if (icon != null) {
                icon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }

            iconView.setImageDrawable(icon);
            fragment.updateHeaderStyle(1);
        }

        // Sales are replaced before refreshSummary reads them with the current sevenDayMode, so
        // after a reload the card keeps showing the previously chosen side.
        fragment.sales = store.getShopRecent();
        fragment.refreshSummary();
        XSwitchView switchView = fragment.getViewBinding().incomeCard.navSwitchView;
        switchView.setCursorView(DensityUtils.getDrawable(DrawableIdSet.switchCursor));
        // Switch labels are the titles of entries 0 and 1, empty when an entry or its title is
        // missing.
        String leftTitle = "";
        if (fragment.sales != null) {
            StoreSale first = CollectionsKt.getOrNull(fragment.sales, 0);
            if (first != null && first.getTitle() != null) {
                leftTitle = first.getTitle();
            }
        }

        String rightTitle = "";
        if (fragment.sales != null) {
            StoreSale second = CollectionsKt.getOrNull(fragment.sales, 1);
            if (second != null && second.getTitle() != null) {
                rightTitle = second.getTitle();
            }
        }

        switchView.setLabels(leftTitle, rightTitle);
        switchView.setTextSize(13.0F, TypedValue.COMPLEX_UNIT_DIP);
        switchView.setTextColors(DensityUtils.getColor(ResIds3.textHighlight), DensityUtils.getColor(ResIds3.textPrimary));
        // A new listener is set on every render; it flips sevenDayMode and rebinds through
        // updateSummary.
        switchView.setOnCheckListener(new XSwitchView.OnCheckListener() {
            @Override
            public void onSelected(XSwitchView.SelectSide state, View view) {
                switch (state) {
                    case SELECT_LEFT:
                        StoreMainFragment.access$setSevenDayMode(fragment, false);
                        fragment.updateSummary();
                        break;
                    case SELECT_RIGHT:
                        StoreMainFragment.access$setSevenDayMode(fragment, true);
                        fragment.updateSummary();
                        break;
                    default:
                        break;
                }
            }
        });
        StoreMainAdapter storeAdapter = fragment.adapter;
        if (storeAdapter != null) {
            List<StoreMainObj> controllers = store.getShopItemController();
            // A null controller list becomes an empty one, and ChannelGoods items are filtered on
            // every render while the window is closed.
            storeAdapter.setList(fragment.removeChannelGoodsItems(controllers == null ? new ArrayList<>() : controllers));
        }

    }

    public final void bindSale(final StoreSale sale) {
        HomeCardIncomeBinding binding = this.getViewBinding().incomeCard;
        // A null sale clears both unit labels and shows 0 for both amounts.
        binding.textView6.setText(sale != null ? sale.getShopIncomeUnit() : null);
        binding.textView.setText(sale != null ? sale.getShopSaleUnit() : null);
        TextView commissionView = binding.textView4;
        long commission = 0L;
        if (sale != null) {
            String commissionIncome = sale.getCommissionIncome();
            if (commissionIncome != null) {
                BigDecimal amount = ParseUtils.parseBigDecimal(commissionIncome);
                if (amount != null) {
                    // Amounts are converted to hundredths for formatAmount: "12.34" becomes 1234,
                    // and longValue drops extra digits, so "1.239" becomes 123; a null parse
                    // result leaves 0.
                    commission = amount.multiply(BigDecimal.valueOf(100)).longValue();
                }
            }
        }

        commissionView.setText(PriceUtils.formatAmount(commission, DensityUtils.spToPx(22), DensityUtils.spToPx(12), Color.parseColor("#323233"), true, 2, this.priceStyle, false, true));
        TextView totalView = binding.textView5;
        long total = 0L;
        if (sale != null) {
            String totalSale = sale.getTotalSale();
            if (totalSale != null) {
                BigDecimal amount = ParseUtils.parseBigDecimal(totalSale);
                if (amount != null) {
                    total = amount.multiply(BigDecimal.valueOf(100)).longValue();
                }
            }
        }

        // Formatted with the same sizes, color and priceStyle as the commission amount.
        totalView.setText(PriceUtils.formatAmount(total, DensityUtils.spToPx(22), DensityUtils.spToPx(12), Color.parseColor("#323233"), true, 2, this.priceStyle, false, true));
    }

    public final void onItemClick(final int type, final Object data) {
        // Only type 0 taps on a StoreMainItem are handled; other types and data are ignored.
        if (type == 0 && data instanceof StoreMainItem) {
            LocalCacheManager tracker = LocalCacheManager.INSTANCE;
            StoreMainItem item = (StoreMainItem) data;
            String actionType = item.getActionId();
            // Tracks two events per tap: a shop_action event with the action id as actionType,
            // then an event named by the id itself.
            Tracker.instance.track("shop_action", "ShopPage", ArrayMapKt.arrayMapOf(new kotlin.Pair<String, Object>("actionType", actionType == null ? "" : actionType)));
            String id = item.getActionId();
            if (id == null) {
                id = "";
            }

            Tracker.instance.track(id, "ShopPage", null);
            CharSequence permissionDesc = item.getPermissionDesc();
            // A non-empty permission description blocks the action: it is shown as a toast, and no
            // badge update or navigation follows.
            if (permissionDesc != null && permissionDesc.length() != 0) {
                ToastUtils.showToast(item.getPermissionDesc());
                return;
            }

            String key = item.getActionId();
            if (key != null) {
                CharSequence newFeatIcon = item.getNewFeatIcon();
                // The badge flag is keyed by the action id and only written for items that carry a
                // new-feature icon.
                if (newFeatIcon != null && newFeatIcon.length() != 0) {
                    CacheManager cacheManager = CacheManager.instance;
                    // Marks the new-feature badge of this action as seen.
                    if (!cacheManager.getCache().getBoolean(key, false)) {
                        cacheManager.getCache().putBoolean(key, true);
                    }
                }
            }

            String currentActionId = item.getActionId();
            String actionId = currentActionId != null ? currentActionId : "";
            String target = item.getTargetKey();
            // Special actions are tried first; everything else navigates straight to the item's
            // target key.
            boolean handled = this.handleSpecialAction(actionId, target != null ? target : "");
            if (!handled) {
                Navigator2.navigateWithDefaults(Navigator2.instance, requireContext(), item.getTargetKey() != null ? item.getTargetKey() : "", null, 0, 0, 0, 0, 124, null);
            }
        }

    }

    /**
     * Driven by the loading observer. ShowDaily is recorded each time
     * the bar becomes visible.
     */
    public static final void updateDailyVisibility(final StoreMainFragment fragment, final Boolean visible) {
        // The bar is visible only while the loading value is true.
        fragment.getViewBinding().bottomBar.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
        if (visible) {
            Tracker.instance.track("ShowDaily", "ShopPage", null);
        }

    }

    public static final void refreshData(final StoreMainFragment fragment, final RefreshLayout event) {
        // The refresh event is ignored; renderStore finishes the refresh when the reloaded store
        // arrives.
        fragment.getStoreViewModel().loadStoreObj();
    }

    public static final void showGuide(final StoreMainFragment fragment, final GuideModel model) {
        // A null guide shows nothing.
        if (model != null) {
            fragment.showOfficialAccountDialog(model);
        }

    }

    /** Pushes the view below the status bar. */
    public final void applyTopMargin(final View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (params != null) {
            // Adds the status bar height to the current margin, so each call moves the view
            // further down.
            params.topMargin = params.topMargin + StatusBarUtils.getStatusBarHeight(this.getContext());
        }

        view.setLayoutParams(layoutParams);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
