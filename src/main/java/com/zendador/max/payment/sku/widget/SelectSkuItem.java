/*
 * A SKU choice row whose layout is inflated straight into this ConstraintLayout; bindSku sends
 * taps on the inner layout to the listener's onSelected with the row's index and state, and gives
 * the same state, index and listener to the nested skuItem view.
 */
package com.zendador.max.payment.sku.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.max.payment.databinding.PaySkuBottomSelectSkuItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.SelectSkuState;
import unnamed.SkuStepperListener;

public final class SelectSkuItem extends ConstraintLayout {
   public final PaySkuBottomSelectSkuItemBinding binding;

   // Applies the default values for the arguments whose bit is set in mask
   public SelectSkuItem(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * The tapped view is ignored; the index and state are the ones captured when bindSku ran.
    */
   public static final void dispatchClick(SkuStepperListener skuListener, int index, SelectSkuState sku, View view) {
      skuListener.onSelected(index, sku);
   }

   public final void bindSku(SelectSkuState sku, int index, SkuStepperListener skuListener) {
      // Rebinding replaces the earlier click listener, so a reused row reports its new index and
      // state.
      this.binding.innerLayout.setOnClickListener(view -> dispatchClick(skuListener, index, sku, view));
      this.binding.skuItem.bind(sku, index, skuListener);
   }

   public SelectSkuItem(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.binding = PaySkuBottomSelectSkuItemBinding.inflate(LayoutInflater.from(context), this, true);
   }

   public SelectSkuItem(Context context, AttributeSet attrs) {
      // Mask 4 sets only the defStyleAttr bit, so attrs pass through and the style attribute
      // becomes 0.
      this(context, attrs, 0, 4, null);
   }
}
