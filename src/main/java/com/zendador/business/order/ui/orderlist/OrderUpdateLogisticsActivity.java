/*
 * Shows an order's delivery address, read from the "address" extra, in an AddressEditView with
 * editing turned off and hands it back to the caller. Tapping tvTitle returns the view's result
 * under the same "address" key with RESULT_OK and finishes.
 */
package com.zendador.business.order.ui.orderlist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zendador.address.widget.AddressEditView;
import com.zendador.business.order.databinding.BoActivityUpdateLogisticsBinding;
import com.zendador.max.common.ui.GuangBaseActivity;

import unnamed.StringRes;
import unnamed.TitleBarBuilder;

public final class OrderUpdateLogisticsActivity extends GuangBaseActivity<BoActivityUpdateLogisticsBinding> {
   public static final void onConfirmClick(OrderUpdateLogisticsActivity activity, View view) {
      // An invalid address neither sets a result nor finishes, so the screen stays open and the
      // tap has no effect.
      if (activity.getViewBinding().addressItemLayout.isValid()) {
         Intent intent = new Intent();
         intent.putExtra("address", activity.getViewBinding().addressItemLayout.getResult());
         activity.setResult(Activity.RESULT_OK, intent);
         activity.finish();
      }
   }

   @Override
   public BoActivityUpdateLogisticsBinding initViewBinding() {
      return BoActivityUpdateLogisticsBinding.inflate(this.getLayoutInflater());
   }

   @Override
   public void initData() {
   }

   @Override
   public TitleBarBuilder onTitleBarCreate() {
      return TitleBarBuilder.Companion.create(this).setTitle(StringRes.orderLogisticsTitle);
   }

   @Override
   public void initView() {
      AddressEditView.AddressInfo address = (AddressEditView.AddressInfo)this.getIntent().getParcelableExtra("address");
      if (address != null) {
         this.getViewBinding().addressItemLayout.setAddressInfo(address);
      }

      // Editing is turned off only after the address is prefilled. Without the extra, the view is
      // left unfilled.
      this.getViewBinding().addressItemLayout.setEditable(false);
      OrderUpdateLogisticsActivity activity = this;
      this.getViewBinding().tvTitle.setOnClickListener(view -> onConfirmClick(activity, view));
   }
}
