/*
 * Binds the upload item layout. The binding exposes a Group, an image view, a progress bar and a
 * status text as fields, and bind requires six children to be present before it builds the
 * binding. Lookups run in the order group, image, icon, status text, cover, progress bar, and the
 * first one missing aborts with its resource name. The inflate overloads only build the tree and
 * delegate to bind.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemGuangShopUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YzImgView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusTextId;

  /**
   * uploadGroup is a ConstraintLayout Group, so setting its visibility also sets the visibility of
   * every view it references.
   */
  @NonNull
  public final Group uploadGroup;

  public GoodsItemGuangShopUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group uploadGroup, @NonNull YzImgView imageView,
      @NonNull AppCompatImageView iconView, @NonNull TextView statusTextId,
      @NonNull View coverView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.uploadGroup = uploadGroup;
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
  public static GoodsItemGuangShopUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemGuangShopUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind needs;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(ViewIds.goods_item_guang_shop_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGuangShopUploadBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing. For
    // example, if only coverView is absent, the first four checks pass, id is left at coverView's
    // id, and the message names that resource.
    missingId: {
      id = ViewIds5.uploadGroup;
      Group uploadGroup = ViewBindings.findChildViewById(rootView, id);
      if (uploadGroup == null) {
        break missingId;
      }

      id = ViewIds5.imageView;
      YzImgView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds5.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds5.statusTextId;
      TextView statusTextId = ViewBindings.findChildViewById(rootView, id);
      if (statusTextId == null) {
        break missingId;
      }

      id = ViewIds5.coverView;
      // coverView is looked up as a plain View, so any view type carrying this id passes the
      // check.
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = ViewIds5.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new GoodsItemGuangShopUploadBinding((ConstraintLayout) rootView, uploadGroup,
          imageView, iconView, statusTextId, coverView, progressBar);
    }
    // Only reached after a break, so id here is always the id of a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
