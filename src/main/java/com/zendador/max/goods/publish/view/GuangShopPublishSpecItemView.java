/*
 * Edits one SKU entry of a goods publish form, with a spec value, price, stock and images in
 * fields of an inflated layout binding. bindParam copies a SkuInfoParam into the fields, and
 * getData writes them back into that same object. onGoodsTypeChanged must run to wire the editor
 * actions, hints, the length limit and the upload config. Editor actions forward to whichever
 * input listener is current when they fire. When the spec field loses focus with new non-empty
 * text, an event is posted on AppEventBus, and its callback stores the returned ids on the current
 * param.
 */
package com.zendador.max.goods.publish.view;

import kotlin.text.StringsKt;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishSpecItemBinding;
import com.zendador.max.goods.publish.data.GoodsType;
import com.zendador.max.goods.publish.data.PictureInfoParam;
import com.zendador.max.goods.publish.data.SkuInfoParam;

import unnamed.AppEventBus;
import unnamed.AppResourceIds;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.GoodsPublishDialogs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.GoodsPublishLimits;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.PriceUtils;
import unnamed.ResultProducer;
import unnamed.SpecAddEvent;
import unnamed.SpecResult;
import unnamed.UploadConfig;
import unnamed.ToastUtils;
import kotlin.Unit;

public final class GuangShopPublishSpecItemView extends GuangShopPublishBaseView<SkuInfoParam> {
   public final GoodsLayoutGuangShopPublishSpecItemBinding binding;
   /**
    * Called by the upload view and by the editor actions of all three inputs. It starts as the
    * shared no-op and should change only through setInputListener, which keeps the upload view in
    * step.
    */
   public ResultProducer<Unit> inputListener;
   public SkuInfoParam param;
   /**
    * Invoked when the image view is clicked, once onGoodsTypeChanged has wired that click.
    */
   public Function0<Unit> removeListener;
   /**
    * Holds the last spec text sent on by the focus listener. A later blur with the same text posts
    * nothing.
    */
   public String specValue;

   public GuangShopPublishSpecItemView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      LayoutInflater inflater = LayoutInflater.from(context);
      // attachToRoot is true, so the layout becomes this view's child, and binding holds its
      // fields for the view's lifetime.
      GoodsLayoutGuangShopPublishSpecItemBinding inflated = GoodsLayoutGuangShopPublishSpecItemBinding.inflate(inflater, this, true);
      this.binding = inflated;
      this.inputListener = GuangShopPublishSpecItemView$NoOpInputListener.INSTANCE;
      // Every field starts at its default (no price, stock, value or picture).
      this.param = new SkuInfoParam();
      this.removeListener = GuangShopPublishSpecItemView$NoOpRemoveListener.INSTANCE;
      this.specValue = "";
   }

   public GuangShopPublishSpecItemView(Context context, AttributeSet attrs) {
      // Mask 4 marks only defStyleAttr as defaulted, so attrs passes through and the style
      // attribute becomes 0.
      this(context, attrs, 0, 4, null);
   }

   // Applies the default arguments selected by the mask.
   public GuangShopPublishSpecItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // For example, mask 6 sets both bits 2 and 4 and gives null attrs with style 0, while mask 4
      // keeps the given attrs.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * These static helpers let the inner listener classes read and write private state and call
    * private methods of this view.
    */
   public static final String access$getSpecValue(GuangShopPublishSpecItemView view) {
      return view.specValue;
   }

   public static final CharSequence access$getSpecText(GuangShopPublishSpecItemView view) {
      return view.getSpecText();
   }

   public static final void access$setSpecValue(GuangShopPublishSpecItemView view, String value) {
      view.specValue = value;
   }

   public static final void access$loadSpecIds(GuangShopPublishSpecItemView view) {
      view.loadSpecIds();
   }

   /**
    * The clicked view is ignored. The remove listener is read at click time, so one set later with
    * setRemoveListener still takes effect.
    */
   public static final void access$onFilterClick$invokeRemoveListener(final GuangShopPublishSpecItemView view, final View clicked) {
      view.removeListener.invoke();
   }

   /**
    * Reads the first input's content child, which is the same field that bindParam writes and the
    * length filter limits.
    */
   private final CharSequence getSpecText() {
      CharSequence text = this.binding.firstInput.getContentChild().getText();
      return text;
   }

   public final GoodsLayoutGuangShopPublishSpecItemBinding getBinding() {
      return this.binding;
   }

   @Override
   public ResultProducer<Unit> getInputListener() {
      return this.inputListener;
   }

   public final SkuInfoParam getParam() {
      return this.param;
   }

   public final Function0<Unit> getRemoveListener() {
      return this.removeListener;
   }

   /**
    * True only when the price text is non-empty and not zero, the stock text is non-empty, the
    * spec text is non-empty, and the upload view reports isRequired as false. Any failed check
    * leaves the result false.
    */
   public boolean isFilled() {
      GoodsLayoutGuangShopPublishSpecItemBinding itemBinding = this.binding;
      CharSequence priceText = itemBinding.secondInput.getText();
      boolean filled = false;
      if (priceText != null && priceText.length() != 0 && !this.isPriceZero()) {
         CharSequence stockText = itemBinding.thirdInput.getText();
         if (stockText != null && stockText.length() != 0) {
            CharSequence specText = this.getSpecText();
            if (specText != null && specText.length() != 0 && !itemBinding.uploadView.isRequired()) {
               filled = true;
            }
         }
      }

      return filled;
   }

   /**
    * Posts a SpecAddEvent with the current spec text, or "" when the text is null, together with a
    * callback. The handler of the event decides when SpecIdCallback runs.
    */
   public final void loadSpecIds() {
      CharSequence specText = this.getSpecText();
      String converted;
      String spec;
      if (specText != null && (converted = specText.toString()) != null) {
         spec = converted;
      } else {
         spec = "";
      }

      SpecIdCallback callback = new SpecIdCallback();
      AppEventBus.INSTANCE.post(new SpecAddEvent(spec, callback));
   }

   /**
    * The price is parsed as when it is saved, so text such as "0.00" counts as zero; text that
    * does not parse gives false.
    */
   public final boolean isPriceZero() {
      boolean zero = false;
      CharSequence priceText = this.binding.secondInput.getText();
      if (priceText != null) {
         String priceString = priceText.toString();
         if (priceString != null) {
            Long price = PriceUtils.parseYuanToCents(priceString);
            // A null parse result leaves false; only a parsed value equal to 0 returns true.
            if (price != null && price.longValue() == 0L) {
               zero = true;
            }
         }
      }

      return zero;
   }

   @Override
   public boolean isRequired() {
      return true;
   }

   @Override
   public void onGoodsTypeChanged(final int goodsType) {
      // The base class handles its part first, and the rest configures this item's fields for the
      // given type. setOnClickListener replaces any earlier click listener.
      super.onGoodsTypeChanged(goodsType);
      final GoodsLayoutGuangShopPublishSpecItemBinding itemBinding = this.binding;
      GoodsPublishLimits limits = GoodsPublishLimits.INSTANCE;
      // Only the image count depends on the goods type; every other argument is fixed.
      UploadConfig imageConfig = new UploadConfig(limits.getMaxSkuImageCount(goodsType), 0, null, 0, null, 0, 0, 0, false, 510, null);
      itemBinding.uploadView.setConfig(imageConfig);
      itemBinding.firstInput.setEditTextType(1);
      itemBinding.firstInput.setEditorAction(5);
      itemBinding.imageView.setOnClickListener(clicked -> access$onFilterClick$invokeRemoveListener(this, clicked));
      itemBinding.secondInput.setGoodsType(goodsType);
      itemBinding.secondInput.setEditorAction(5);
      final int maxPrice = limits.getMaxSkuPrice(goodsType);
      // Hints are set only for the activity and own goods types. For any other type the price hint
      // is left unchanged.
      if (goodsType == GoodsType.GOODS_ACTIVITY.getType()) {
         itemBinding.secondInput.setHint(DensityUtils.getString(AppResourceIds.goods_sku_price_hint_activity, maxPrice));
      } else if (goodsType == GoodsType.GOODS_OWN.getType()) {
         itemBinding.secondInput.setHint(DensityUtils.getString(AppResourceIds.goods_sku_price_hint_own, maxPrice));
      }

      // All three editor action handlers call getInputListener() when they fire, not when they are
      // created, so a later setInputListener still reaches them.
      itemBinding.secondInput.setOnEditorAction(new PriceInputListenerAction());
      itemBinding.thirdInput.setupInput();
      itemBinding.thirdInput.setEditorAction(6);
      itemBinding.thirdInput.setOnEditorAction(new StockInputListenerAction());
      itemBinding.firstInput.setOnEditorAction(new SpecInputListenerAction());
      // Losing focus on the spec input is what triggers loadSpecIds.
      itemBinding.firstInput.setOnFocusChangeListener(new SpecFocusChangeListener());
      // The spec text length is capped at the per-goods-type maximum. bindParam writes the stored
      // value through runWithoutFilters.
      InputFilter.LengthFilter[] filters = new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(limits.getMaxSkuSpecInputCount(goodsType))};
      itemBinding.firstInput.getContentChild().setFilters(filters);
      // Passes the listener that is current now; a later setInputListener also updates the upload
      // view directly.
      itemBinding.uploadView.setInputListener(this.getInputListener());
   }

   @Override
   public boolean checkWithToast() {
      GoodsLayoutGuangShopPublishSpecItemBinding itemBinding = this.binding;
      CharSequence specText = this.getSpecText();
      if (specText == null || specText.length() == 0) {
         ToastUtils.showToast(AppResourceIds.goods_sku_spec_empty);
      } else if (this.isPriceZero()) {
         ToastUtils.showToast(AppResourceIds.goods_sku_price_zero);
      } else {
         CharSequence priceText = itemBinding.secondInput.getText();
         if (priceText == null || priceText.length() == 0) {
            ToastUtils.showToast(AppResourceIds.goods_sku_price_empty);
         } else {
            CharSequence stockText = itemBinding.thirdInput.getText();
            if (stockText == null || stockText.length() == 0) {
               ToastUtils.showToast(AppResourceIds.goods_sku_stock_empty);
            } else if (itemBinding.uploadView.isRequired()) {
               itemBinding.uploadView.checkWithToast();
            }
         }
      }

      return this.isFilled();
   }

   /**
    * Replaces the param object that getData later fills and that SpecIdCallback writes ids into.
    * Price, stock and value are each written only when non-null, so a null field leaves the old
    * text in its input. specValue is not updated here, so the next blur on the spec input can post
    * a SpecAddEvent for the bound text.
    */
   public void bindParam(SkuInfoParam newParam) {
      this.param = newParam;
      GoodsLayoutGuangShopPublishSpecItemBinding itemBinding = this.binding;
      Number price = newParam.getPrice();
      if (price != null) {
         long priceValue = price.longValue();
         GoodsPublishDialogs.INSTANCE.runWithoutFilters(itemBinding.secondInput.getContentChild(), new GuangShopPublishSpecItemView$PriceTextUpdater(itemBinding, priceValue));
      }

      Number stockNum = newParam.getStockNum();
      if (stockNum != null) {
         int stockValue = stockNum.intValue();
         GoodsPublishDialogs.INSTANCE.runWithoutFilters(itemBinding.thirdInput.getContentChild(), new GuangShopPublishSpecItemView$StockTextUpdater(itemBinding, stockValue));
      }

      String value = newParam.getValue();
      if (value != null) {
         GoodsPublishDialogs.INSTANCE.runWithoutFilters(itemBinding.firstInput.getContentChild(), new GuangShopPublishSpecItemView$SpecTextUpdater(itemBinding, value));
      }

      // The upload view always receives a list of exactly one element from toPictureInfoParam,
      // whatever the param holds.
      itemBinding.uploadView.setPictures(CollectionsKt.listOf(newParam.toPictureInfoParam()));
   }

   @Override
   public SkuInfoParam getData() {
      SkuInfoParam data = this.param;
      GoodsLayoutGuangShopPublishSpecItemBinding itemBinding = this.binding;
      CharSequence priceText = itemBinding.secondInput.getText();
      Long cdnId = null;
      String priceString = null;
      if (priceText != null) {
         priceString = priceText.toString();
      }

      Long price;
      // Price text that is null, or that parseYuanToCents rejects, is stored as 0 rather than left
      // null.
      if ((price = PriceUtils.parseYuanToCents(priceString)) == null) {
         price = 0L;
      }

      data.setPrice(price);
      CharSequence stockText = itemBinding.thirdInput.getText();
      String stockString = null;
      if (stockText != null) {
         stockString = stockText.toString();
      }

      Integer parsedStock = null;
      if (stockString != null) {
         // toIntOrNull gives null for text such as "12a" or a number outside Int range, and stock
         // is then stored as 0.
         parsedStock = StringsKt.toIntOrNull(stockString);
      }

      Integer stock;
      if ((stock = parsedStock) == null) {
         stock = 0;
      }

      data.setStockNum(stock);
      // The picture URL and the cdn id both come from the first upload entry. With no uploads,
      // both are set to null.
      PictureInfoParam firstPicture = CollectionsKt.firstOrNull(itemBinding.uploadView.getData());
      String pictureUrl;
      if (firstPicture != null) {
         pictureUrl = firstPicture.getUrl();
      } else {
         pictureUrl = null;
      }

      data.setPicture(pictureUrl);
      CharSequence specText = this.getSpecText();
      data.setValue(specText != null ? specText.toString() : null);
      PictureInfoParam cdnPicture = CollectionsKt.firstOrNull(itemBinding.uploadView.getData());
      if (cdnPicture != null) {
         cdnId = cdnPicture.getId();
      }

      data.setCdnId(cdnId);
      // Every item gets the same fixed literal as its key.
      data.setKey("规格");
      return this.param;
   }

   @Override
   public void setInputListener(ResultProducer<Unit> listener) {
      // The upload view is updated as well, so it calls the same listener as the editor actions.
      this.binding.uploadView.setInputListener(listener);
      this.inputListener = listener;
   }

   public final void setParam(SkuInfoParam newParam) {
      this.param = newParam;
   }

   public final void setRemoveListener(Function0<Unit> listener) {
      this.removeListener = listener;
   }

   /**
    * Fills the item heading from the goods_sku_title resource, with the given index as its format
    * argument.
    */
   public final void setTitle(int index) {
      this.binding.textView.setText(DensityUtils.getString(AppResourceIds.goods_sku_title, Integer.valueOf(index)));
   }

   /**
    * Forwards the price input's editor action to the input listener current at that moment. The
    * spec and stock actions below do the same for their inputs.
    */
   private final class PriceInputListenerAction extends Lambda<Unit> implements Function0<Unit> {
      PriceInputListenerAction() {
         super(0);
      }

      @Override
      public Unit invoke() {
         doInvoke();
         return Unit.INSTANCE;
      }

      public final void doInvoke() {
         GuangShopPublishSpecItemView.this.getInputListener().invoke();
      }
   }

   private final class SpecFocusChangeListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
      SpecFocusChangeListener() {
         super(1);
      }

      @Override
      public Unit invoke(Boolean hasFocus) {
         onFocusChanged(hasFocus.booleanValue());
         return Unit.INSTANCE;
      }

      /**
       * Posts only when focus is lost and the text is non-empty and differs from specValue. For
       * example, with specValue "" and text "Red", a blur stores "Red" and posts. A second blur
       * with "Red" does nothing. Clearing the text to "" and blurring also does nothing, and
       * specValue stays "Red".
       */
      public final void onFocusChanged(boolean hasFocus) {
         boolean skip;
         boolean unchanged;
         CharSequence specText;
         String specString;
         check: {
            specText = GuangShopPublishSpecItemView.access$getSpecText(GuangShopPublishSpecItemView.this);
            if (specText != null) {
               specString = specText.toString();
            } else {
               specString = null;
            }

            if (Intrinsics.areEqual(specString, GuangShopPublishSpecItemView.access$getSpecValue(GuangShopPublishSpecItemView.this))) {
               unchanged = true;
            } else {
               unchanged = false;
            }

            if (!hasFocus && !unchanged) {
               if (specString != null) {
                  specText = specString;
                  if (specText.length() != 0) {
                     skip = false;
                     break check;
                  }
               }

               skip = true;
            } else {
               skip = true;
            }
         }

         if (!skip) {
            GuangShopPublishSpecItemView view = GuangShopPublishSpecItemView.this;
            // The text is read again before it is stored, and null becomes "".
            specText = GuangShopPublishSpecItemView.access$getSpecText(view);
            if (specText != null) {
               specString = specText.toString();
            } else {
               specString = null;
            }

            String newValue;
            if (specString != null) {
               newValue = specString;
            } else {
               newValue = "";
            }

            // specValue is set before loadSpecIds runs, so it records exactly the text that the
            // event carries.
            GuangShopPublishSpecItemView.access$setSpecValue(view, newValue);
            GuangShopPublishSpecItemView.access$loadSpecIds(GuangShopPublishSpecItemView.this);
         }

      }
   }

   private final class SpecInputListenerAction extends Lambda<Unit> implements Function0<Unit> {
      SpecInputListenerAction() {
         super(0);
      }

      @Override
      public Unit invoke() {
         doInvoke();
         return Unit.INSTANCE;
      }

      public final void doInvoke() {
         GuangShopPublishSpecItemView.this.getInputListener().invoke();
      }
   }

   private final class StockInputListenerAction extends Lambda<Unit> implements Function0<Unit> {
      StockInputListenerAction() {
         super(0);
      }

      @Override
      public Unit invoke() {
         doInvoke();
         return Unit.INSTANCE;
      }

      public final void doInvoke() {
         GuangShopPublishSpecItemView.this.getInputListener().invoke();
      }
   }

   // Stores the ids returned for the entered spec value on the current param.
   private final class SpecIdCallback extends Lambda<Unit> implements Function1<SpecResult, Unit> {
      SpecIdCallback() {
         super(1);
      }

      /**
       * getParam() is read when the result arrives. If bindParam or setParam swapped the param
       * after the event was posted, the ids land on the new object.
       */
      public final void onResult(SpecResult result) {
         GuangShopPublishSpecItemView.this.getParam().setKid(result.getSpecId());
         GuangShopPublishSpecItemView.this.getParam().setVid(result.getValueId());
      }

      @Override
      public Unit invoke(SpecResult result) {
         onResult(result);
         return Unit.INSTANCE;
      }
   }
}
