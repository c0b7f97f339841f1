/*
 * Binds the search layout LayoutIds.home_activity_lucky_bag_search to typed view references, on
 * the same inflate-then-bind path. bind resolves eight required children by ID and stops at the
 * first one absent. The binding exposes the root plus five of those views. bind still requires all
 * eight, so removing any of them from the layout makes binding fail.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class HomeActivityLuckyBagSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Holds the view found under ViewIds.search_view, which reaches the constructor as its view
   * argument, not lineView.
   */
  @NonNull
  public final View placeholderView;

  /**
   * Parameter order differs from field order: recyclerView2 fills recyclerView and view fills
   * placeholderView. Callers must therefore follow bind's argument order, not the field list.
   */
  public HomeActivityLuckyBagSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineView, @NonNull RecyclerView recyclerView2, @NonNull View view,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout linearLayout12,
      @NonNull AppCompatTextView textView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageView = imageView;
    this.recyclerView = recyclerView2;
    this.textView = textView;
    this.placeholderView = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityLuckyBagSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityLuckyBagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout's own top view. A non-null parent only supplies
    // layout params, and addView attaches the root when asked.
    View root = inflater.inflate(LayoutIds.home_activity_lucky_bag_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityLuckyBagSearchBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label leaves id holding the lookup that returned null, which the code
    // after the block reports.
    missingId: {
      id = ViewIds.search_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = ViewIds.search_recycler_view;
      // The local is named recyclerView2 but is stored in the recyclerView field.
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = ViewIds.search_view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ViewIds.search_constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.search_frame_layout;
      FrameLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = ViewIds.search_text;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.search_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.search_edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // All eight views exist here. The cast fails with ClassCastException if the layout's
      // top-level view is not a ConstraintLayout.
      return new HomeActivityLuckyBagSearchBinding((ConstraintLayout) rootView, lineView,
          recyclerView2, view, constraintLayout, linearLayout12, textView, imageView, editText);
    }
    // Builds a readable resource name from the first missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
