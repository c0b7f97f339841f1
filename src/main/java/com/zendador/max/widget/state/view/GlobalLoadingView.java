/*
 * A loading view that inflates a status-tip layout into itself and places it by a guideline,
 * starting at 0.4. Callers pass a LoadingStatusVo to setStatus, which shows or hides the message
 * text and moves the guideline to that value's topRatio. LoadingStatusVo is an immutable value
 * type whose defaults (no tip, ratio 0.4) come from a bit mask, and whose equality compares both
 * fields.
 */
package com.zendador.max.widget.state.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.zendador.max.widget.databinding.IgDialogStatusTipBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GlobalLoadingView extends ConstraintLayout {

   /**
    * Public and settable, so replacing it changes which views setStatus and setRatio touch; both
    * assume it is non-null.
    */
   public IgDialogStatusTipBinding viewBinding;

   public final IgDialogStatusTipBinding getViewBinding() {
      return this.viewBinding;
   }

   public final void setViewBinding(IgDialogStatusTipBinding binding) {
      this.viewBinding = binding;
   }

   /**
    * Bit 2 of mask drops attrs to null and bit 4 sets defStyleAttr to 0; the marker is not read.
    */
   public GlobalLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public GlobalLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      IgDialogStatusTipBinding binding = IgDialogStatusTipBinding.inflateAndAttach(LayoutInflater.from(context), this, true);
      this.viewBinding = binding;
      // Places the guideline before any status arrives, matching the 0.4 default ratio of
      // LoadingStatusVo.
      this.setRatio(0.4F);
   }

   public GlobalLoadingView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   /**
    * Starts from the root's current constraints so only the guideline percent changes and all
    * other constraints stay as laid out.
    */
   private final void setRatio(float ratio) {
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(this.viewBinding.getRoot());
      constraintSet.setGuidelinePercent(this.viewBinding.guideline.getId(), ratio);
      constraintSet.applyTo(this.viewBinding.getRoot());
   }

   public final void setStatus(GlobalLoadingView.LoadingStatusVo status) {
      // A null or empty tip hides the message with GONE, so it takes no space; otherwise the text
      // is shown and replaced.
      if (status.getLoadingTip() == null || status.getLoadingTip().length() == 0) {
         this.viewBinding.messageText.setVisibility(View.GONE);
      } else {
         this.viewBinding.messageText.setVisibility(View.VISIBLE);
         this.viewBinding.messageText.setText(status.getLoadingTip());
      }

      // The ratio is applied even when the tip is hidden, so a default LoadingStatusVo moves the
      // guideline back to 0.4.
      this.setRatio(status.getTopRatio());
   }

   public static final class LoadingStatusVo {

      public final String loadingTip;
      public final float topRatio;

      public final String getLoadingTip() {
         return this.loadingTip;
      }

      public final float getTopRatio() {
         return this.topRatio;
      }

      public LoadingStatusVo(String loadingTip, float topRatio) {
         this.loadingTip = loadingTip;
         this.topRatio = topRatio;
      }

      /**
       * Bit 1 drops the tip to null and bit 2 sets the ratio to 0.4, ignoring the passed values;
       * mask 3 from the no-argument constructor gives (null, 0.4).
       */
      public LoadingStatusVo(String loadingTip, float topRatio, int mask, DefaultConstructorMarker marker) {
         this((mask & 1) != 0 ? null : loadingTip, (mask & 2) != 0 ? 0.4F : topRatio);
      }

      public LoadingStatusVo() {
         this(null, 0.0F, 3, null);
      }

      public String toString() {
         return "LoadingStatusVo(loadingTip=" + this.loadingTip + ", topRatio=" + this.topRatio + ")";
      }

      public int hashCode() {
         int tipHash = this.loadingTip == null ? 0 : this.loadingTip.hashCode();
         // Uses the float's bit pattern, agreeing with Float.compare in equals: 0.0 and -0.0 count
         // as different, and NaN equals NaN.
         return tipHash * 31 + Float.floatToIntBits(this.topRatio);
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof GlobalLoadingView.LoadingStatusVo)) {
            return false;
         } else {
            GlobalLoadingView.LoadingStatusVo status = (GlobalLoadingView.LoadingStatusVo) other;
            // Intrinsics.areEqual treats two null tips as equal and otherwise compares with
            // equals.
            if (!Intrinsics.areEqual(this.loadingTip, status.loadingTip)) {
               return false;
            } else {
               return Float.compare(this.topRatio, status.topRatio) == 0;
            }
         }
      }
   }
}
