/*
 * Inflates LayoutIds3.layoutId27 and exposes its ConstraintLayout root, an AppCompatTextView and a
 * MaxWidthRecyclerView. Both inflate overloads finish in bind. bind finds the two children by ID,
 * text view first, and throws naming whichever is missing first. All three fields are final and
 * assigned once, so a binding made through bind never holds a null view.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.goods.MaxWidthRecyclerView;

import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

public final class IgViewGoodsLabelListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * The field is typed as MaxWidthRecyclerView, so the child under ResourceIdsThree.resId88 must
   * be that class or a subclass.
   */
  @NonNull
  public final MaxWidthRecyclerView recyclerView;

  public IgViewGoodsLabelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView, @NonNull MaxWidthRecyclerView recyclerView) {
    this.rootView = rootView;
    this.textView = textView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IgViewGoodsLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IgViewGoodsLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the layout root. If attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(LayoutIds3.layoutId27, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgViewGoodsLabelListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception after the block reports the exact child
    // that was not found.
    missingId: {
      id = ResourceIdsThree.resId34;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIdsThree.resId88;
      MaxWidthRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new IgViewGoodsLabelListBinding((ConstraintLayout) rootView, textView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
