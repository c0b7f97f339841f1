/*
 * Binds the goodsPopupPublish layout and exposes four of its children beside the root: a
 * RecyclerView, a plain view, an image and a text view. Both inflate overloads end in bind, so
 * every entry point shares the same checks. bind requires five children, including the one under
 * ViewIds.contentLayout, and fails on the first that is absent; the root itself must be a
 * ConstraintLayout.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsPopupPublishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Plain view found under ViewIds.separator.
   */
  @NonNull
  public final View view;

  /**
   * Image view found under ViewIds.icon.
   */
  @NonNull
  public final AppCompatImageView image;

  /**
   * Text view found under ViewIds.actionText.
   */
  @NonNull
  public final AppCompatTextView text;

  public GoodsPopupPublishBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contenetLayout,
      @NonNull View view, @NonNull AppCompatImageView image, @NonNull AppCompatTextView text) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.view = view;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsPopupPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsPopupPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout params because false is passed; addView then attaches
    // manually, so attachToParent true with a null parent fails with a NullPointerException.
    View root = inflater.inflate(LayoutIds.goodsPopupPublish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsPopupPublishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor and leaves id holding the last id tried,
    // which is the one that was missing.
    missingId: {
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      // The generic lookup is cast to the declared type at assignment, so a view with this id that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contenetLayout = ViewBindings.findChildViewById(rootView, id);
      if (contenetLayout == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ViewIds.icon;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.actionText;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new GoodsPopupPublishBinding((ConstraintLayout) rootView, recyclerView, contenetLayout,
          view, image, text);
    }
    // Reached only through a break; the resource name makes the message readable, and the method
    // throws rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
