/*
 * Binds the goods title layout: a ConstraintLayout root with a title AppCompatEditText, a divider
 * view and a GuangShopPublishUploadView. bind checks the three children in that order and throws
 * for the first one missing. The constructor stores the text field and the upload view as fields,
 * while the divider only has to be present. Both inflate overloads produce the tree and pass it
 * through bind.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.goods.publish.view.upload.GuangShopPublishUploadView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGuangShopPublishGoodsTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText titleInput;

  @NonNull
  public final GuangShopPublishUploadView uploadView;

  public GoodsLayoutGuangShopPublishGoodsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText titleInput, @NonNull View dividerLine,
      @NonNull GuangShopPublishUploadView uploadView) {
    this.rootView = rootView;
    this.titleInput = titleInput;
    this.uploadView = uploadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishGoodsTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishGoodsTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the root gets the parent's layout
    // params, but attaching is left to the addView call below.
    View root = inflater.inflate(ViewIds.goods_layout_guang_shop_publish_goods_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishGoodsTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds5.input_edit;
      AppCompatEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = ViewIds5.divider_line;
      // Declared as a plain View, so any view class under divider_line passes this check.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = ViewIds5.upload_view;
      GuangShopPublishUploadView uploadView = ViewBindings.findChildViewById(rootView, id);
      if (uploadView == null) {
        break missingId;
      }

      return new GoodsLayoutGuangShopPublishGoodsTitleBinding((ConstraintLayout) rootView,
          titleInput, dividerLine, uploadView);
    }
    // Runs only after a break, when id holds the looked-up id that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
