/*
 * Binds the bo_acitvity_sample_list layout to its ConstraintLayout root, a MagicIndicator, a
 * sampleText view and a ViewPager2, and keeps all of them as fields. The inflate overloads create
 * the view tree and pass it to bind. bind requires each child in the order indicator, text, pager,
 * and throws on the first one that is missing.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.mobile.indicator.MagicIndicator;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoAcitvitySampleListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppCompatTextView sampleText;

  @NonNull
  public final ViewPager2 pager;

  public BoAcitvitySampleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull AppCompatTextView sampleText,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.sampleText = sampleText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoAcitvitySampleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoAcitvitySampleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached here, so the call returns the layout root, which is the view bind
    // expects.
    View root = inflater.inflate(LayoutIds8.bo_acitvity_sample_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoAcitvitySampleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the same id constants as the after-sale list binding for the indicator and the pager,
      // and the same one as the exchange list binding for the text view.
      id = ResIds.resourceId233;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ResIds.resourceId106;
      AppCompatTextView sampleText = ViewBindings.findChildViewById(rootView, id);
      if (sampleText == null) {
        break missingId;
      }

      id = ResIds.resourceId214;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type would throw
      // ClassCastException here.
      return new BoAcitvitySampleListBinding((ConstraintLayout) rootView, indicator, sampleText,
          pager);
    }
    // Only reached by a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
