/*
 * Binds the off-shelf bar for batch management in the own variant. Its root is a
 * LinearLayoutCompat holding a main off-shelf text and a secondary text. The inflate overloads
 * create the tree and pass it to bind. bind requires both texts and throws, naming the first one
 * absent, before any binding is built.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutBarBatchManageOffShelfOwnBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView offShelfText;

  @NonNull
  public final AppCompatTextView offShelfSubText;

  public GoodsLayoutBarBatchManageOffShelfOwnBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView offShelfText, @NonNull AppCompatTextView offShelfSubText) {
    this.rootView = rootView;
    this.offShelfText = offShelfText;
    this.offShelfSubText = offShelfSubText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutBarBatchManageOffShelfOwnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutBarBatchManageOffShelfOwnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false yields layout params for that parent without
    // attaching. The explicit addView below does the attach.
    View root = inflater.inflate(ViewIds.goods_layout_bar_batch_manage_off_shelf_own, parent,
        false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutBarBatchManageOffShelfOwnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A failed lookup breaks out with id still naming the view that was not found. With the first
    // text present and the second absent, the message names off_shelf_sub_text.
    missingId: {
      id = ViewIds5.off_shelf_text;
      AppCompatTextView offShelfText = ViewBindings.findChildViewById(rootView, id);
      if (offShelfText == null) {
        break missingId;
      }

      id = ViewIds5.off_shelf_sub_text;
      AppCompatTextView offShelfSubText = ViewBindings.findChildViewById(rootView, id);
      if (offShelfSubText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat, unlike the ConstraintLayout
      // used in the commerce variant.
      return new GoodsLayoutBarBatchManageOffShelfOwnBinding((LinearLayoutCompat) rootView,
          offShelfText, offShelfSubText);
    }
    // Resolves the failing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
