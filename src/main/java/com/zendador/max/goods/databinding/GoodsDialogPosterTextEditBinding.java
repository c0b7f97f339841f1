/*
 * Binds the poster text edit dialog layout. The ConstraintLayout root must contain one required
 * view, a ClearEditText under text_input. inflate builds the tree and bind checks for that view,
 * throwing a NullPointerException that names the id if it is absent.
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

import com.zendador.max.widget.text.ClearEditText;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/**
 * @noinspection unused
 */
public final class GoodsDialogPosterTextEditBinding implements ViewBinding {
  /**
   * Root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The text input; non-null whenever bind created the binding.
   */
  @NonNull
  public final ClearEditText textInput;

  public GoodsDialogPosterTextEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText textInput) {
    this.rootView = rootView;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDialogPosterTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDialogPosterTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; parent only supplies layout params.
    View root = inflater.inflate(ViewIds.goods_dialog_poster_text_edit, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDialogPosterTextEditBinding bind(@NonNull View rootView) {
    // With only one lookup, no labelled block is needed; the id is already known when the check
    // fails.
    int id = ViewIds5.text_input;
    // Searches the descendants of rootView, so the root itself is not matched.
    ClearEditText textInput = ViewBindings.findChildViewById(rootView, id);
    if (textInput == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws a ClassCastException unless the layout root is a ConstraintLayout.
    return new GoodsDialogPosterTextEditBinding((ConstraintLayout) rootView, textInput);
  }
}
