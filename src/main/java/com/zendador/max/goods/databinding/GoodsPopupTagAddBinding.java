/*
 * Binds the goodsPopupTagAdd layout, exposing the root plus six children: a content container, a
 * separator view, an edit text, an image and two text views. Inflation hands the new root straight
 * to bind, which looks up eight children in a fixed order and returns a binding only when every
 * one is present. The first absent child stops the search, and its resource name goes into a
 * NullPointerException.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsPopupTagAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Container found under ViewIds.contentLayout.
   */
  @NonNull
  public final ConstraintLayout contenetLayout;

  /**
   * View found under ViewIds.separator.
   */
  @NonNull
  public final View horizontal;

  /**
   * Input field found under ViewIds.inputText.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Second text view, found under ViewIds.text2; text holds the one under ViewIds.text.
   */
  @NonNull
  public final AppCompatTextView text2;

  public GoodsPopupTagAddBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contenetLayout, @NonNull View vertical, @NonNull View horizontal,
      @NonNull AppCompatEditText editText, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView text2,
      @NonNull AppCompatTextView text3) {
    this.root = root;
    this.contenetLayout = contenetLayout;
    this.horizontal = horizontal;
    this.editText = editText;
    this.image = image;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsPopupTagAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsPopupTagAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the parent, if any, only provides layout params,
    // and addView below does the attaching.
    View root = inflater.inflate(LayoutIds.goodsPopupTagAdd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsPopupTagAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight lookups run in sequence; for example, a layout lacking both image and actionText
    // reports image, because it comes earlier.
    missingId: {
      id = ViewIds.contentLayout;
      ConstraintLayout contenetLayout = ViewBindings.findChildViewById(rootView, id);
      if (contenetLayout == null) {
        break missingId;
      }

      id = ViewIds.verticalLine;
      View vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }

      id = ViewIds.inputText;
      // The generic result is cast to AppCompatEditText on assignment, so a view with this id of
      // another type throws ClassCastException rather than the missing-view error.
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.actionText;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new GoodsPopupTagAddBinding((ConstraintLayout) rootView, contenetLayout, vertical, horizontal,
          editText, image, text, text2, text3);
    }
    // Only reached after a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
