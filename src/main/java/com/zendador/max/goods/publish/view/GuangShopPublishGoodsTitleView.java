/*
 * Title section of the goods publish form: a text input plus an image upload view, validated
 * together. When the input loses focus with changed, non-empty text, the view posts a
 * TitleCheckEvent on the app event bus. The event's callback records the verdict in checking,
 * shows a toast on rejection and fires the input listener. checkWithToast and isValid require
 * non-empty text, a valid upload view and no rejected check. The constructor sets none of the
 * length filter, text watcher, focus listener or upload limits; onGoodsTypeChanged installs all of
 * them.
 */
package com.zendador.max.goods.publish.view;

import unnamed.AppEventBus;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishGoodsTitleBinding;
import com.zendador.max.goods.publish.data.PictureInfoParam;

import java.util.List;

import org.greenrobot.eventbus.EventBus;


import unnamed.AppResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import unnamed.GoodsPublishLimits;
import unnamed.GoodsPublishDialogs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;
import unnamed.TitleCheckEvent;
import unnamed.ToastUtils;
import kotlin.Unit;
import unnamed.UploadConfig;

public final class GuangShopPublishGoodsTitleView extends GuangShopPublishBaseView<GuangShopPublishGoodsTitleView.TitleParam> {
   
   /**
    * Title as of the last check request. It starts empty and is compared with the input on focus
    * loss, so an unchanged title is not checked again.
    */
   public String lastTitle;
   /**
    * Set to true when the last title check reported a rejection. It keeps isValid false until a
    * later check reports false.
    */
   public boolean checking;
   /**
    * Fired after each text change and each check result. It starts as the no-op listener, so
    * invoke works before setInputListener is called.
    */
   public ResultProducer<Unit> inputListener;
   public final GoodsLayoutGuangShopPublishGoodsTitleBinding binding;

   /**
    * Same defaulting rule as the other views: mask bit 2 nulls attrs and bit 4 zeroes
    * defStyleAttr.
    */
   public GuangShopPublishGoodsTitleView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public GuangShopPublishGoodsTitleView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public GuangShopPublishGoodsTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.binding = GoodsLayoutGuangShopPublishGoodsTitleBinding.inflate(LayoutInflater.from(context), this, true);
      this.inputListener = GuangShopPublishGoodsTitleView$EmptyInputListener.INSTANCE;
      this.lastTitle = "";
   }
   
   public final void checkTitle() {
      EventBus bus = AppEventBus.INSTANCE.getEventBus();
      Editable text = this.binding.titleInput.getText();
      String title;
      if (text != null) {
         title = text.toString();
      } else {
         title = null;
      }

      // A null Editable becomes an empty string, so the event always carries a non-null title.
      if (title == null) {
         title = "";
      }

      // Callback handed to the checker; a true argument means the title was rejected.
      final class TitleCheckCallback extends Lambda implements Function1 {
         public TitleCheckCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object result) {
            invoke(((Boolean) result).booleanValue());
            return Unit.INSTANCE;
         }

         public final void invoke(boolean rejected) {
            if (rejected) {
               ToastUtils.show(AppResourceIds.titleCheckFailedToast);
            }

            // The verdict is stored before the listener is notified, so a listener that reads
            // isValid sees the new state.
            GuangShopPublishGoodsTitleView.setChecking(GuangShopPublishGoodsTitleView.this, rejected);
            GuangShopPublishGoodsTitleView.this.getInputListener().invoke();
         }
      }

      final TitleCheckCallback callback = new TitleCheckCallback();
      // This method produces no verdict itself; the outcome reaches this view only through the
      // callback.
      bus.post(new TitleCheckEvent(title, callback));
   }

   public static final void setChecking(GuangShopPublishGoodsTitleView titleView, boolean value) {
      titleView.checking = value;
   }

   public static final void onTitleFocusChanged(GuangShopPublishGoodsTitleView titleView, View view, boolean hasFocus) {
      Editable text = titleView.binding.titleInput.getText();
      String title;
      if (text != null) {
         title = text.toString();
      } else {
         title = null;
      }

      boolean unchanged = Intrinsics.areEqual(title, titleView.lastTitle);
      // A check is posted only when focus is lost, the text differs from lastTitle and the text is
      // non-empty. For example, typing "abc", leaving, returning and leaving again without edits
      // posts one event.
      if (!hasFocus && !unchanged && !(title == null || title.length() == 0)) {
         // lastTitle is updated before the check is posted, so a rejected title is not rechecked
         // until its text changes.
         titleView.lastTitle = title;
         titleView.checkTitle();
      }

   }

   @Override
   public boolean checkWithToast() {
      Editable text = this.binding.titleInput.getText();
      // Shows at most one toast, in priority order: empty title, rejected title, then the upload
      // view's own toast. The return value is still the full isValid result.
      if (text == null || text.length() == 0) {
         ToastUtils.show(AppResourceIds.titleEmptyToast);
      } else if (this.checking) {
         ToastUtils.show(AppResourceIds.titleCheckFailedToast);
      } else if (!this.binding.uploadView.isValid()) {
         this.binding.uploadView.checkWithToast();
      }

      return this.isValid();
   }

   public boolean isValid() {
      Editable text = this.binding.titleInput.getText();
      // All three conditions must hold: non-empty text, valid uploads and no rejection from the
      // last check.
      return !(text == null || text.length() == 0) && this.binding.uploadView.isValid() && !this.checking;
   }

   public final GoodsLayoutGuangShopPublishGoodsTitleBinding getBinding() {
      return this.binding;
   }

   @Override
   public GuangShopPublishGoodsTitleView.TitleParam getData() {
      return new GuangShopPublishGoodsTitleView.TitleParam(this.binding.uploadView.getData(), String.valueOf(this.binding.titleInput.getText()));
   }

   public void setData(GuangShopPublishGoodsTitleView.TitleParam param) {
      GoodsLayoutGuangShopPublishGoodsTitleBinding binding = this.binding;
      // The title goes through runWithoutFilters with a TitleTextUpdater rather than a direct
      // setText. The pictures are restored afterwards.
      GoodsPublishDialogs.INSTANCE.runWithoutFilters(binding.titleInput, new GuangShopPublishGoodsTitleView$TitleTextUpdater(binding, param));
      binding.uploadView.setPictures(param.getParams());
   }

   @Override
   public void onGoodsTypeChanged(int goodsType) {

      super.onGoodsTypeChanged(goodsType);
      GoodsPublishLimits limits = GoodsPublishLimits.INSTANCE;
      // Replaces every existing filter with a single length limit chosen for this goods type.
      this.binding.titleInput.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(limits.getMaxTitleInputCount(goodsType))});
      this.binding.titleInput.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            // The listener is looked up when each change happens, so a listener set later still
            // receives text changes.
            GuangShopPublishGoodsTitleView.this.getInputListener().invoke();
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      // Focus changes go to onTitleFocusChanged, which decides whether to post a title check.
      this.binding.titleInput.setOnFocusChangeListener((view, hasFocus) ->
            GuangShopPublishGoodsTitleView.onTitleFocusChanged(this, view, hasFocus));
      // The image count limit is the banner limit for this goods type.
      this.binding.uploadView.setConfig(new UploadConfig(limits.getMaxBannerImageCount(goodsType),
         2, null, 0, null,
            0, 0, 0, true, 252, null));
   }

   @Override
   public boolean isRequired() {
      return true;
   }

   @Override
   public ResultProducer<Unit> getInputListener() {
      return this.inputListener;
   }

   @Override
   public void setInputListener(ResultProducer<Unit> value) {
      // The same listener is handed to the upload view, so picture changes and title changes
      // notify one callback.
      this.binding.uploadView.setInputListener(value);
      this.inputListener = value;
   }

   /**
    * Picture list and title of the section, compared field by field.
    */
   public static final class TitleParam {
      public final List<PictureInfoParam> params;
      public final String title;

      public TitleParam(List<PictureInfoParam> params, String title) {
         this.params = params;
         this.title = title;
      }

      public final List<PictureInfoParam> getParams() {
         return this.params;
      }

      public final String getTitle() {
         return this.title;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof GuangShopPublishGoodsTitleView.TitleParam)) {
            return false;
         } else {
            GuangShopPublishGoodsTitleView.TitleParam param = (GuangShopPublishGoodsTitleView.TitleParam) other;
            if (!Intrinsics.areEqual(this.params, param.params)) {
               return false;
            } else if (!Intrinsics.areEqual(this.title, param.title)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         // Hash is h(params)*31 + h(title).
         return this.params.hashCode() * 31 + this.title.hashCode();
      }

      @Override
      public String toString() {
         return "Entry(param=" + this.params + ", title=" + this.title + ')';
      }
   }
}
