/*
 * Binds a layout whose root is a single TextView, so the binding is just that view. inflate
 * inflates it without attaching and hands it to bind, which checks for null and casts without any
 * child lookups.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import unnamed.LayoutIds8;

public final class BoDetailAddressBtnBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public BoDetailAddressBtnBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

   @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoDetailAddressBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoDetailAddressBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the TextView itself is returned and cast; attaching to a
    // parent, when requested, comes afterwards.
    View root = inflater.inflate(LayoutIds8.detailAddressBtn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoDetailAddressBtnBinding bind(@NonNull View rootView) {
     // A null rootView throws NullPointerException with the message "rootView"; a root that is not
     // a TextView fails at the cast with ClassCastException.
     Objects.requireNonNull(rootView, "rootView");
     return new BoDetailAddressBtnBinding((TextView) rootView);
  }
}
