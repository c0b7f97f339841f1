/*
 * Binds the home_item_store_main layout, rooted in a ConstraintLayout. Both inflate overloads
 * inflate the layout and pass the root to bind, which requires five children: rv_list,
 * tv_main_title, view_group_top_tools, view_top_tools_exit and view_top_tools_title. The first one
 * not found stops binding with a NullPointerException naming its resource. Otherwise the binding
 * is built, exposing only rootView as a field.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeItemStoreMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HomeItemStoreMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSub, @NonNull TextView tvMainTitle,
      @NonNull Group viewGroupTopTools, @NonNull AppCompatImageView viewTopToolsExit,
      @NonNull AppCompatTextView viewTopToolsTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemStoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemStoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent provide layout params without
    // adding the view. addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds4.home_item_store_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemStoreMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The RecyclerView is found under the rv_list id, the same id HomeKeywordsSearchViewBinding
      // looks up for its list.
      id = ViewIds7.rv_list;
      RecyclerView rvSub = ViewBindings.findChildViewById(rootView, id);
      if (rvSub == null) {
        break missingId;
      }

      id = ViewIds7.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // A Group is looked up like any other child. If it is absent, the break fires before the two
      // top-tool views are checked.
      id = ViewIds7.view_group_top_tools;
      Group viewGroupTopTools = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupTopTools == null) {
        break missingId;
      }

      id = ViewIds7.view_top_tools_exit;
      AppCompatImageView viewTopToolsExit = ViewBindings.findChildViewById(rootView, id);
      if (viewTopToolsExit == null) {
        break missingId;
      }

      id = ViewIds7.view_top_tools_title;
      AppCompatTextView viewTopToolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTopToolsTitle == null) {
        break missingId;
      }

      return new HomeItemStoreMainBinding((ConstraintLayout) rootView, rvSub, tvMainTitle,
          viewGroupTopTools, viewTopToolsExit, viewTopToolsTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
