/*
 * Binds the promote publish dialog layout. inflate builds the tree and passes the root to bind,
 * which requires seven child views under the ids layout_home, divider, text_cancel, text_tips,
 * text_tag, text_content and text_title. Only the ConstraintLayout root is kept, reachable through
 * getRoot. A missing view ends binding with a NullPointerException naming the first absent id.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/**
 * @noinspection unused
 */
public final class GoodsDialogPromotePublishBinding implements ViewBinding {
  /**
   * Root returned by getRoot and the only view this binding holds.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The seven child views are required arguments but are not assigned to fields.
   */
  public GoodsDialogPromotePublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull View layoutHome, @NonNull View layoutMine, @NonNull TextView textCount,
      @NonNull TextView textPrice, @NonNull TextView textTag, @NonNull TextView textContent,
      @NonNull TextView textStatus) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDialogPromotePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDialogPromotePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; parent only contributes layout params.
    View root = inflater.inflate(ViewIds.goods_dialog_promote_publish, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDialogPromotePublishBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id then names it in the exception.
    int id;
    // Lookups follow the order of the ids set below; with several absent, only the first in that
    // order is reported.
    missingId: {
      id = ViewIds5.layout_home;
      View layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = ViewIds5.divider;
      // layoutMine comes from the divider id and is typed as a plain View, so any view there
      // passes.
      View layoutMine = ViewBindings.findChildViewById(rootView, id);
      if (layoutMine == null) {
        break missingId;
      }

      id = ViewIds5.text_cancel;
      // textCount is taken from text_cancel and textPrice from text_tips; each must be a TextView.
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = ViewIds5.text_tips;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = ViewIds5.text_tag;
      TextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = ViewIds5.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = ViewIds5.text_title;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws a ClassCastException.
      return new GoodsDialogPromotePublishBinding((ConstraintLayout) rootView, layoutHome,
          layoutMine, textCount, textPrice, textTag, textContent, textStatus);
    }
    // Reached only after a break, with id still naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
