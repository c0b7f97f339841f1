/*
 * Wraps the promote material-list layout, whose root view is itself the RecyclerView. inflate
 * builds the tree and bind checks the root for null and casts it. The same object is then exposed
 * as both rootView and recyclerView, so callers can set up the list through either field.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import unnamed.ViewIds;

public final class GoodsFragmentPromoteMaterialListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public GoodsFragmentPromoteMaterialListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentPromoteMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentPromoteMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned view is the RecyclerView itself and is added to a
    // parent only on request.
    View root = inflater.inflate(ViewIds.goods_fragment_promote_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentPromoteMaterialListBinding bind(@NonNull View rootView) {
    // No child lookup is needed, so the explicit null check is the only validation before the
    // casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts are of the same view. A root that is not a RecyclerView throws ClassCastException
    // here.
    return new GoodsFragmentPromoteMaterialListBinding((RecyclerView) rootView,
        (RecyclerView) rootView);
  }
}
