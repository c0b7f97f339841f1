/*
 * Binds a list item layout whose LinearLayout root contains an after-sale order view. bind
 * requires that child to exist and throws an exception naming its id otherwise, but the resulting
 * instance exposes only the root. inflate builds the tree detached, adds it to the parent only on
 * request, and delegates to bind.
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

import com.zendador.business.order.widget.aftersale.AfterSaleOrderView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoAfterOrderListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BoAfterOrderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AfterSaleOrderView afterSaleOrderView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoAfterOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoAfterOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds8.bo_after_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoAfterOrderListItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break leaves id equal to ResIds.afterSaleOrderView, so the error
    // message always names that view.
    missingId: {
      id = ResIds.afterSaleOrderView;
      AfterSaleOrderView afterSaleOrderView = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleOrderView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a LinearLayout.
      return new BoAfterOrderListItemBinding((LinearLayout) rootView, afterSaleOrderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
