/*
 * Binds a lucky bag item: a ConstraintLayout root with an inner layout, an image, a flexbox, a tag
 * image, a divider and title, subtitle and detail texts. bind looks up all eight children in that
 * order and stops at the first one not found, throwing a NullPointerException with its resource
 * name. When all are present, it builds a binding that keeps every child except the divider as a
 * public field. The inflate methods only create the view tree and delegate to bind.
 */
package com.zendador.business.order.databinding;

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

import com.google.android.flexbox.FlexboxLayout;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoLuckyBagItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final YzImgView imageView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final AppCompatImageView tagImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView detailTextView;

  public BoLuckyBagItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layout,
      @NonNull YzImgView imageView, @NonNull FlexboxLayout flexboxLayout,
      @NonNull AppCompatImageView tagImageView, @NonNull View divider,
      @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView subtitleTextView,
      @NonNull AppCompatTextView detailTextView) {
    this.rootView = rootView;
    this.layout = layout;
    this.imageView = imageView;
    this.flexboxLayout = flexboxLayout;
    this.tagImageView = tagImageView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.detailTextView = detailTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoLuckyBagItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root the parent's layout params; the
    // root is added to the parent only when attachToParent is true.
    View root = inflater.inflate(LayoutIds8.lucky_bag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoLuckyBagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the item is inflated detached.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static BoLuckyBagItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each step sets id, searches and breaks on null, so id always names the view that failed. For
    // example, if the first four views are found but the divider is not, the message names the
    // divider and the three text views are not searched.
    missingId: {
      id = ResIds.bag_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResIds.image_view;
      YzImgView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResIds.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = ResIds.tag_image_view;
      AppCompatImageView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      id = ResIds.divider;
      // The divider must be present for binding to succeed, even though the binding keeps no field
      // for it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResIds.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = ResIds.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = ResIds.detail_text_view;
      AppCompatTextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BoLuckyBagItemBinding((ConstraintLayout) rootView, layout, imageView,
          flexboxLayout, tagImageView, divider, titleTextView, subtitleTextView, detailTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
