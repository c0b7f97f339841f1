/*
 * Binds home_item_lucky_bag_content, a FrameLayout root with one text child, to a typed field.
 * With a single required view, bind checks it directly without a labeled block. It throws a
 * NullPointerException naming itemText when that view is absent.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeItemLuckyBagContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView text;

  public HomeItemLuckyBagContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLuckyBagContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until the view is added to a
    // container such as a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLuckyBagContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root, not the parent that attaching would
    // return.
    View root = inflater.inflate(LayoutIds4.home_item_lucky_bag_content, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLuckyBagContentBinding bind(@NonNull View rootView) {
    int id = ViewIds7.itemText;
    AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      // getResourceName gives itemText's package:type/entry form for the message. It throws
      // Resources.NotFoundException instead if the id has no resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing child is reported before a non-FrameLayout
    // root would raise ClassCastException.
    return new HomeItemLuckyBagContentBinding((FrameLayout) rootView, text);
  }
}
