/*
 * Binds the form layout from ViewIds.promoteEdit, a ConstraintLayout with four edit texts, a
 * switch, a divider, a Group and several text views. Its fields expose the root, the inputs, the
 * switch, the divider and selected text views. inflate creates the view and hands it to bind,
 * which checks fifteen children in a fixed order before it constructs the binding. If any lookup
 * returns null, bind throws a NullPointerException naming the first missing id, so bind never
 * returns a partly filled binding.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.switchview.AGSwitch;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsViewPromoteEditBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText priceInput;

  @NonNull
  public final AppCompatEditText stockInput;

  @NonNull
  public final AppCompatEditText remarkInput;

  @NonNull
  public final View divider;

  @NonNull
  public final AGSwitch switchView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView suffixView;

  @NonNull
  public final AppCompatTextView actionView;

  /**
   * bind passes the same cast rootView as both root and promoteEdit. The other arguments follow
   * the order in which bind looked the views up.
   */
  public GoodsViewPromoteEditBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout promoteEdit, @NonNull AppCompatEditText nameInput,
      @NonNull AppCompatEditText priceInput, @NonNull AppCompatEditText stockInput,
      @NonNull AppCompatEditText remarkInput, @NonNull Group group, @NonNull View divider,
      @NonNull AGSwitch switchView, @NonNull TextView subtitleView, @NonNull TextView captionView,
      @NonNull TextView titleView, @NonNull TextView tipView, @NonNull TextView hintView,
      @NonNull TextView unitView, @NonNull TextView suffixView,
      @NonNull AppCompatTextView actionView) {
    this.root = root;
    this.nameInput = nameInput;
    this.priceInput = priceInput;
    this.stockInput = stockInput;
    this.remarkInput = remarkInput;
    this.divider = divider;
    this.switchView = switchView;
    this.titleView = titleView;
    this.hintView = hintView;
    this.unitView = unitView;
    this.suffixView = suffixView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsViewPromoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsViewPromoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params. The root is added to parent
    // below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(ViewIds.promoteEdit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsViewPromoteEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException ahead of every missing-view check.
      ConstraintLayout promoteEdit = (ConstraintLayout) rootView;

      // Every lookup below writes its id first. For example, if the first thirteen children are
      // present but suffixView is not, id ends as ViewIds5.suffixView and the message names that
      // resource.
      id = ViewIds5.nameInput;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds5.priceInput;
      AppCompatEditText priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = ViewIds5.stockInput;
      AppCompatEditText stockInput = ViewBindings.findChildViewById(rootView, id);
      if (stockInput == null) {
        break missingId;
      }

      id = ViewIds5.remarkInput;
      AppCompatEditText remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      // The Group is looked up the same way as the views, so a layout without it fails here even
      // if every visible view exists.
      id = ViewIds5.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds5.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds5.switchView;
      AGSwitch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The subtitle and caption views are ordinary required lookups, and the order of checks
      // decides which id is reported when several are missing.
      id = ViewIds5.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds5.captionView;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ViewIds5.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds5.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = ViewIds5.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = ViewIds5.unitView;
      TextView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      id = ViewIds5.suffixView;
      TextView suffixView = ViewBindings.findChildViewById(rootView, id);
      if (suffixView == null) {
        break missingId;
      }

      id = ViewIds5.actionView;
      AppCompatTextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups succeeded.
      return new GoodsViewPromoteEditBinding((ConstraintLayout) rootView, promoteEdit, nameInput,
          priceInput, stockInput, remarkInput, group, divider, switchView, subtitleView, captionView,
          titleView, tipView, hintView, unitView, suffixView, actionView);
    }
    // The failure path runs only after a break, so id always holds the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
