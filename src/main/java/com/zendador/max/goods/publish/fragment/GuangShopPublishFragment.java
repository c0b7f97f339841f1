/*
 * Drives a form for creating or editing a goods listing of the activity goods type. An optional
 * alias comes in through the fragment arguments. When it is present, the view model loads the
 * existing listing, and the publish-data observer fills the title, category, detail, spec,
 * carriage and bottom views from it; otherwise the first carriage template becomes the default
 * freight. On submit, the bottom view's callback validates the required sections, gathers each
 * view's data into a PublishBean and either publishes or edits, depending on the alias. A
 * successful result posts a stock-status event, finishes the activity and shows a toast, while
 * event-bus subscriptions forward title checks and image uploads to the view model.
 */
package com.zendador.max.goods.publish.fragment;

import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.goods.databinding.GoodsFragmentGuangShopPublishBinding;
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

import unnamed.AppEventBus;
import unnamed.AppResourceIds;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DensityUtils;
import unnamed.DialogHelper;
import unnamed.GoodsPublishDialogs;
import unnamed.GoodsPublishLimits;
import unnamed.GoodsStatusEvent;
import unnamed.GoodsStockStatus;
import unnamed.GoodsViewIds;
import unnamed.ViewIds;
import unnamed.GuangShopImageEvent;
import unnamed.TitleCheckEvent;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import unnamed.BindEventBus;
import kotlin.jvm.functions.Function1;
import unnamed.ToastUtils;
import kotlin.Unit;
import unnamed.ViewModelHost;
import unnamed.ViewTouchKt;

/**
 * Registers the fragment on the event bus, so the two MAIN-thread subscriber methods below receive
 * title-check and image-upload events.
 */
@BindEventBus
public final class GuangShopPublishFragment extends GuangBaseFragment<GoodsFragmentGuangShopPublishBinding> {
   /**
    * Resolved lazily, so the view model is created on the first getViewModel call and the same
    * instance is reused after that.
    */
   public final Lazy viewModel$delegate;
   /**
    * Null or empty means a new listing; any other value switches the form to edit mode through
    * hasAlias.
    */
   public String alias;
   /**
    * Entry point for building the fragment with its alias argument; see Factory.newInstance.
    */
   public static final GuangShopPublishFragment.Factory Companion = new GuangShopPublishFragment.Factory(null);

   public GuangShopPublishFragment() {
      super();
      this.viewModel$delegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, GuangShopVM.class, null, null, 6, null);
   }

   public final GuangShopVM getViewModel() {
      return (GuangShopVM)this.viewModel$delegate.getValue();
   }

   @Override
   public String getPageName() {
      return "AddProductPage";
   }

   @Override
   public GoodsFragmentGuangShopPublishBinding initViewBinding() {
      return GoodsFragmentGuangShopPublishBinding.inflate(this.getLayoutInflater());
   }

   @Override
   public void initData() {
      Bundle arguments = this.getArguments();
      // The "alias" key matches the one written by Factory.newInstance; without arguments the
      // alias stays null and the form starts empty.
      this.alias = arguments != null ? arguments.getString("alias") : null;
      // Existing listing data is requested only in edit mode; the loaded value later reaches the
      // publish-data observer, which fills every view.
      if (this.hasAlias()) {
         String alias = this.alias;
         if (alias != null) {
            this.getViewModel().loadPublishData(true, alias);
         }
      }

      // Defaults and carriage templates load in both modes; the carriage-list observer ignores the
      // templates when an alias is set.
      GuangShopVM.loadDefaults$default(this.getViewModel(), false, 1, null);
      // Templates are requested for the activity goods type, the same type that publishGoods
      // sends.
      GuangShopVM.loadCarriageTemplatesOfType$default(this.getViewModel(), false, GoodsType.GOODS_ACTIVITY.getType(), 1, null);
   }

   @Override
   public void autoInject() {
      super.autoInject();
      // Observers are bound to the fragment's lifecycle, and each one forwards to a static handler
      // further down.
      this.getViewModel().getPublishResult().observe(this, bean -> autoInject$lambda$1(this, bean));
      this.getViewModel().getPublishData().observe(this, data -> autoInject$lambda$2(this, data));
      this.getViewModel().getEditResult().observe(this, bean -> autoInject$lambda$3(this, bean));
      this.getViewModel().getShopConfig().observe(this, config -> autoInject$lambda$4(this, config));
      this.getViewModel().getCarriageList().observe(this, list -> autoInject$lambda$5(this, list));
      this.getViewModel().getDeleteState().observe(this, state -> autoInject$lambda$7(this, state));
   }

   // Posts the stock status of the goods; no stock left at all means sold out
   public final void updateStockStatus() {
      GuangShopPublishSpecView.Entry stockInfo = this.getViewBinding().specView.getData();
      int specs = stockInfo.getStock();
      Iterable skuExtraStock = stockInfo.getSkuList();
      // Adds each SKU's stock to the spec's own stock, treating a null stockNum as zero; for
      // example, spec stock 0 with SKUs of 3 and null gives 3.
      int extra = 0;
      if (skuExtraStock != null) {
         for (SkuInfoParam param : (Iterable<SkuInfoParam>)skuExtraStock) {
            Integer it = param.getStockNum();
            extra += it != null ? it : 0;
         }
      }

      int totalStock = specs + extra;
      GoodsSaleStatus options = this.getViewBinding().bottomView.getStatus();
      GoodsStockStatus stockOption;
      // Maps the sale status chosen in the bottom view to a stock status; any other status value
      // throws NoWhenBranchMatchedException.
      switch (options) {
         case Sell:
            stockOption = GoodsStockStatus.SELL;
            break;
         case Stock:
            stockOption = GoodsStockStatus.STOCK;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // A zero total overrides the chosen status, so with spec stock 0 and no SKUs the event
      // carries SOLD_OUT even when Sell was picked.
      GoodsStockStatus finalStockStatus = totalStock == 0 ? GoodsStockStatus.SOLD_OUT : stockOption;
      AppEventBus.INSTANCE.post(new GoodsStatusEvent(finalStockStatus));
   }

   public final void publishGoods(GoodsSaleStatus status) {
      GoodsFragmentGuangShopPublishBinding binding = this.getViewBinding();
      GuangShopPublishGoodsTitleView.TitleParam titleParam = binding.goodsTitleView.getData();
      GuangShopPublishCategoryView.CategoryState categoryState = binding.categoryView.getData();
      GuangShopPublishDetailView.Entry detail = binding.detailView.getData();
      GuangShopPublishSpecView.Entry spec = binding.specView.getData();
      FreightInfo freightInfo = binding.carriageView.getData();
      // The numeric value of the requested status is sent as the display flag in the bean.
      int isDisplay = status.getStatus();
      String certAlias = binding.certView.getData().getAlias();
      String title = titleParam.getTitle();
      List<PictureInfoParam> pictures = titleParam.getParams();
      // Only the first selected category is used; with none selected, categoryId is sent as null.
      GuangShopCategoryBeanItem category = CollectionsKt.firstOrNull(categoryState.getCategories());
      Long productId = null;
      Long categoryId = category != null ? category.getId() : null;
      String content = detail != null ? detail.getContent() : null;
      List<PictureInfoParam> img;
      // A missing detail section or a null image list both become an empty list, so the bean never
      // carries null detail pictures.
      if (detail == null || (img = detail.getImg()) == null) {
         img = CollectionsKt.emptyList();
      }

      long price = spec.getPrice();
      int number = spec.getStock();
      List<SkuInfoParam> skuList = spec.getSkuList();
      // A null SKU list is sent as an empty list.
      List specList = skuList == null ? CollectionsKt.emptyList() : skuList;
      Long deliveryTemplateId = freightInfo.getDeliveryTemplateId();
      Long postage = freightInfo.getPostage();
      // The product id comes from the listing loaded in edit mode; for a new listing no data was
      // loaded, so it stays null.
      GuangShopPublishData publishData = this.getViewModel().getPublishData().getValue();
      if (publishData != null) {
         ItemInfo itemInfo = publishData.getItemInfo();
         if (itemInfo != null) {
            productId = itemInfo.getItemId();
         }
      }

      int type = GoodsType.GOODS_ACTIVITY.getType();
      PublishBean bean = new PublishBean(null, null, title, Integer.valueOf(isDisplay), postage, Long.valueOf(price), pictures, Integer.valueOf(number), categoryId, img, content, specList, deliveryTemplateId, productId, type, certAlias);
      // The same bean feeds both paths, and the alias alone decides whether the view model
      // publishes a new listing or edits the existing one.
      if (!this.hasAlias()) {
         this.getViewModel().publishGoods(true, bean);
      } else {
         this.getViewModel().editGoods(true, bean);
      }
   }

   @Override
   public void initView() {
      GoodsFragmentGuangShopPublishBinding binding = this.getViewBinding();

      // Publish callback for the bottom view: validation runs first, and publishing happens only
      // if every required section passes.
      final class Test extends Lambda implements Function1 {
         public final void invoke(GoodsSaleStatus status) {
            if (GuangShopPublishFragment.isFormValid(GuangShopPublishFragment.this)) {
               GuangShopPublishFragment.publishWithStatus(GuangShopPublishFragment.this, status);
            }
         }

         @Override
         public Object invoke(Object o) {
            invoke((GoodsSaleStatus)o);
            return Unit.INSTANCE;
         }

         public Test() {
            super(1);
         }
      }

      ((GuangShopPublishBottomView)this.requireView().findViewById(ViewIds.bottom_view)).setPublish(new Test());

      // Callback the category view uses to ask for a goods status check by id; the result arrives
      // through the delete-state observer, which rebinds the cert view.
      final class CertCheckCallback extends Lambda implements Function1 {
         @Override
         public Object invoke(Object o) {
            invoke(((Number)o).longValue());
            return Unit.INSTANCE;
         }

         public final void invoke(long id) {
            GuangShopPublishFragment.getViewModelOf(GuangShopPublishFragment.this).checkGoodsStatus(id);
         }

         public CertCheckCallback() {
            super(1);
         }
      }

      this.getViewBinding().categoryView.setNeedGoodsCert(new CertCheckCallback());
      // Edit-mode adjustments need the root to be laid out, so they run on the first global
      // layout.
      this.getViewBinding().getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            GoodsPublishDialogs.INSTANCE.applyEditMode(GuangShopPublishFragment.this.getViewBinding().getRoot(), GoodsType.GOODS_ACTIVITY, GuangShopPublishFragment.isAliasSet(GuangShopPublishFragment.this));
            // Removing the listener makes the adjustment run only once, rather than on every later
            // layout pass.
            GuangShopPublishFragment.this.getViewBinding().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
         }
      });
   }

   /**
    * Returns false for both a null and an empty alias.
    */
   public final boolean hasAlias() {
      CharSequence sequence = this.alias;
      return !(sequence == null || sequence.length() == 0);
   }

   @Override
   public boolean onBackPressed() {
      // Returning false leaves the back press to the default handling, so an untouched form closes
      // without a prompt.
      if (!this.hasUnsavedChanges()) {
         return false;
      } else {
         // Shows an exit confirmation built from the given resource ids; confirming dismisses it
         // and finishes the activity, and returning true consumes this back press.
         DialogHelper.showConfirmDialog$default(DialogHelper.INSTANCE, this.requireActivity(), AppResourceIds.exitDialogTitle, AppResourceIds.exitDialogMessage, AppResourceIds.exitDialogConfirm, (dialog, which) -> onBackPressed$lambda$0(this, dialog, which), null, 32, null);
         return true;
      }
   }

   // The form counts as untouched only while every field is still empty
   public final boolean hasUnsavedChanges() {
      GoodsFragmentGuangShopPublishBinding binding = this.getViewBinding();
      GuangShopPublishGoodsTitleView.TitleParam titleInfo = binding.goodsTitleView.getData();
      GuangShopPublishCategoryView.CategoryState category = binding.categoryView.getData();
      GuangShopPublishDetailView.Entry desc = binding.detailView.getData();
      GuangShopPublishSpecView.Entry specInfo = binding.specView.getData();
      FreightInfo carriage = binding.carriageView.getData();
      Collection params = titleInfo.getParams();
      // The checks nest, so the first non-empty field (title, pictures, categories, content,
      // images, stock, price or SKUs) falls through to return true.
      if ((params == null || params.isEmpty()) && titleInfo.getTitle().length() == 0) {
         Collection categories = category.getCategories();
         if (categories == null || categories.isEmpty()) {
            CharSequence content = desc != null ? desc.getContent() : null;
            if (content == null || content.length() == 0) {
               Collection images = desc != null ? desc.getImg() : null;
               if ((images == null || images.isEmpty()) && specInfo.getStock() == 0 && specInfo.getPrice() == 0L) {
                  Collection skuList = specInfo.getSkuList();
                  if (skuList == null || skuList.isEmpty()) {
                     // Once every other field is empty, a null or zero delivery template still
                     // counts as untouched, while any other template id counts as a change.
                     if (carriage.getDeliveryTemplateId() == null) {
                        return false;
                     }

                     Long deliveryTemplateId = carriage.getDeliveryTemplateId();
                     if (deliveryTemplateId != null && deliveryTemplateId.longValue() == 0L) {
                        return false;
                     }
                  }
               }
            }
         }
      }

      return true;
   }

   public final boolean checkFormValid() {
      GoodsFragmentGuangShopPublishBinding binding = this.getViewBinding();
      boolean valid = true;
      // The first required view sets the result directly; because the flag starts true, a form
      // with no required title still begins valid.
      if (binding.goodsTitleView.isRequired()) {
         valid = binding.goodsTitleView.checkWithToast();
      }

      if (binding.categoryView.isRequired()) {
         // Short-circuiting means that after the first failure the later views are not checked, so
         // only the first invalid section shows its toast.
         valid = valid && binding.categoryView.checkWithToast();
      }

      if (binding.specView.isRequired()) {
         valid = valid && binding.specView.checkWithToast();
      }

      if (binding.carriageView.isRequired()) {
         valid = valid && binding.carriageView.checkWithToast();
      }

      if (binding.detailView.isRequired()) {
         valid = valid && binding.detailView.checkWithToast();
      }

      return valid;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Listens for the soft keyboard through the hosting activity; see
      // onKeyboardVisibilityChanged.
      ViewTouchKt.addKeyboardListener(this.requireActivity(), (visible, it) -> onKeyboardVisibilityChanged(this, visible, it));
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   public final void resetState() {
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   /**
    * Confirm handler of the exit dialog; finishing is skipped if the fragment is no longer
    * attached to an activity.
    */
   public static final void onBackPressed$lambda$0(GuangShopPublishFragment fragment, DialogInterface dialog, int which) {
      dialog.dismiss();
      Activity activity = fragment.getActivity();
      if (activity != null) {
         activity.finish();
      }
   }

   /**
    * After a successful publish, the stock status is posted before the activity finishes, so it
    * still reads the views' current values.
    */
   public static final void autoInject$lambda$1(GuangShopPublishFragment fragment, PublishResultBean it) {
      fragment.updateStockStatus();
      Activity activity = fragment.getActivity();
      if (activity != null) {
         activity.finish();
      }

      ToastUtils.showToast(DensityUtils.getStringById(AppResourceIds.publishResultToast));
   }

   /**
    * A null value is ignored; otherwise each missing part of the loaded listing falls back to an
    * empty list, an empty string or zero before it is written into the matching view.
    */
   public static final void autoInject$lambda$2(GuangShopPublishFragment fragment, GuangShopPublishData publishData) {
      if (publishData == null) {
         return;
      }

      GoodsFragmentGuangShopPublishBinding binding = fragment.getViewBinding();
      ItemInfo itemInfo = publishData.getItemInfo();
      List<PictureInfoParam> pictureInfoParams;
      if (itemInfo == null || (pictureInfoParams = itemInfo.getPictureInfoParams()) == null) {
         pictureInfoParams = CollectionsKt.emptyList();
      }

      String title;
      if (itemInfo == null || (title = itemInfo.getTitle()) == null) {
         title = "";
      }

      binding.goodsTitleView.setData(new GuangShopPublishGoodsTitleView.TitleParam(pictureInfoParams, title));
      CategoryInfo categoryInfo = publishData.getCategoryInfo();
      List<GuangShopCategoryBeanItem> categories;
      // Category info is converted into the category view's item type; when it is absent, the view
      // is cleared with an empty list.
      if (categoryInfo == null || (categories = categoryInfo.toGuangShopCategoryBeanItem()) == null) {
         categories = CollectionsKt.emptyList();
      }

      binding.categoryView.updateState(new GuangShopPublishCategoryView.CategoryState(categories));
      String content = itemInfo != null ? itemInfo.getContent() : null;
      List detailPictures = itemInfo != null ? itemInfo.getDetailPictureInfoParams() : null;
      binding.detailView.bindEntry(new GuangShopPublishDetailView.Entry(content, detailPictures));
      Long priceValue;
      long price;
      if (itemInfo != null && (priceValue = itemInfo.getPrice()) != null) {
         price = priceValue;
      } else {
         price = 0L;
      }

      StockInfo stockInfo = publishData.getStockInfo();
      Integer totalStockValue;
      int totalStock;
      if (stockInfo != null && (totalStockValue = stockInfo.getTotalStock()) != null) {
         totalStock = totalStockValue;
      } else {
         totalStock = 0;
      }

      Iterable skuInfoList = publishData.getSkuInfoList();
      ArrayList<SkuInfoParam> skuParams;
      if (skuInfoList != null) {
         // Every SkuInfo is converted one by one and the order is kept; a null list stays null, so
         // the spec view can tell no SKUs from an empty list.
         skuParams = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(skuInfoList, 10));
         for (SkuInfo it : (Iterable<SkuInfo>)skuInfoList) {
            skuParams.add(it.toSkuParamInfo());
         }
      } else {
         skuParams = null;
      }

      binding.specView.fillData(new GuangShopPublishSpecView.Entry(price, totalStock, skuParams));
      FreightInfo freightInfo = publishData.getFreightInfo();
      // The freight view is updated only when the listing carries freight info, so otherwise it
      // keeps whatever it already shows.
      if (freightInfo != null) {
         binding.carriageView.applyFreightInfo(freightInfo);
      }

      GoodsSaleStatus.Companion statusCompanion = GoodsSaleStatus.Companion;
      // A null display flag is still passed to fromValue, which decides the status it maps to.
      binding.bottomView.updateStatus(statusCompanion.fromValue(itemInfo != null ? itemInfo.isDisplay() : null));
      ExtensionInfo extensionInfo = publishData.getExtensionInfo();
      // Visibility is true only when the illegal flag is exactly Boolean.FALSE; a null extension
      // or a null flag both give false.
      binding.bottomView.onVisibleChanged(extensionInfo != null ? Intrinsics.areEqual(extensionInfo.isIllegal(), Boolean.FALSE) : false);
   }

   /**
    * Same steps as the publish handler, but with the edit-result toast.
    */
   public static final void autoInject$lambda$3(GuangShopPublishFragment fragment, PublishResultBean it) {
      fragment.updateStockStatus();
      Activity activity = fragment.getActivity();
      if (activity != null) {
         activity.finish();
      }

      ToastUtils.showToast(DensityUtils.getStringById(AppResourceIds.editResultToast));
   }

   /**
    * Stores the shop config in the shared GoodsPublishLimits object for the views to read, then
    * calls resetState.
    */
   public static final void autoInject$lambda$4(GuangShopPublishFragment fragment, GuangShopConfig it) {
      if (it != null) {
         GoodsPublishLimits.INSTANCE.setConfig(it);
         fragment.resetState();
      }
   }

   public static final void autoInject$lambda$5(GuangShopPublishFragment fragment, List it) {
      // In edit mode the listing's own freight info wins, so the template list is not applied.
      if (fragment.hasAlias()) {
         return;
      }

      if (it != null) {
         // The first template becomes the default freight; an empty list leaves the carriage view
         // unchanged.
         GoodsCarriageBeanItem item = (GoodsCarriageBeanItem)CollectionsKt.firstOrNull(it);
         if (item != null) {
            fragment.getViewBinding().carriageView.applyFreightInfo(item.toFreightInfo());
         }
      }
   }

   /**
    * Rebinds the cert view with the new state, the current alias and the first selected category
    * id, which is null when no category is chosen.
    */
   public static final void autoInject$lambda$7(GuangShopPublishFragment fragment, Boolean it) {
      GuangShopPublishCertView certView = fragment.getViewBinding().certView;
      GuangShopCategoryBeanItem item = CollectionsKt.firstOrNull(fragment.getViewBinding().categoryView.getData().getCategories());
      Long categoryId = item != null ? item.getId() : null;
      certView.bindData(new GuangShopPublishCertView.CertParam(it, fragment.alias, categoryId, null, 8, null));
   }

   public static final GuangShopVM getViewModelOf(GuangShopPublishFragment fragment) {
      return fragment.getViewModel();
   }

   /**
    * When the keyboard hides, the root view takes focus, pulling it off any text field; the false
    * result is passed back to the keyboard listener.
    */
   public static final boolean onKeyboardVisibilityChanged(GuangShopPublishFragment fragment, boolean visible, int it) {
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

   /**
    * Static bridges used by the local callback classes in initView.
    */
   public static final void publishWithStatus(GuangShopPublishFragment fragment, GoodsSaleStatus status) {
      fragment.publishGoods(status);
   }

   public static final boolean isFormValid(GuangShopPublishFragment fragment) {
      return fragment.checkFormValid();
   }

   public static final boolean isAliasSet(GuangShopPublishFragment fragment) {
      return fragment.hasAlias();
   }

   /**
    * Runs on the main thread and passes the event's title and callback to the view model's status
    * check.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void checkTitle(TitleCheckEvent event) {
      this.getViewModel().checkPublishStatus(false, event.getTitle(), event.getCallback());
   }

   /**
    * Runs on the main thread and passes the event's file and completion callback to the view
    * model's image upload.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void uploadImage(GuangShopImageEvent event) {
      this.getViewModel().uploadImage(event.getFile(), event.getOnFinished());
   }

   public static final class Factory {
      public Factory() {
      }

      /**
       * Stores the alias under the key initData reads back; passing null or an empty string opens
       * the form for a new listing.
       */
      public final GuangShopPublishFragment newInstance(String alias) {
         GuangShopPublishFragment fragment = new GuangShopPublishFragment();
         Bundle bundle = new Bundle();
         bundle.putString("alias", alias);
         fragment.setArguments(bundle);
         return fragment;
      }

      /**
       * Extra constructor that only delegates to the no-argument one; its marker argument is not
       * used.
       */
      public Factory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
