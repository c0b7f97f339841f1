/*
 * Gives typed access to the add-tag dialog layout. inflate builds the view tree from
 * goods_popup_add_tag_dialog, optionally adds it to a parent, and hands it to bind. bind looks up
 * thirteen required children by id and throws if any is absent. So a binding returned by bind
 * never carries a null field. Callers use getRoot for the ConstraintLayout root and the public
 * fields for the two RoundButtons, the tag flexbox inside its scroll view, the texts and the edit
 * field.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;
import com.zendador.max.widget.flextbox.TagFlexboxLayout;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsPopupAddTagDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it by casting the view it was given
   * to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundButton actionButton;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final RoundButton submitButton;

  @NonNull
  public final TagFlexboxLayout tagFlexbox;

  @NonNull
  public final NestedScrollView tagScrollView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Normally reached through bind, after every lookup has returned non-null; the same root
   * instance arrives as both rootView and rootLayout.
   */
  public GoodsPopupAddTagDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton actionButton, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull View dividerTop, @NonNull View dividerMiddle, @NonNull View dividerBottom,
      @NonNull AppCompatTextView labelText, @NonNull RoundButton submitButton,
      @NonNull TagFlexboxLayout tagFlexbox, @NonNull NestedScrollView tagScrollView,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatEditText inputEdit,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.dividerBottom = dividerBottom;
    this.submitButton = submitButton;
    this.tagFlexbox = tagFlexbox;
    this.tagScrollView = tagScrollView;
    this.descriptionText = descriptionText;
    this.inputEdit = inputEdit;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params, then adds the root by
   * hand when attachToParent is true. In that case parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static GoodsPopupAddTagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(ViewIds.goods_popup_add_tag_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates with no parent: the root gets no parent layout params and stays detached from any
   * view group.
   */
  @NonNull
  public static GoodsPopupAddTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Records each id before its lookup so the code after the labeled block knows which view was
   * absent. Reaching the return means all thirteen ids were found.
   */
  @NonNull
  public static GoodsPopupAddTagDialogBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds5.action_button;
      RoundButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast runs only after action_button is found. A root of another type throws
      // ClassCastException here, but if action_button is absent the missing-view error wins
      // instead.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds5.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds5.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds5.divider_middle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = ViewIds5.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ViewIds5.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds5.submit_button;
      RoundButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds5.tag_flexbox;
      TagFlexboxLayout tagFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (tagFlexbox == null) {
        break missingId;
      }

      id = ViewIds5.tag_scroll_view;
      NestedScrollView tagScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tagScrollView == null) {
        break missingId;
      }

      id = ViewIds5.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds5.input_edit;
      AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = ViewIds5.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds5.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // root fills both the rootView and rootLayout parameters, since the bound root is itself
      // that layout.
      return new GoodsPopupAddTagDialogBinding(root, actionButton, root, contentLayout,
          dividerTop, dividerMiddle, dividerBottom, labelText, submitButton, tagFlexbox, tagScrollView,
          descriptionText, inputEdit, hintText, titleText);
    }
    // Reached only through break, with id holding the last id tried. For example, if submit_button
    // and tag_flexbox are both absent, the message names submit_button because it is checked
    // first. getResourceName returns the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
