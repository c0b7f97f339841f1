/*
 * Binds the detail-style upload item layout. detailGroup, imageView, progressBar and statusTextId
 * are exposed as fields. inflate builds the tree and passes the root to bind, which looks up six
 * children in order and either returns the binding or throws naming the first child it could not
 * find. The root has to be a ConstraintLayout for the final cast.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemGuangShopUploadDetailStyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: toggling its visibility toggles the views it references together.
   */
  @NonNull
  public final Group detailGroup;

  @NonNull
  public final YzImgView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusTextId;

  public GoodsItemGuangShopUploadDetailStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group detailGroup, @NonNull YzImgView imageView,
      @NonNull ImageView retryIconId, @NonNull TextView statusTextId,
      @NonNull View coverView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.detailGroup = detailGroup;
    this.imageView = imageView;
    this.statusTextId = statusTextId;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGuangShopUploadDetailStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemGuangShopUploadDetailStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done by hand below, so inflate returns
    // the layout root itself. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(ViewIds.goods_item_guang_shop_upload_detail_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGuangShopUploadDetailStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so the exception after the block names the
    // first absent view in the order group, image, icon, status text, cover, progress bar.
    missingId: {
      id = ViewIds5.uploadGroup;
      Group detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = ViewIds5.imageView;
      YzImgView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds5.iconView;
      // Typed as ImageView, so any ImageView subclass found under this id satisfies the check.
      ImageView retryIconId = ViewBindings.findChildViewById(rootView, id);
      if (retryIconId == null) {
        break missingId;
      }

      id = ViewIds5.statusTextId;
      TextView statusTextId = ViewBindings.findChildViewById(rootView, id);
      if (statusTextId == null) {
        break missingId;
      }

      id = ViewIds5.coverView;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = ViewIds5.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The casts to the field types happen through findChildViewById's generic return; the root
      // cast to ConstraintLayout throws ClassCastException for any other root type.
      return new GoodsItemGuangShopUploadDetailStyleBinding((ConstraintLayout) rootView, detailGroup,
          imageView, retryIconId, statusTextId, coverView, progressBar);
    }
    // Reached only by a break, so id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
