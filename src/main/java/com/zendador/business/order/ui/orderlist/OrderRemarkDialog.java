/*
 * Lets the user edit or clear the remark on one order and sends the change through OrderViewModel.
 * Companion.newInstance packs the order number, current remark and kdtId into the arguments and
 * keeps an optional ViewModelStoreOwner, and initData reads the arguments back into fields and the
 * edit text. The view model is resolved lazily against that owner, falling back to the dialog, so
 * it can be shared with the screen that opened it. Both buttons call updateOrderRemark, and the
 * remarkUpdate observer registered in autoInject shows a toast and dismisses the dialog when a
 * result arrives.
 */
package com.zendador.business.order.ui.orderlist;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.zendador.business.order.databinding.BoDialogOrderRemarkBinding;
import com.zendador.business.order.ui.orderlist.viewmodel.OrderViewModel;
import com.zendador.max.common.ui.GuangBaseDialogFragment;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.TrackingClient;
import unnamed.Pair2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import unnamed.StringRes;
import unnamed.Styles;
import unnamed.TextWatcherAdapter2;
import unnamed.ToastUtils;

public final class OrderRemarkDialog extends GuangBaseDialogFragment<BoDialogOrderRemarkBinding> implements View.OnClickListener {
   public static final OrderRemarkDialog.Companion Companion = new OrderRemarkDialog.Companion(null);
   public String orderNo;
   public Long kdtId;
   /**
    * Set only through newInstance and not stored in the arguments. A dialog the framework
    * re-creates through the no-argument constructor therefore has this null and scopes its view
    * model to itself.
    */
   public ViewModelStoreOwner customOwner;
   public final Lazy viewModel$delegate;

   @Override
   public int getWindowAnimations() {
      return Styles.DialogAnimation;
   }

   @Override
   public int getWidth() {
      return -1;
   }

   @Override
   public int getHeight() {
      return DensityUtils.dp2px(330);
   }

   @Override
   public int getGravity() {
      return 80;
   }

   @Override
   public ViewModelStoreOwner getMViewModelStoreOwner() {
      ViewModelStoreOwner owner = this.customOwner;
      // Returns the owner passed to newInstance, or the dialog itself when none was given.
      return owner == null ? this : owner;
   }

   @Override
   public void autoInject() {
      super.autoInject();
      OrderRemarkDialog dialog = this;
      // The observer is bound to getLLifecycleOwner() and detached again in onDestroyView. This
      // matters because a view model kept in another owner's store outlives the dialog.
      this.getViewModel().getRemarkUpdate().observe(this.getLLifecycleOwner(), it -> onRemarkUpdated(dialog, it));
   }

   /**
    * A null result is ignored and leaves the dialog open. An empty second value is treated as a
    * failed update and anything else as success. Either way the dialog then dismisses.
    */
   public static final void onRemarkUpdated(OrderRemarkDialog dialog, Pair2 result) {
      if (result == null) {
         return;
      }
      if (((CharSequence) result.getSecond()).length() == 0) {
         ToastUtils.show(StringRes.remarkUpdateFailed);
      } else {
         ToastUtils.show(StringRes.remarkUpdateSuccess);
      }
      dialog.dismiss();
   }

   public final OrderViewModel getViewModel() {
      return (OrderViewModel)this.viewModel$delegate.getValue();
   }

   @Override
   public BoDialogOrderRemarkBinding initViewBinding() {
      return BoDialogOrderRemarkBinding.inflate(this.getLayoutInflater());
   }

   @Override
   public void initData() {
      Bundle arguments = this.getArguments();
      this.orderNo = arguments != null ? arguments.getString("orderNo") : null;
      arguments = this.getArguments();
      // getLong yields 0 when the key is absent, and newInstance stores 0 for a null kdtId. So
      // kdtId is null here only when there are no arguments at all. For example, newInstance(...,
      // null) ends with kdtId 0 rather than null.
      this.kdtId = arguments != null ? Long.valueOf(arguments.getLong("kdtId")) : null;
      arguments = this.getArguments();
      String remark = arguments != null ? arguments.getString("remark") : null;
      int remarkLength = remark != null ? remark.length() : 0;
      this.getViewBinding().editText.setText(remark);
      // Moves the cursor to the end of a prefilled remark. With a null or empty remark,
      // setSelection is skipped.
      if (remarkLength > 0) {
         this.getViewBinding().editText.setSelection(remarkLength);
      }

   }

   @Override
   public void initView() {
      this.getViewBinding().secondTextView.setOnClickListener(this);
      this.getViewBinding().thirdTextView.setOnClickListener(this);
      this.getViewBinding().editText.addTextChangedListener(new TextWatcherAdapter2() {
         @Override
         public void afterTextChanged(Editable editable) {
            Editable text = OrderRemarkDialog.this.getViewBinding().editText.getText();
            String content = text != null ? text.toString() : null;
            int length = content != null ? content.length() : 0;
            // Recounts from the edit text on every change and shows the count against 140 through
            // the remarkCountHint format. For example, 12 characters formats the hint with 12 and
            // 140. The 140 is only displayed and is not checked here.
            OrderRemarkDialog.this.getViewBinding().firstTextView.setText(DensityUtils.format(StringRes.remarkCountHint, Integer.valueOf(length), Integer.valueOf(140)));
         }
      });
   }

   @Override
   @AutoTrackInstrumented
   public void onClick(View view) {
      AutoTrackHelper.trackViewOnClick(view);
      if (Intrinsics.areEqual(view, this.getViewBinding().secondTextView)) {
         // secondTextView clears the remark by sending an empty string, without any empty-input
         // check.
         this.getViewModel().updateOrderRemark(this.orderNo, "", this.kdtId);
         TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "remark", "OrderPage", null, null, null, null, 60, null);
      } else if (Intrinsics.areEqual(view, this.getViewBinding().thirdTextView)) {
         Editable text = this.getViewBinding().editText.getText();
         String orderRemark = text != null ? text.toString() : null;
         // Empty input on thirdTextView only shows a hint and sends nothing. Clearing goes through
         // secondTextView instead.
         if (orderRemark == null || orderRemark.length() == 0) {
            ToastUtils.show(StringRes.remarkEmptyHint);
            return;
         }

         this.getViewModel().updateOrderRemark(this.orderNo, orderRemark, this.kdtId);
         TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "remark", "OrderPage", null, null, null, null, 60, null);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Style 1 is DialogFragment.STYLE_NO_TITLE, applied together with the dialog theme. setStyle
      // has to run before the dialog is built, which is why it is called in onCreate.
      this.setStyle(1, Styles.DialogTheme);
   }

   @Override
   public void onDestroyView() {
      // The observers are removed before super.onDestroyView, so a later remark result does not
      // reach this dialog once its view is gone.
      this.getViewModel().getRemarkUpdate().removeObservers(this.getLLifecycleOwner());
      super.onDestroyView();
   }

   /**
    * These static accessors let the constructor's OwnerProducer and the Companion read and write
    * customOwner.
    */
   public static final ViewModelStoreOwner access$getCustomOwner$p(OrderRemarkDialog dialog) {
      return dialog.customOwner;
   }

   public static final void access$setCustomOwner$p(OrderRemarkDialog dialog, ViewModelStoreOwner owner) {
      dialog.customOwner = owner;
   }

   public OrderRemarkDialog() {
      // Supplies the custom owner, falling back to the dialog's default owner
      final class OwnerProducer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
         public OwnerProducer() {
            super(0);
         }

         @Override
         public final ViewModelStoreOwner invoke() {
            ViewModelStoreOwner owner = OrderRemarkDialog.access$getCustomOwner$p(OrderRemarkDialog.this);
            // getMViewModelStoreOwner checks customOwner again, so this branch ends at the dialog
            // itself.
            return owner == null ? OrderRemarkDialog.this.getMViewModelStoreOwner() : owner;
         }
      }
      OwnerProducer ownerProducer = new OwnerProducer();
      // createViewModelLazy defers creation until getViewModel is first called, so the producers
      // see the customOwner that newInstance sets after this constructor returns. Both producers
      // share one ownerProducer, which keeps the store and the factory from the same owner.
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OrderViewModel.class), new OrderRemarkDialog$ViewModelStoreProducer(ownerProducer), new OrderRemarkDialog$ViewModelFactoryProducer(ownerProducer, this));
   }

   public static final class Companion {
      public Companion() {
      }

      public final OrderRemarkDialog newInstance(String orderNo, String remark, ViewModelStoreOwner owner, Long kdtId) {
         Bundle args = new Bundle();
         args.putString("orderNo", orderNo);
         args.putString("remark", remark);
         // A null kdtId is stored as 0 because a Bundle long cannot hold null.
         args.putLong("kdtId", kdtId != null ? kdtId.longValue() : 0L);
         OrderRemarkDialog dialog = new OrderRemarkDialog();
         OrderRemarkDialog.access$setCustomOwner$p(dialog, owner);
         dialog.setArguments(args);
         return dialog;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
