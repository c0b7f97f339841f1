/*
 * Binds the detail layout, whose root is a ConsecutiveScrollerLayout holding a text field and an
 * upload view. bind looks up the AppCompatEditText under input_edit first, then the
 * GuangShopPublishUploadView under upload_view, and builds the binding only when both exist. The
 * two inflate overloads just create the tree and pass it to bind.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zendador.max.goods.publish.view.upload.GuangShopPublishUploadView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGuangShopPublishDetailBinding implements ViewBinding {
  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final AppCompatEditText textInput;

  @NonNull
  public final GuangShopPublishUploadView uploadView;

  public GoodsLayoutGuangShopPublishDetailBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull AppCompatEditText textInput, @NonNull GuangShopPublishUploadView uploadView) {
    this.rootView = rootView;
    this.textInput = textInput;
    this.uploadView = uploadView;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.goods_layout_guang_shop_publish_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view, so if both views are
      // missing the exception names input_edit, not upload_view.
      id = ViewIds5.input_edit;
      AppCompatEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = ViewIds5.upload_view;
      GuangShopPublishUploadView uploadView = ViewBindings.findChildViewById(rootView, id);
      if (uploadView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a
      // ConsecutiveScrollerLayout.
      return new GoodsLayoutGuangShopPublishDetailBinding((ConsecutiveScrollerLayout) rootView,
          textInput, uploadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
