/*
 * Binds home_item_lucky_bag_title, a LinearLayout root with one text child, to the title field.
 * bind looks up itemText, the same id the content item uses. The two bindings differ only in the
 * root type they cast to and the field name.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeItemLuckyBagTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  public HomeItemLuckyBagTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLuckyBagTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are ignored until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLuckyBagTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root, not the parent that attaching would
    // return.
    View root = inflater.inflate(LayoutIds4.home_item_lucky_bag_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLuckyBagTitleBinding bind(@NonNull View rootView) {
    int id = ViewIds7.itemText;
    AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      // The message carries itemText's full resource name; getResourceName throws
      // Resources.NotFoundException if none exists.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout, but only after the child lookup
    // has succeeded.
    return new HomeItemLuckyBagTitleBinding((LinearLayout) rootView, title);
  }
}
