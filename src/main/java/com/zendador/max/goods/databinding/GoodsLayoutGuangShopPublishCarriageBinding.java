/*
 * Binds a carriage input layout whose LinearLayout root holds a plain view and a
 * GuangShopPublishInputView. inflate builds the tree from the publish carriage layout id and
 * passes it to bind. bind requires both children in that order, and the constructor keeps the
 * input view in the field inputView alongside the root.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.goods.publish.view.GuangShopPublishInputView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGuangShopPublishCarriageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set from the carriageInputView argument, which is the second id bind looks up.
   */
  @NonNull
  public final GuangShopPublishInputView inputView;

  public GoodsLayoutGuangShopPublishCarriageBinding(@NonNull LinearLayout rootView,
      @NonNull View carriageView, @NonNull GuangShopPublishInputView carriageInputView) {
    this.rootView = rootView;
    this.inputView = carriageInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishCarriageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishCarriageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens below when requested.
    View root = inflater.inflate(ViewIds.publishCarriageLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishCarriageBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = ViewIds5.carriageView;
      // The result is typed as View, so any view class under this id passes. It is checked before
      // the input view, so its id is reported when both are missing.
      View carriageView = ViewBindings.findChildViewById(rootView, id);
      if (carriageView == null) {
        break missingId;
      }

      id = ViewIds5.carriageInputView;
      GuangShopPublishInputView carriageInputView = ViewBindings.findChildViewById(rootView, id);
      if (carriageInputView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new GoodsLayoutGuangShopPublishCarriageBinding((LinearLayout) rootView,
          carriageView, carriageInputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
