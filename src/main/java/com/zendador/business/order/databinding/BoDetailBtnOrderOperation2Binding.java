/*
 * Binds a layout made of one TextView and exposes that view as the root. Both inflate overloads
 * end in bind, which does a null check and a cast rather than looking up children.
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

public final class BoDetailBtnOrderOperation2Binding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public BoDetailBtnOrderOperation2Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

   @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoDetailBtnOrderOperation2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoDetailBtnOrderOperation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; addView attaches separately and needs parent to
    // be non-null.
    View root = inflater.inflate(LayoutIds8.detailBtnOrderOperation2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoDetailBtnOrderOperation2Binding bind(@NonNull View rootView) {
     // There are no child ids to verify, so failure comes only from a null rootView or from a root
     // that is not a TextView, which throws ClassCastException.
     Objects.requireNonNull(rootView, "rootView");
     return new BoDetailBtnOrderOperation2Binding((TextView) rootView);
  }
}
