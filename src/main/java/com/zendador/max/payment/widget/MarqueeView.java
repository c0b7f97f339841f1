/*
 * Shows one line of text and, when it is wider than the screen minus a margin, scrolls it left in
 * an endless loop. setContent measures the text and stores contentWidth, translateDistance and
 * duration, which startScroll reads; each finished pass calls startScroll again. Before a new
 * pass, on detach and when the text stops overflowing, the listener is removed before cancel so
 * the cancelled animation cannot restart the loop.
 */
package com.zendador.max.payment.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import com.zendador.max.payment.databinding.PayMarqueViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SecondaryResIds;

public final class MarqueeView extends FrameLayout {
   public ViewPropertyAnimator animator;
   public String content;
   /**
    * These three stay -1 until setContent finds overflowing text and computes them.
    */
   public float contentWidth = -1.0F;
   public float translateDistance = -1.0F;
   public long duration = -1L;
   public final PayMarqueViewBinding binding;

   static {
      new MarqueeView.Companion(null);
   }

   // Applies the default values for the arguments whose bit is set in mask
   public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final void startScroll() {
      // Clearing the listener first matters: cancelling makes the animator report its end, which
      // would otherwise call startScroll again from inside this call.
      ViewPropertyAnimator currentAnimator = this.animator;
      if (currentAnimator != null) {
         currentAnimator.setListener(null);
      }

      currentAnimator = this.animator;
      if (currentAnimator != null) {
         currentAnimator.cancel();
      }

      // Each pass starts from the unshifted position and moves left by translateDistance.
      this.binding.marqueeText.setTranslationX(0.0F);
      // restarts itself when one pass ends, so the text scrolls endlessly
      this.animator = this.binding.marqueeText.animate().translationX(-this.translateDistance).setListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            MarqueeView.this.startScroll();
         }
      });
      currentAnimator = this.animator;
      if (currentAnimator != null) {
         currentAnimator.setDuration(this.duration);
      }

      currentAnimator = this.animator;
      if (currentAnimator != null) {
         currentAnimator.start();
      }

   }

   @Override
   public void onDetachedFromWindow() {
      // Stops the loop so no new pass starts for a view that has left the window.
      ViewPropertyAnimator currentAnimator = this.animator;
      if (currentAnimator != null) {
         currentAnimator.setListener(null);
      }

      currentAnimator = this.animator;
      if (currentAnimator != null) {
         currentAnimator.cancel();
      }

      super.onDetachedFromWindow();
   }

   public final void setContent(String params) {
      boolean isEmpty;
      if (params != null && params.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      // Null or empty text hides the view with GONE and clears content, so the next non-empty text
      // is applied even if it equals the old one.
      if (isEmpty) {
         this.content = null;
         this.setVisibility(View.GONE);
      } else if (Intrinsics.areEqual(this.content, params)) {
         // same content is already shown
      } else {
         this.content = params;
         this.setVisibility(View.VISIBLE);
         this.binding.marqueeText.setText(params);
         // Measure specs of 0 mean UNSPECIFIED, so the text reports its full natural width with no
         // cap.
         this.binding.marqueeText.measure(0, 0);
         this.contentWidth = (float)this.binding.marqueeText.getMeasuredWidth() + (float)DensityUtils.dp2px(8);
         int screenWidth = DensityUtils.getScreenSize(this.getContext()).x;
         int maxWidth = screenWidth - DensityUtils.dp2px(16);
         // only scroll when the text does not fit
         if (this.contentWidth > maxWidth) {
            // Example: with a 1080 px screen, dp2px(8) = 24 and dp2px(16) = 48, text 1200 px wide
            // gives contentWidth 1224 > 1032, translateDistance 1224 - 540 = 684 and duration 1224
            // / 1080 * 4000, truncated to 4533 ms.
            this.translateDistance = this.contentWidth - (float)(screenWidth / 2);
            this.duration = (long)((double)this.contentWidth * 1.0D / (double)screenWidth * (double)4000.0F);
            this.startScroll();
         } else {
            // Text that fits stops any running loop and resets the shift so the text sits at its
            // start.
            ViewPropertyAnimator currentAnimator = this.animator;
            if (currentAnimator != null) {
               currentAnimator.setListener(null);
               currentAnimator.cancel();
            }

            this.binding.marqueeText.setTranslationX(0.0F);
         }

      }
   }

   public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.binding = PayMarqueViewBinding.bind(LayoutInflater.from(context).inflate(SecondaryResIds.pay_marque_view, this, true));
   }

   public MarqueeView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
