/*
 * Binds the layout that holds two edit fields, a list, several text views and a
 * ConsecutiveScrollerLayout, all under a ConstraintLayout root. The inflate overloads build the
 * view tree and pass its root to bind, which resolves twelve children one after another and stops
 * at the first absent id. Only after every lookup succeeds does bind call the constructor, so each
 * field of a returned binding is a live view from that one tree. The same id names, such as
 * line_view, recycler_view and hint_text_view, also appear in other layouts; lookups are confined
 * to the given root, so each binding finds only its own views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsActivityGrassCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatEditText secondEditText;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView actionTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView footerTextView;

  @NonNull
  public final TextView hintTextView;

  /**
   * Parameter order must match the argument order in bind's final call; several parameters share a
   * type, so swapping two of them would still compile but would wire the wrong views.
   */
  public GoodsActivityGrassCreateBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull AppCompatEditText editText,
      @NonNull AppCompatEditText secondEditText, @NonNull View placeholderView,
      @NonNull View extraView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView actionTextView, @NonNull AppCompatTextView titleTextView,
      @NonNull AppCompatTextView footerTextView, @NonNull TextView detailTextView,
      @NonNull TextView hintTextView, @NonNull TextView emptyTextView) {
    this.rootLayout = rootLayout;
    this.scrollerLayout = scrollerLayout;
    this.editText = editText;
    this.secondEditText = secondEditText;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.actionTextView = actionTextView;
    this.titleTextView = titleTextView;
    this.footerTextView = footerTextView;
    this.hintTextView = hintTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsActivityGrassCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityGrassCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater returns the layout root rather than the parent;
    // attachToParent is applied afterwards through addView.
    View root = inflater.inflate(ViewIds.goods_activity_grass_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityGrassCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup exits this block with id still holding the failed id, so the
    // exception below names exactly the first missing view.
    missingId: {
      id = ViewIds5.scroller_layout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = ViewIds5.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Both edit fields have the same type, so only their distinct ids, edit_text and
      // second_edit_text, tell them apart.
      id = ViewIds5.second_edit_text;
      AppCompatEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = ViewIds5.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // The line_view id fills the parameter named extraView.
      id = ViewIds5.line_view;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      id = ViewIds5.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds5.action_text_view;
      AppCompatTextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = ViewIds5.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = ViewIds5.footer_text_view;
      AppCompatTextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      // From here on, each field is filled from an id whose name differs from it: detail_text_view
      // goes to detailTextView, hint_text_view to hintTextView and content_text_view to
      // emptyTextView; the ids, not the field names, decide which view lands where.
      id = ViewIds5.detail_text_view;
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = ViewIds5.hint_text_view;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = ViewIds5.content_text_view;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast requires a ConstraintLayout at
      // the top of the layout.
      return new GoodsActivityGrassCreateBinding((ConstraintLayout) rootView, scrollerLayout,
          editText, secondEditText, placeholderView, extraView, recyclerView, actionTextView,
          titleTextView, footerTextView, detailTextView, hintTextView, emptyTextView);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
