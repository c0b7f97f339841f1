/*
 * Binds the image-style upload item layout, which adds a title text to the image, icon, status,
 * cover and progress views. The inflate overloads build the tree and defer to bind. bind requires
 * all seven children, checking them in a fixed order and throwing with the resource name of the
 * first one missing. On success it builds a binding whose fields give typed access to the group,
 * image, title, status text and progress bar.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemGuangShopUploadImgStyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ConstraintLayout Group; its visibility applies to every view it references.
   */
  @NonNull
  public final Group imageGroup;

  @NonNull
  public final YzImgView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusTextId;

  /**
   * A title text that this layout's binding has and the detail-style binding does not; it is
   * required like the other children.
   */
  @NonNull
  public final AppCompatTextView titleView;

  public GoodsItemGuangShopUploadImgStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group imageGroup, @NonNull YzImgView imageView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView titleView,
      @NonNull TextView statusTextId, @NonNull View coverView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageGroup = imageGroup;
    this.imageView = imageView;
    this.titleView = titleView;
    this.statusTextId = statusTextId;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGuangShopUploadImgStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemGuangShopUploadImgStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root because attach is false; parent, if given, sets layout params,
    // and attachToParent true requires it to be non-null.
    View root = inflater.inflate(ViewIds.goods_item_guang_shop_upload_img_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGuangShopUploadImgStyleBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the seven lookups, so whichever check breaks leaves its own
    // id for the error. For example, a layout missing titleView passes the group, image and icon
    // checks, then breaks with id set to titleView's id.
    missingId: {
      id = ViewIds5.uploadGroup;
      Group imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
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

      // titleView is checked after the icon and before the status text, which decides which view
      // is reported when several are missing.
      id = ViewIds5.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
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

      // Reached only when all seven lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new GoodsItemGuangShopUploadImgStyleBinding((ConstraintLayout) rootView, imageGroup,
          imageView, iconView, titleView, statusTextId, coverView, progressBar);
    }
    // getResourceName converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
