/*
 * Inflates or wraps the template poster list layout and hands back typed references to its list
 * and its refresh layout. Both inflate and inflateInto end in bind, which requires the posterList
 * and posterRefreshLayout ids beneath a ConstraintLayout root and throws otherwise.
 */
package com.zendador.max.goods.databinding;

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

import unnamed.ViewIds;
import unnamed.ViewIds5;

/** Generated view binding for `goods_activity_template_poster_list`. */
public final class GoodsActivityTemplatePosterListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView posterList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public GoodsActivityTemplatePosterListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView posterList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.posterList = posterList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static GoodsActivityTemplatePosterListBinding inflateInto(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards means the binding's root is
    // the inflated layout itself, not the parent; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(ViewIds.goods_activity_template_poster_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityTemplatePosterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds5.posterList;
      RecyclerView posterList = ViewBindings.findChildViewById(rootView, id);
      if (posterList == null) {
        break missingId;
      }

      // The refreshLayout field is filled from the posterRefreshLayout id, so a layout edit must
      // keep that id rather than one named refreshLayout.
      id = ViewIds5.posterRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new GoodsActivityTemplatePosterListBinding((ConstraintLayout) rootView, posterList, refreshLayout);
    }
    // Reached only through a break, so id is the first id whose view was missing; getResourceName
    // turns that number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoodsActivityTemplatePosterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
