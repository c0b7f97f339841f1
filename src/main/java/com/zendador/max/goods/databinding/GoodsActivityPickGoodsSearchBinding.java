/*
 * Binds the goods_activity_pick_goods_search layout. inflate creates the view tree from ViewIds,
 * and bind walks seven ViewIds5 ids in a fixed order: search field, container, search icon, scroll
 * view, tag flexbox, footer and text view. Each one must be found beneath the root
 * ConstraintLayout. The first absent one stops the walk, and its resource name goes into a
 * NullPointerException. On success the binding exposes the root and the resolved views through its
 * public final fields.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.flextbox.TagFlexboxLayout;
import com.zendador.max.widget.text.ClearEditText;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsActivityPickGoodsSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText searchEditText;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TagFlexboxLayout tagLayout;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * bind calls this constructor only after all seven lookups succeed, so every argument it passes
   * is non-null.
   */
  public GoodsActivityPickGoodsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText searchEditText,
      @NonNull FrameLayout containerLayout, @NonNull AppCompatImageView searchIcon,
      @NonNull NestedScrollView scrollView, @NonNull TagFlexboxLayout tagLayout,
      @NonNull LinearLayout footerLayout, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.containerLayout = containerLayout;
    this.scrollView = scrollView;
    this.tagLayout = tagLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityPickGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityPickGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null; with attachToRoot false the inflater only uses it for LayoutParams, and
    // attachment is left to the addView step.
    View root = inflater.inflate(ViewIds.goods_activity_pick_goods_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityPickGoodsSearchBinding bind(@NonNull View rootView) {
    // Each step writes id before its lookup, so a break leaves id on the view that failed. For
    // example, if searchEditText and containerLayout are found but searchIcon is not, the third
    // step breaks and the message names the searchIcon resource.
    int id;
    missingId: {
      id = ViewIds5.searchEditText;
      // findChildViewById searches below the root rather than the root itself and returns null
      // when no view has the id; the result is cast to the type of the variable it is assigned to.
      ClearEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = ViewIds5.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds5.searchIcon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ViewIds5.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds5.tagLayout;
      TagFlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = ViewIds5.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds5.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root cast requires the layout root
      // to be a ConstraintLayout.
      return new GoodsActivityPickGoodsSearchBinding((ConstraintLayout) rootView,
          searchEditText, containerLayout, searchIcon, scrollView, tagLayout, footerLayout,
          textView);
    }
    // Runs only after a break; the thrown type is NullPointerException, and the text is the fixed
    // prefix plus the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
