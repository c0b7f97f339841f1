/*
 * Gives typed access to the category popup layout. In this layout list_container is a
 * FragmentContainerView that hosts a fragment, not a list widget. inflate creates the tree from
 * goods_popup_category, and bind requires five child ids before it constructs the binding. The
 * binding exposes the root, the header divider and an IconTextView close icon.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.IconTextView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsPopupCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerHeader;

  @NonNull
  public final IconTextView closeIcon;

  /**
   * Keeps the root, header divider and close icon; bind passes in every view only after confirming
   * each is present.
   */
  public GoodsPopupCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView listContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull View dividerHeader, @NonNull IconTextView closeIcon,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.dividerHeader = dividerHeader;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the freshly inflated root is
   * added to it directly.
   */
  @NonNull
  public static GoodsPopupCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(ViewIds.goods_popup_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsPopupCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Order of checks is list_container, content_layout, divider_header, close_icon, title_text. The
   * first absent one is reported through the shared exit path below the block.
   */
  @NonNull
  public static GoodsPopupCategoryBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds5.list_container;
      // The result of the generic lookup is cast to the variable's type. If list_container is some
      // other view class, this line throws ClassCastException rather than the missing-view error.
      FragmentContainerView listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ViewIds5.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds5.divider_header;
      View dividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerHeader == null) {
        break missingId;
      }

      id = ViewIds5.close_icon;
      IconTextView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds5.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout, or this cast throws after all lookups
      // pass.
      return new GoodsPopupCategoryBinding((ConstraintLayout) rootView, listContainer, contentLayout,
          dividerHeader, closeIcon, titleText);
    }
    // Example: with close_icon absent, id holds close_icon's id here and its full resource name
    // appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
