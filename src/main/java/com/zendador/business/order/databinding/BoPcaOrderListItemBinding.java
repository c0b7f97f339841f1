/*
 * Binds a list item whose LinearLayout root must contain a PcaOrderView under pcaOrderView.
 * inflate inflates the layout detached and delegates to bind, which checks for that child and
 * throws when it is missing. The binding keeps only the root.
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

import com.zendador.business.order.widget.pca.PcaOrderView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoPcaOrderListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The PcaOrderView is required, so an instance exists only after bind found it, but only the
   * LinearLayout root is stored.
   */
  public BoPcaOrderListItemBinding(@NonNull LinearLayout rootView, @NonNull PcaOrderView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoPcaOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoPcaOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the view is added with addView
    // after inflating.
    View root = inflater.inflate(LayoutIds8.BO_PCA_ORDER_LIST_ITEM, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoPcaOrderListItemBinding bind(@NonNull View rootView) {
    // There is only one lookup, so on failure id always holds pcaOrderView.
    int id;
    missingId: {
      id = ResIds.pcaOrderView;
      PcaOrderView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BoPcaOrderListItemBinding((LinearLayout) rootView, root);
    }
    // Reports the missing child by its resource name rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
