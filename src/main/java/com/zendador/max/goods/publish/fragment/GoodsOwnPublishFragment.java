/*
 * Screen for creating a new "own" goods listing or editing an existing one, chosen by whether the
 * "alias" argument is non-empty. initData reads that argument and asks the view model to load the
 * item (edit mode), the defaults and the carriage templates. autoInject registers observers that
 * spread the loaded data across the title, category, detail, spec, carriage, cert and bottom child
 * views. When the bottom view's publish action fires, the form is validated, a PublishBean is
 * assembled from the child views' current data and sent as a publish or an edit. A successful
 * result posts a stock-status event, finishes the activity and shows a toast. The back key asks
 * for confirmation only when some field holds data, and event-bus subscriptions forward title
 * checks and image uploads to the view model.
 */
package com.zendador.max.goods.publish.fragment;

import unnamed.AppEventBus;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.goods.databinding.GoodsFragmentOwnPublishBinding;
import com.zendador.max.goods.publish.data.CategoryInfo;
import com.zendador.max.goods.publish.data.ExtensionInfo;
import com.zendador.max.goods.publish.data.FreightInfo;
import com.zendador.max.goods.publish.data.GoodsCarriageBeanItem;
import com.zendador.max.goods.publish.data.GoodsSaleStatus;
import com.zendador.max.goods.publish.data.GoodsType;
import com.zendador.max.goods.publish.data.GuangShopCategoryBeanItem;
import com.zendador.max.goods.publish.data.GuangShopConfig;
import com.zendador.max.goods.publish.data.GuangShopPublishData;
import com.zendador.max.goods.publish.data.ItemInfo;
import com.zendador.max.goods.publish.data.PictureInfoParam;
import com.zendador.max.goods.publish.data.PublishBean;
import com.zendador.max.goods.publish.data.PublishResultBean;
import com.zendador.max.goods.publish.data.SkuInfo;
import com.zendador.max.goods.publish.data.SkuInfoParam;
import com.zendador.max.goods.publish.data.StockInfo;
import com.zendador.max.goods.publish.view.GuangShopPublishBottomView;
import com.zendador.max.goods.publish.view.GuangShopPublishCategoryView;
import com.zendador.max.goods.publish.view.GuangShopPublishCertView;
import com.zendador.max.goods.publish.view.GuangShopPublishDetailView;
import com.zendador.max.goods.publish.view.GuangShopPublishGoodsTitleView;
import com.zendador.max.goods.publish.view.GuangShopPublishSpecView;
import com.zendador.max.goods.publish.vm.GuangShopVM;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Lambda;
import unnamed.AppResourceIds;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DialogHelper;
import unnamed.GoodsStockStatus;
import unnamed.GoodsStatusEvent;
import unnamed.GoodsPublishDialogs;
import unnamed.GoodsPublishLimits;
import unnamed.DensityUtils;
import unnamed.GuangShopImageEvent;
import unnamed.ViewTouchKt;
import unnamed.BindEventBus;
import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import unnamed.ResourceUtils;
import unnamed.TitleCheckEvent;
import unnamed.ToastUtils;
import kotlin.Unit;
import unnamed.ViewIds;
import unnamed.ViewModelHost;

@BindEventBus
public final class GoodsOwnPublishFragment extends GuangBaseFragment<GoodsFragmentOwnPublishBinding> {
    /**
     * Singleton holder for newInstance; created through the marker constructor, which only
     * delegates to the plain one.
     */
    public static final GoodsOwnPublishFragment.Companion Companion = new GoodsOwnPublishFragment.Companion(null);
    /**
     * Null or empty means create mode, anything else means edit mode; it is set in initData from
     * the "alias" argument and is also passed to the cert view.
     */
    public String alias;
    /**
     * Lazy handle, so the view model is created on the first getMViewModel call rather than at
     * construction.
     */
    public final Lazy mViewModel$delegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, GuangShopVM.class, null, null, 6, null);

    /**
     * These static bridges let the local callback classes built in initView reach the fragment's
     * members.
     */
    public static final boolean access$isFormValid(GoodsOwnPublishFragment fragment) {
        return fragment.isFormValid();
    }

    public static final boolean access$isEditMode(GoodsOwnPublishFragment fragment) {
        return fragment.isEditMode();
    }

    public static final GuangShopVM access$getMViewModel(GoodsOwnPublishFragment fragment) {
        return fragment.getMViewModel();
    }

    public static final void access$publish(GoodsOwnPublishFragment fragment, GoodsSaleStatus status) {
        fragment.publish(status);
    }

    /**
     * Positive action of the exit dialog shown by onBackPressed: it closes the dialog, then
     * finishes the host activity if the fragment is still attached.
     */
    public static final void onExitConfirmed(GoodsOwnPublishFragment fragment, DialogInterface di, int i) {
        di.dismiss();
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Ignored in edit mode so that the loaded item's freight, applied in onPublishDataChanged, is
     * not overwritten. In create mode the first template becomes the default; a null or empty list
     * changes nothing.
     */
    public static final void onCarriageListChanged(GoodsOwnPublishFragment fragment, List list) {
        if (fragment.isEditMode()) {
            return;
        }
        if (list != null) {
            GoodsCarriageBeanItem item = (GoodsCarriageBeanItem) CollectionsKt.firstOrNull(list);
            if (item != null) {
                fragment.getViewBinding().carriageView.applyFreightInfo(item.toFreightInfo());
            }
        }
    }

    /**
     * The cert view receives the flag, the alias and the id of the last entry in the selected
     * category chain, or null when no category is selected.
     */
    public static final void onNeedCertChanged(GoodsOwnPublishFragment fragment, Boolean b) {
        GuangShopPublishCertView view = fragment.getViewBinding().certView;
        GuangShopCategoryBeanItem item;
        GuangShopPublishCertView.CertParam certData;
        certData = new GuangShopPublishCertView.CertParam(b, fragment.alias,
                (item = CollectionsKt.lastOrNull(fragment.getViewBinding().categoryView.getData().getCategories()))
                != null ? item.getId() : null, null, 8, null);
        view.bindData(certData);
    }

    /**
     * sendSelfSale runs before finish so the posted status reflects the spec and bottom views as
     * the user left them; the success toast is shown afterwards.
     */
    public static final void onPublishResult(GoodsOwnPublishFragment fragment, PublishResultBean bean) {
        fragment.sendSelfSale();
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        ToastUtils.show(DensityUtils.getString(AppResourceIds.publishSuccessText));
    }

    /**
     * A null payload is skipped entirely; each missing piece falls back to a neutral value so that
     * every view still gets data.
     */
    public static final void onPublishDataChanged(GoodsOwnPublishFragment fragment, GuangShopPublishData data) {
        if (data == null) {
            return;
        }
        GoodsFragmentOwnPublishBinding binding = fragment.getViewBinding();
        GuangShopPublishGoodsTitleView view = binding.goodsTitleView;
        ItemInfo itemInfo = data.getItemInfo();
        List<PictureInfoParam> pictureInfoParams;
        // No item info or no picture list both give an empty list, and a missing title gives "".
        if (itemInfo == null || (pictureInfoParams = itemInfo.getPictureInfoParams()) == null) {
            pictureInfoParams = CollectionsKt.emptyList();
        }
        ItemInfo itemInfo1 = data.getItemInfo();
        String title;
        if (itemInfo1 == null || (title = itemInfo1.getTitle()) == null) {
            title = "";
        }
        view.setData(new GuangShopPublishGoodsTitleView.TitleParam(pictureInfoParams, title));
        GuangShopPublishCategoryView view1 = binding.categoryView;
        CategoryInfo categoryInfo = data.getCategoryInfo();
        List<GuangShopCategoryBeanItem> list;
        // No category info gives an empty chain, which hasEdited and publish both treat as no
        // category selected.
        if (categoryInfo == null || (list = categoryInfo.toGuangShopCategoryBeanItem()) == null) {
            list = CollectionsKt.emptyList();
        }
        view1.updateState(new GuangShopPublishCategoryView.CategoryState(list));
        GuangShopPublishDetailView view2 = binding.detailView;
        ItemInfo itemInfo2 = data.getItemInfo();
        Integer integer = null;
        String s = itemInfo2 != null ? itemInfo2.getContent() : null;
        ItemInfo itemInfo3 = data.getItemInfo();
        List list1 = itemInfo3 != null ? itemInfo3.getDetailPictureInfoParams() : null;
        view2.bindEntry(new GuangShopPublishDetailView.Entry(s, list1));
        GuangShopPublishSpecView view3 = binding.specView;
        ItemInfo itemInfo4 = data.getItemInfo();
        Long price;
        long longValue;
        // A missing price or total stock becomes 0, the same values hasEdited treats as untouched.
        if (itemInfo4 != null && (price = itemInfo4.getPrice()) != null) {
            longValue = price;
        } else {
            longValue = 0L;
        }
        StockInfo stockInfo = data.getStockInfo();
        boolean z = false;
        Integer totalStock;
        int intValue;
        if (stockInfo != null && (totalStock = stockInfo.getTotalStock()) != null) {
            intValue = totalStock;
        } else {
            intValue = 0;
        }
        Iterable skuInfoList = data.getSkuInfoList();
        ArrayList<SkuInfoParam> list2;
        // Each SkuInfo is converted one by one, with capacity taken from the collection size (10
        // for a non-collection iterable). A null source list stays null rather than empty.
        if (skuInfoList != null) {
            int i = CollectionsKt.collectionSizeOrDefault(skuInfoList, 10);
            list2 = new ArrayList<>(i);
            for (SkuInfo info : (Iterable<SkuInfo>) skuInfoList) {
                list2.add(info.toSkuParamInfo());
            }
        } else {
            list2 = null;
        }
        view3.fillData(new GuangShopPublishSpecView.Entry(longValue, intValue, list2));
        FreightInfo freightInfo = data.getFreightInfo();
        // Freight is only applied when present, so otherwise the carriage view keeps its current
        // or template value.
        if (freightInfo != null) {
            binding.carriageView.applyFreightInfo(freightInfo);
        }
        GuangShopPublishBottomView view4 = binding.bottomView;
        GoodsSaleStatus.Companion statusCompanion = GoodsSaleStatus.Companion;
        ItemInfo itemInfo5 = data.getItemInfo();
        // A null display value is passed to fromValue when there is no item info.
        view4.setStatus(statusCompanion.fromValue(itemInfo5 != null ? itemInfo5.isDisplay() : integer));
        GuangShopPublishBottomView view5 = binding.bottomView;
        ExtensionInfo extensionInfo = data.getExtensionInfo();
        // Passes true only when extension info exists and isIllegal equals Boolean.FALSE. Missing
        // extension info or a null flag both give false.
        view5.onVisibleChanged(extensionInfo != null ? Intrinsics.areEqual(extensionInfo.isIllegal(), Boolean.FALSE) : z);
    }

    /**
     * Same steps as the publish result, differing only in the toast text.
     */
    public static final void onUpdateResult(GoodsOwnPublishFragment fragment, PublishResultBean bean) {
        fragment.sendSelfSale();
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        ToastUtils.show(DensityUtils.getString(AppResourceIds.updateSuccessText));
    }

    /**
     * The config is stored in the shared GoodsPublishLimits singleton before onConfigLoaded runs;
     * a null config is ignored.
     */
    public static final void onShopConfigChanged(GoodsOwnPublishFragment fragment, GuangShopConfig config) {
        if (config != null) {
            GoodsPublishLimits.INSTANCE.setConfig(config);
            fragment.onConfigLoaded();
        }
    }

    public static final boolean onKeyboardChanged(GoodsOwnPublishFragment fragment, boolean visible, int i) {
        // 键盘收起时把焦点移回根布局
        if (!visible) {
            View view = fragment.getView();
            if (view != null) {
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
            }
        }
        return false;
    }

    @Override
    public void autoInject() {
        super.autoInject();
        GoodsOwnPublishFragment fragment = this;
        // Observers are bound to this fragment's lifecycle, so they stop delivering once it is
        // destroyed.
        getMViewModel().getPublishResult().observe(this, bean -> onPublishResult(fragment, bean));
        getMViewModel().getPublishData().observe(this, data -> onPublishDataChanged(fragment, data));
        getMViewModel().getEditResult().observe(this, bean -> onUpdateResult(fragment, bean));
        getMViewModel().getShopConfig().observe(this, config -> onShopConfigChanged(fragment, config));
        getMViewModel().getCarriageList().observe(this, list -> onCarriageListChanged(fragment, list));
        getMViewModel().getDeleteState().observe(this, b -> onNeedCertChanged(fragment, b));
    }

    /**
     * 校验必填项，遇到不合格项时弹出提示
     */
    public final boolean isFormValid() {
        // Required views are checked in the order title, category, spec, carriage, detail. Because
        // each later check sits behind the && on the running result, the checks stop at the first
        // failure. For example, if the title fails, no other view's checkWithToast runs, so only
        // one prompt appears. Views that are not required are skipped.
        GoodsFragmentOwnPublishBinding binding = getViewBinding();
        boolean required = binding.goodsTitleView.isRequired();
        boolean valid = true;
        boolean checkWithToast;
        if (required) {
            checkWithToast = binding.goodsTitleView.checkWithToast();
        } else {
            checkWithToast = true;
        }
        if (binding.categoryView.isRequired()) {
            if (checkWithToast && binding.categoryView.checkWithToast()) {
                checkWithToast = true;
            } else {
                checkWithToast = false;
            }
        }
        if (binding.specView.isRequired()) {
            if (checkWithToast && binding.specView.checkWithToast()) {
                checkWithToast = true;
            } else {
                checkWithToast = false;
            }
        }
        if (binding.carriageView.isRequired()) {
            if (checkWithToast && binding.carriageView.checkWithToast()) {
                checkWithToast = true;
            } else {
                checkWithToast = false;
            }
        }
        // When detail is required, the result is true only if every earlier check passed and
        // detail passes too; otherwise the running result is returned.
        return binding.detailView.isRequired() ? !checkWithToast || !binding.detailView.checkWithToast() ? false : valid
                : checkWithToast;
    }

    /**
     * 传入 alias 即为编辑已有商品
     */
    public final boolean isEditMode() {
        // Example: alias "" or null gives false (create mode); any non-empty alias gives true.
        CharSequence sequence = alias;
        return !(sequence == null || sequence.length() == 0);
    }

    /**
     * 是否编辑
     */
    public final boolean hasEdited() {
        // Returns false only when every field is blank. That means no pictures and an empty title,
        // no category, no content and no detail images, stock 0 and price 0, no SKU list, and a
        // delivery template of null or 0. Any one filled value, such as price 100 with everything
        // else blank, returns true. In edit mode, loaded data therefore counts as edited.
        GoodsFragmentOwnPublishBinding binding = getViewBinding();
        GuangShopPublishGoodsTitleView.TitleParam data = binding.goodsTitleView.getData();
        GuangShopPublishCategoryView.CategoryState data1 = binding.categoryView.getData();
        GuangShopPublishDetailView.Entry data2 = binding.detailView.getData();
        GuangShopPublishSpecView.Entry data3 = binding.specView.getData();
        FreightInfo data4 = binding.carriageView.getData();
        Collection collection = data.getParams();
        boolean edited = false;
        if ((collection != null && !collection.isEmpty() ? 0 : 1) != 0 && (data.getTitle().length() > 0 ? 1 : 0) == 0) {
            Collection collection1 = data1.getCategories();
            if ((collection1 != null && !collection1.isEmpty() ? 0 : 1) != 0) {
                Collection collection2 = null;
                CharSequence content;
                if (data2 != null) {
                    content = data2.getContent();
                } else {
                    content = null;
                }
                if ((content != null && content.length() != 0 ? 0 : 1) != 0) {
                    if (data2 != null) {
                        collection2 = data2.getImg();
                    }
                    if ((collection2 != null && !collection2.isEmpty() ? 0 : 1) != 0 && data3.getStock() == 0
                            && data3.getPrice() == 0L) {
                        Collection collection3 = data3.getSkuList();
                        if ((collection3 != null && !collection3.isEmpty() ? 0 : 1) != 0) {
                            // A null template id and an id of 0 both count as no template chosen.
                            if (data4.getDeliveryTemplateId() == null) {
                                return edited;
                            }
                            Long deliveryTemplateId = data4.getDeliveryTemplateId();
                            if (deliveryTemplateId != null && deliveryTemplateId.longValue() == 0L) {
                                return edited;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    public final GuangShopVM getMViewModel() {
        return (GuangShopVM) mViewModel$delegate.getValue();
    }

    @Override
    public GoodsFragmentOwnPublishBinding initViewBinding() {
        // Inflated with the fragment's own inflater and no parent; the base class decides how the
        // root is attached.
        return GoodsFragmentOwnPublishBinding.inflate(getLayoutInflater());
    }

    /**
     * Total stock is the base stock plus each SKU's stockNum, with null counting as 0. Example:
     * stock 0 and SKU stocks 3, null, 2 give 5, so the bottom view's Sell or Stock state is kept.
     * A total of 0 always becomes SOLD_OUT, whatever the bottom view shows.
     */
    public final void sendSelfSale() {
        GuangShopPublishSpecView.Entry data = getViewBinding().specView.getData();
        int i = data.getStock();
        Iterable iterable = data.getSkuList();
        int skuStockSum = 0;
        if (iterable != null) {
            skuStockSum = 0;
            for (SkuInfoParam param : (Iterable<SkuInfoParam>) iterable) {
                Integer stockNum = param.getStockNum();
                skuStockSum += stockNum != null ? stockNum.intValue() : 0;
            }
        }
        int totalStock = i + skuStockSum;
        GoodsSaleStatus status = getViewBinding().bottomView
                .getStatus();
        GoodsStockStatus state;
        // Sell maps to SELL and Stock to STOCK; any other status throws
        // NoWhenBranchMatchedException.
        switch (status) {
            case Sell:
                state = GoodsStockStatus.SELL;
                break;
            case Stock:
                state = GoodsStockStatus.STOCK;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // 总库存为 0 时按售罄处理
        GoodsStockStatus state1 = totalStock == 0 ? GoodsStockStatus.SOLD_OUT : state;
        // The event goes out on the app-wide event bus.
        AppEventBus.INSTANCE.post(new GoodsStatusEvent(state1));
    }

    /**
     * The alias sent comes from the cert view's data, not from the alias field. The category id is
     * that of the last selected category, or null when none is selected.
     */
    public final void publish(GoodsSaleStatus saleStatus) {
        GoodsFragmentOwnPublishBinding binding = getViewBinding();
        GuangShopPublishGoodsTitleView.TitleParam data = binding.goodsTitleView.getData();
        GuangShopPublishCategoryView.CategoryState data1 = binding.categoryView.getData();
        GuangShopPublishDetailView.Entry data2 = binding.detailView.getData();
        GuangShopPublishSpecView.Entry data3 = binding.specView.getData();
        FreightInfo data4 = binding.carriageView.getData();
        int status = saleStatus.getStatus();
        String s = binding.certView.getData().getAlias();
        String s1 = data.getTitle();
        List<PictureInfoParam> list = data.getParams();
        GuangShopCategoryBeanItem item = CollectionsKt.lastOrNull(data1.getCategories());
        Long l = null;
        Long l1 = item != null ? item.getId() : null;
        String s2 = data2 != null ? data2.getContent() : null;
        List<PictureInfoParam> img;
        // A missing detail entry or image list becomes an empty list, and a null SKU list also
        // becomes empty, so the bean never carries null for these lists.
        if (data2 == null || (img = data2.getImg()) == null) {
            img = CollectionsKt.emptyList();
        }
        long l2 = data3.getPrice();
        int i = data3.getStock();
        List<SkuInfoParam> list1 = data3.getSkuList();
        List list2 = list1 == null ? CollectionsKt.emptyList() : list1;
        Long deliveryTemplateId = data4.getDeliveryTemplateId();
        Long postage = data4.getPostage();
        // The item id comes from the loaded publish data, so in create mode, where nothing was
        // loaded, it stays null.
        GuangShopPublishData value = getMViewModel().getPublishData().getValue();
        if (value != null) {
            ItemInfo itemInfo = value.getItemInfo();
            if (itemInfo != null) {
                l = itemInfo.getItemId();
            }
        }
        int type = GoodsType.GOODS_OWN.getType();
        // Arguments are positional and must match the PublishBean constructor's parameter order
        // exactly, because several neighbouring ones share the same type.
        PublishBean bean = new PublishBean(null, null, s1, Integer.valueOf(status), postage, Long.valueOf(l2), list,
                Integer.valueOf(i), l1, img, s2, list2, deliveryTemplateId, l, type, s);
        // Create mode calls publishGoods and edit mode calls editGoods; their results reach
        // onPublishResult and onUpdateResult through the observers.
        if (!isEditMode()) {
            getMViewModel().publishGoods(true, bean);
        } else {
            getMViewModel().editGoods(true, bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void checkTitle(TitleCheckEvent event) {
        getMViewModel().checkPublishStatus(false, event.getTitle(), event.getCallback());
    }

    @Override
    public void initData() {
        // With no arguments, alias stays null and the screen opens in create mode.
        Bundle arguments = getArguments();
        alias = arguments != null ? arguments.getString("alias") : null;
        // The existing item is loaded only in edit mode, but defaults and carriage templates are
        // loaded in both modes. Templates then fill the carriage view only in create mode, through
        // onCarriageListChanged.
        if (isEditMode()) {
            String s = alias;
            if (s != null) {
                getMViewModel().loadPublishData(true, s);
            }
        }
        GuangShopVM.loadDefaults$default(getMViewModel(), false, 1, null);
        GuangShopVM.loadCarriageTemplatesOfType$default(getMViewModel(), false, GoodsType.GOODS_OWN.getType(), 1, null);
    }

    @Override
    public void initView() {
        GoodsFragmentOwnPublishBinding binding = getViewBinding();
        // Called by the bottom view with the chosen sale status. Publishing happens only when
        // isFormValid passes, and invoke adapts the untyped Function1 call and returns Unit.
        final class PublishCallback extends Lambda implements Function1 {
            public final void onPublish(GoodsSaleStatus status) {
                if (GoodsOwnPublishFragment.access$isFormValid(GoodsOwnPublishFragment.this)) {
                    GoodsOwnPublishFragment.access$publish(GoodsOwnPublishFragment.this, status);
                }
            }

            @Override
            public Object invoke(Object o) {
                onPublish((GoodsSaleStatus) o);
                return Unit.INSTANCE;
            }

            public PublishCallback() {
                super(1);
            }
        }
        ((GuangShopPublishBottomView) requireView().findViewById(ViewIds.bottom_view)).setPublish(new PublishCallback());
        // The category view passes an id as a Number; it is widened to long and forwarded to
        // checkGoodsStatus.
        final class NeedCertCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke(((Number) o).longValue());
                return Unit.INSTANCE;
            }

            public final void invoke(long l) {
                GoodsOwnPublishFragment.access$getMViewModel(GoodsOwnPublishFragment.this).checkGoodsStatus(l);
            }

            public NeedCertCallback() {
                super(1);
            }
        }
        getViewBinding().categoryView.setNeedGoodsCert(new NeedCertCallback());
        // Runs once, after the first layout pass: edit-mode adjustments are applied to the root,
        // then the listener removes itself so later layouts do not reapply them.
        getViewBinding().getRoot().getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                GoodsPublishDialogs.INSTANCE.applyEditMode(GoodsOwnPublishFragment.this.getViewBinding().getRoot(), GoodsType.GOODS_OWN,
                        GoodsOwnPublishFragment.access$isEditMode(GoodsOwnPublishFragment.this));
                GoodsOwnPublishFragment.this.getViewBinding().getRoot().getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Returning false lets the default back handling proceed. Otherwise a confirm dialog is
        // shown and true consumes the key, and leaving happens only through onExitConfirmed.
        if (!hasEdited()) {
            return false;
        }
        GoodsOwnPublishFragment fragment = this;
        DialogHelper.showConfirmDialog$default(DialogHelper.INSTANCE, requireActivity(), AppResourceIds.exitTipTitle, AppResourceIds.exitTipContent, AppResourceIds.exitConfirm,
                (di, i) -> onExitConfirmed(fragment, di, i), null, 32, null);
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GoodsOwnPublishFragment fragment = this;
        // The keyboard listener is registered on the host activity when the fragment is created.
        ViewTouchKt.addKeyboardListener(requireActivity(), (visible, i) -> onKeyboardChanged(fragment, visible, i));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void uploadImage(GuangShopImageEvent event) {
        getMViewModel().uploadImage(event.getFile(), event.getOnFinished());
    }

    public final void onConfigLoaded() {}

    @Override
    public String getPageName() {
        // Fixed page name reported to the base fragment.
        return "AddProductPage";
    }

    public static final class Companion {
        public Companion() {}

        /**
         * The alias is stored even when null, and a null or empty alias yields a create-mode
         * fragment.
         */
        public final GoodsOwnPublishFragment newInstance(String s) {
            GoodsOwnPublishFragment fragment = new GoodsOwnPublishFragment();
            Bundle bundle = new Bundle();
            bundle.putString("alias", s);
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
