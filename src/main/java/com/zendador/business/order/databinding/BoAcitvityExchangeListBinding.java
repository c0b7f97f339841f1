/*
 * Binds the bo_acitvity_exchange_list layout, whose ConstraintLayout root holds a toolbar
 * FrameLayout and an exchangeText view. Both inflate overloads end in bind, which requires both
 * children by id. Only exchangeText is kept; the toolbar is checked for presence and then
 * discarded.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoAcitvityExchangeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView exchangeText;

  public BoAcitvityExchangeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout toolbar, @NonNull AppCompatTextView exchangeText) {
    this.rootView = rootView;
    this.exchangeText = exchangeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoAcitvityExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoAcitvityExchangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds8.bo_acitvity_exchange_list, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoAcitvityExchangeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the same id constant as the toolBar lookup in the after-sale search list binding,
      // so both layouts must contain a child with that id.
      id = ResIds.resourceId56;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResIds.resourceId106;
      AppCompatTextView exchangeText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeText == null) {
        break missingId;
      }

      return new BoAcitvityExchangeListBinding((ConstraintLayout) rootView, toolbar, exchangeText);
    }
    // id still holds whichever lookup failed, so this names the missing view; for example, it
    // gives the exchangeText id if only the toolbar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
