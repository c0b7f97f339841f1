/*
 * Binds the video window goods list item. Its ConstraintLayout root holds two RoundButtons, a
 * nested ConstraintLayout for actions and a commerce item view. The inflate overloads create the
 * tree and hand it to bind. bind resolves the four children in order, primary button, secondary
 * button, action layout and item view, and throws at the first one that is absent. A returned
 * binding therefore always has all five references set.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.goods.manager.widget.GoodsCheckCommerceItemView;
import com.zendador.max.widget.button.RoundButton;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemVideoWindowGoodsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundButton primaryButton;

  @NonNull
  public final RoundButton secondaryButton;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final GoodsCheckCommerceItemView commerceItemView;

  public GoodsItemVideoWindowGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton primaryButton, @NonNull RoundButton secondaryButton,
      @NonNull ConstraintLayout actionLayout, @NonNull GoodsCheckCommerceItemView commerceItemView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.actionLayout = actionLayout;
    this.commerceItemView = commerceItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemVideoWindowGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemVideoWindowGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false as the third argument gives the root layout params
    // for that parent while leaving it detached until the check below.
    View root = inflater.inflate(ViewIds.goods_item_video_window_goods_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemVideoWindowGoodsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The id variable always tracks the lookup in progress. If the secondary button is missing,
    // the block exits with id equal to secondary_button, and the primary button is not reported.
    missingId: {
      id = ViewIds5.primary_button;
      RoundButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds5.secondary_button;
      RoundButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The action layout is a child ConstraintLayout and is separate from the root held in
      // rootView.
      id = ViewIds5.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ViewIds5.commerce_item_view;
      GoodsCheckCommerceItemView commerceItemView = ViewBindings.findChildViewById(rootView, id);
      if (commerceItemView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, and this throws ClassCastException if the
      // layout root is any other type.
      return new GoodsItemVideoWindowGoodsListBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton, actionLayout, commerceItemView);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
