/*
 * Binds the pick goods fragment layout, exposing its RecyclerView and SmartRefreshLayout; bind
 * looks both up under the root and throws if either is missing, and the inflate methods create the
 * layout and pass it to bind.
 */
package com.zendador.max.pickgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.IdResourceIds;
import unnamed.LayoutIds;

public final class PickGoodsFragmentPickGoodsBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final SmartRefreshLayout refreshLayout;

   public PickGoodsFragmentPickGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
      this.root = rootView;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
   }

   @NonNull
   public static PickGoodsFragmentPickGoodsBinding bind(@NonNull View rootView) {
      int id = IdResourceIds.recycler_view;
      // ViewBindings.findChildViewById searches only the root's descendants, skipping the root
      // itself; the refresh layout is looked up only once the recycler view is found.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
         id = IdResourceIds.refresh_layout;
         SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
         if (refreshLayout != null) {
            // The cast requires the layout's root to be a ConstraintLayout.
            return new PickGoodsFragmentPickGoodsBinding((ConstraintLayout) rootView, recyclerView, refreshLayout);
         }
      }

      // id holds the first id not found, for example refresh_layout when only the recycler view is
      // present.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static PickGoodsFragmentPickGoodsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateInternal(inflater, null, false);
   }

   @NonNull
   public static PickGoodsFragmentPickGoodsBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is inflated detached and added afterwards, so parent supplies LayoutParams while
      // bind still gets the layout root rather than parent.
      View view = inflater.inflate(LayoutIds.pick_goods_fragment_pick_goods, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
