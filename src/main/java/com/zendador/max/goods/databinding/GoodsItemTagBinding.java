/*
 * Binds the goods_item_tag layout, a ConstraintLayout root that must contain a TextView with ID
 * tv_tag_title. inflate creates the view and hands it to bind, which either wraps the root or
 * throws naming the missing ID.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  // The child view only has to exist; just the root is kept.
  public GoodsItemTagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTagTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout params; attaching is done below by addView before bind
    // runs.
    View root = inflater.inflate(ViewIds.goods_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemTagBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed; the failure is handled inline.
    int id = ViewIds5.tv_tag_title;
    TextView tvTagTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvTagTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The TextView cast above and this ConstraintLayout cast throw ClassCastException on a type
    // mismatch.
    return new GoodsItemTagBinding((ConstraintLayout) rootView, tvTagTitle);
  }
}
