/*
 * Binds a list row layout whose root is a LinearLayout and which must contain one child view,
 * checked by id when bind runs. inflate builds the row and passes it to bind, which fails with the
 * child's resource name when that child is absent.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.business.order.widget.cps.CpsOrderItemView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoCpsOrderListItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  public BoCpsOrderListItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull CpsOrderItemView appOrderItem) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BoCpsOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoCpsOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned view is the row's own root; attaching, if requested,
    // happens afterwards and needs a non-null parent.
    View view = inflater.inflate(LayoutIds8.cpsOrderListItem, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static BoCpsOrderListItemBinding bind(@NonNull View rootView) {
    // There is a single required lookup, so no labeled block is needed. A missing child throws
    // with its resource name, and a root that is not a LinearLayout fails at the cast below.
    int id = ResIds.appOrderItem;
    CpsOrderItemView appOrderItem = ViewBindings.findChildViewById(rootView, id);
    if (appOrderItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BoCpsOrderListItemBinding((LinearLayout) rootView, appOrderItem);
  }
}
