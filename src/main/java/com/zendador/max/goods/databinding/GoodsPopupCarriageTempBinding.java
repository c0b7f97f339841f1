/*
 * Gives typed access to the carriage-template popup layout, whose children include a RecyclerView
 * list, a header divider and a close icon. inflate creates the tree from
 * goods_popup_carriage_temp, and bind checks five child ids before it builds the object. The
 * RecyclerView, the divider and the close icon are kept as fields for callers to set up, and the
 * root is reached through getRoot.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsPopupCarriageTempBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listContainer;

  @NonNull
  public final View dividerHeader;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Stores the list, the header divider and the close icon alongside the root; bind supplies them
   * after each has been found.
   */
  public GoodsPopupCarriageTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listContainer, @NonNull ConstraintLayout contentLayout, @NonNull View dividerHeader,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.dividerHeader = dividerHeader;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the parent's layout params apply, then adds the root only if
   * attachToParent is true. A null parent is only valid when attachToParent is false.
   */
  @NonNull
  public static GoodsPopupCarriageTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(ViewIds.goods_popup_carriage_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsPopupCarriageTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * list_container is checked first. A layout missing it fails at once with that id, even if other
   * views are also absent.
   */
  @NonNull
  public static GoodsPopupCarriageTempBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds5.list_container;
      RecyclerView listContainer = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds5.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the root view to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException after the five lookups.
      return new GoodsPopupCarriageTempBinding((ConstraintLayout) rootView, listContainer, contentLayout,
          dividerHeader, closeIcon, titleText);
    }
    // id still holds the id that failed its lookup. Its full resource name is appended to the
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
