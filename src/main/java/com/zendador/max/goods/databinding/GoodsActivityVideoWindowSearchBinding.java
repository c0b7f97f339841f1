/*
 * Inflates or wraps the video window goods search layout and returns typed references to its
 * search field, action button, check box, content layout, icon text and result list. As in the
 * sibling bindings, inflate goes through inflateInto to bind, and bind walks eight ids beneath the
 * root in a fixed order; the first one whose view is absent ends the walk with a
 * NullPointerException naming that id. bind also demands the icon image and footer layout, so
 * removing either from the layout makes binding fail.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;
import com.zendador.max.widget.text.ClearEditText;
import com.zendador.max.widget.text.IconTextView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/** Generated view binding for `goods_activity_video_window_search`. */
public final class GoodsActivityVideoWindowSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundButton actionButton;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ClearEditText searchText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigns without checks; bind is what guarantees that the views passed in are present.
   */
  public GoodsActivityVideoWindowSearchBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundButton actionButton, @NonNull AppCompatCheckBox checkBox,
      @NonNull ClearEditText searchText, @NonNull ConstraintLayout contentLayout,
      @NonNull IconTextView iconText, @NonNull AppCompatImageView iconImage,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout footerLayout) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.searchText = searchText;
    this.contentLayout = contentLayout;
    this.iconText = iconText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static GoodsActivityVideoWindowSearchBinding inflateInto(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(ViewIds.goods_activity_video_window_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityVideoWindowSearchBinding bind(@NonNull View rootView) {
    int id;
    // With, say, searchText and footerLayout both missing, the break fires at searchText, the
    // third check, and the five later lookups never run.
    missingId: {
      id = ViewIds5.actionButton;
      RoundButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds5.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds5.searchText;
      ClearEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = ViewIds5.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds5.iconText;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      // The icon image must exist for bind to succeed, like every other id checked here.
      id = ViewIds5.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds5.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds5.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new GoodsActivityVideoWindowSearchBinding((ConstraintLayout) rootView, actionButton, checkBox, searchText, contentLayout, iconText, iconImage, recyclerView, footerLayout);
    }
    // id still holds the failing lookup's id, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoodsActivityVideoWindowSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
