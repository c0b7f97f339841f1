/*
 * Binds one spec item layout: a ConstraintLayout root with three GuangShopPublishInputView
 * children, an image, a text view, an upload view and a LinearLayout. bind looks up seven children
 * in a fixed order, spec_input, image_view, ll_three, primary_input, secondary_input, extra_view
 * and upload_view. It stops at the first absent one with a NullPointerException naming it. The
 * constructor stores all of them except the LinearLayout as fields. Both inflate overloads produce
 * the tree and pass it to bind.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.goods.publish.view.GuangShopPublishInputView;
import com.zendador.max.goods.publish.view.upload.GuangShopPublishUploadView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGuangShopPublishSpecItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under spec_input.
   */
  @NonNull
  public final GuangShopPublishInputView firstInput;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Looked up under primary_input, the same id the price layout binds as its first input.
   */
  @NonNull
  public final GuangShopPublishInputView secondInput;

  /**
   * Looked up under secondary_input.
   */
  @NonNull
  public final GuangShopPublishInputView thirdInput;

  /**
   * Looked up under extra_view, which here must be an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final GuangShopPublishUploadView uploadView;

  public GoodsLayoutGuangShopPublishSpecItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuangShopPublishInputView firstInput, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout llThree, @NonNull GuangShopPublishInputView secondInput,
      @NonNull GuangShopPublishInputView thirdInput, @NonNull AppCompatTextView textView,
      @NonNull GuangShopPublishUploadView uploadView) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.imageView = imageView;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.textView = textView;
    this.uploadView = uploadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishSpecItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishSpecItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view returned by inflate is the item root itself, which bind
    // then casts to ConstraintLayout.
    View root = inflater.inflate(ViewIds.goods_layout_guang_shop_publish_spec_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishSpecItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds5.spec_input;
      GuangShopPublishInputView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds5.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds5.ll_three;
      // ll_three must exist for bind to succeed, even though the binding keeps no field for it.
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = ViewIds5.primary_input;
      GuangShopPublishInputView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds5.secondary_input;
      GuangShopPublishInputView thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ViewIds5.extra_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds5.upload_view;
      GuangShopPublishUploadView uploadView = ViewBindings.findChildViewById(rootView, id);
      if (uploadView == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups pass, so a wrong root class shows up as
      // ClassCastException, not as a missing view.
      return new GoodsLayoutGuangShopPublishSpecItemBinding((ConstraintLayout) rootView, firstInput,
          imageView, llThree, secondInput, thirdInput, textView, uploadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
