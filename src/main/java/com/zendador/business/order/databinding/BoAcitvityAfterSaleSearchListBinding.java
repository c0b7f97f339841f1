/*
 * Binds the bo_acitvity_after_sale_search_list layout, a ConstraintLayout root holding a tool bar,
 * title text and a search row with an icon and an input. Both inflate overloads end in bind, which
 * checks seven child ids in turn and throws on the first absent one. Only the root, searchView,
 * titleText, searchIcon and searchInput are kept as fields. toolBar, searchLayout and toolBarTitle
 * must exist, but they are dropped after the check.
 */
package com.zendador.business.order.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoAcitvityAfterSaleSearchListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View searchView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * Parameter order follows the lookup order in bind. A caller who builds one by hand must supply
   * all eight views, including the three the constructor does not keep.
   */
  public BoAcitvityAfterSaleSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout toolBar, @NonNull View searchView,
      @NonNull ConstraintLayout searchLayout, @NonNull FrameLayout toolBarTitle,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView searchIcon,
      @NonNull AppCompatEditText searchInput) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.titleText = titleText;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoAcitvityAfterSaleSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoAcitvityAfterSaleSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of parent, and passing
    // parent still lets its layout params apply.
    View root = inflater.inflate(LayoutIds8.bo_acitvity_after_sale_search_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoAcitvityAfterSaleSearchListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a miss, the exception below reports the id that failed
    // rather than an earlier one.
    int id;
    missingId: {
      id = ResIds.resourceId56;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = ResIds.resourceId101;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ResIds.resourceId100;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = ResIds.resourceId113;
      FrameLayout toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = ResIds.resourceId105;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResIds.resourceId108;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ResIds.resourceId109;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new BoAcitvityAfterSaleSearchListBinding((ConstraintLayout) rootView, toolBar,
          searchView, searchLayout, toolBarTitle, titleText, searchIcon, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
