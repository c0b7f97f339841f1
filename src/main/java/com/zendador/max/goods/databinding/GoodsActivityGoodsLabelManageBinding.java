/*
 * Binds the goods label manage layout: inflate builds it from
 * ViewIds.goods_activity_goods_label_manage, and bind requires four children before it constructs
 * the binding. recyclerView, refreshLayout and txEmpty are kept as public final fields next to the
 * root. A missing id stops bind with a NullPointerException that names it.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsActivityGoodsLabelManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView txEmpty;

  /**
   * Arguments arrive in bind's lookup order. rootView and clHeader are both ConstraintLayout, so
   * swapping them in the call would still compile.
   */
  public GoodsActivityGoodsLabelManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView txEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.txEmpty = txEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityGoodsLabelManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityGoodsLabelManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(ViewIds.goods_activity_goods_label_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityGoodsLabelManageBinding bind(@NonNull View rootView) {
    int id;
    // Four checks run in order, and the first null lookup breaks out with id still naming it; for
    // example, a layout lacking txEmpty fails after the other three pass.
    missingId: {
      id = ViewIds5.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = ViewIds5.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This binding uses ViewIds5.refreshLayout, not the labelRefreshLayout id that the label
      // edit binding looks up.
      id = ViewIds5.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds5.txEmpty;
      AppCompatTextView txEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new GoodsActivityGoodsLabelManageBinding((ConstraintLayout) rootView, clHeader,
          recyclerView, refreshLayout, txEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
