/*
 * Binds the similar dialog layout. inflate builds the tree and bind requires three children: a
 * ConstraintLayout container, an image view and an index text view. The image view is kept as a
 * public field beside the ConstraintLayout root. If any child is absent, bind throws a
 * NullPointerException with the first missing id.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/**
 * @noinspection unused
 */
public final class GoodsDialogSimilarDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Image view found under list_item; non-null whenever bind built the binding.
   */
  @NonNull
  public final YzImgView listItem;

  /**
   * listContainer and listIndex are checked by bind but not stored.
   */
  public GoodsDialogSimilarDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listContainer, @NonNull YzImgView listItem,
      @NonNull LineSpaceTextView listIndex) {
    this.rootView = rootView;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDialogSimilarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDialogSimilarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than parent; parent only supplies layout params.
    View root = inflater.inflate(ViewIds.goods_dialog_similar_dialog, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDialogSimilarDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id then names it in the exception.
    int id;
    // Checks run as list_container, list_item, list_index; for example, if only list_index is
    // missing, the first two pass and list_index is named.
    missingId: {
      id = ViewIds5.list_container;
      ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ViewIds5.list_item;
      YzImgView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = ViewIds5.list_index;
      LineSpaceTextView listIndex = ViewBindings.findChildViewById(rootView, id);
      if (listIndex == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a ConstraintLayout.
      return new GoodsDialogSimilarDialogBinding((ConstraintLayout) rootView, listContainer,
          listItem, listIndex);
    }
    // Reached only through a break; id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
