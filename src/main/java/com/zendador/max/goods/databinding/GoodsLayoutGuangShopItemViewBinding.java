/*
 * Binds an item row layout whose ConstraintLayout root holds an AppCompatEditText and three text
 * views. inflate builds the tree from the item view layout id and hands it to bind. bind looks up
 * the edit field, then the three text views in order, and returns a binding only when all four
 * exist. The first missing child in that order is the one named by the thrown
 * NullPointerException.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGuangShopItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The editable field of the row; bind requires it and looks it up before any text view.
   */
  @NonNull
  public final AppCompatEditText itemEditView;

  @NonNull
  public final AppCompatTextView itemFirstTextView;

  @NonNull
  public final AppCompatTextView itemSecondTextView;

  @NonNull
  public final AppCompatTextView itemThirdTextView;

  public GoodsLayoutGuangShopItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText itemEditView, @NonNull AppCompatTextView itemFirstTextView,
      @NonNull AppCompatTextView itemSecondTextView, @NonNull AppCompatTextView itemThirdTextView) {
    this.rootView = rootView;
    this.itemEditView = itemEditView;
    this.itemFirstTextView = itemFirstTextView;
    this.itemSecondTextView = itemSecondTextView;
    this.itemThirdTextView = itemThirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGuangShopItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGuangShopItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the root is added at most once and only on
    // request.
    View root = inflater.inflate(ViewIds.itemViewLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGuangShopItemViewBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = ViewIds5.itemEditView;
      // The edit field comes first, so a layout missing it reports its id even if text views are
      // missing too.
      AppCompatEditText itemEditView = ViewBindings.findChildViewById(rootView, id);
      if (itemEditView == null) {
        break missingId;
      }

      id = ViewIds5.itemFirstTextView;
      AppCompatTextView itemFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemFirstTextView == null) {
        break missingId;
      }

      id = ViewIds5.itemSecondTextView;
      AppCompatTextView itemSecondTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondTextView == null) {
        break missingId;
      }

      id = ViewIds5.itemThirdTextView;
      // This is the last lookup; reaching the return means all four children were found.
      AppCompatTextView itemThirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemThirdTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new GoodsLayoutGuangShopItemViewBinding((ConstraintLayout) rootView, itemEditView,
          itemFirstTextView, itemSecondTextView, itemThirdTextView);
    }
    // id still holds the lookup that returned null, so the message names that child, for example
    // the second text view when the edit field and first text view were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
