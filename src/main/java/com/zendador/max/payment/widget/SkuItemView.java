package com.zendador.max.payment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.max.payment.databinding.PaySkuItemViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * SKU option cell with a title, a subtitle shown while disabled, and an icon shown while selected.
 */
public final class SkuItemView extends ConstraintLayout {
   public final PaySkuItemViewBinding binding;

   public SkuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.binding = PaySkuItemViewBinding.inflate(LayoutInflater.from(context), this, true);
   }

   // Applies the default values for the arguments whose bit is set in mask
   public SkuItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public SkuItemView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   /**
    * The subtitle is INVISIBLE when enabled so it keeps its space, and VISIBLE when
    * disabled.
    */
   public final void setEnableState(boolean enable) {
      this.setEnabled(enable);
      this.binding.titleText.setEnabled(enable);
      boolean enabled = this.isEnabled();
      byte hidden = View.INVISIBLE;
      byte visibility = hidden;
      if (!enabled) {
         visibility = View.VISIBLE;
      }

      this.binding.subtitleText.setVisibility(visibility);
   }

   public final void setSelectState(boolean select) {
      this.setSelected(select);
      this.binding.titleText.setSelected(select);
      // The icon uses GONE rather than INVISIBLE, so unselected cells give up its space.
      this.binding.iconImage.setVisibility(select ? View.VISIBLE : View.GONE);
   }

   public final String getText() {
      return this.binding.titleText.getText().toString();
   }

   public final void setText(String text) {
      this.binding.titleText.setText(text);
   }

   /**
    * State getters read the title view, which is kept in step by the setters above, not the
    * container.
    */
   public final boolean getEnableState() {
      return this.binding.titleText.isEnabled();
   }

   public final boolean getSelectState() {
      return this.binding.titleText.isSelected();
   }
}
