/*
 * Binds one inflated layout so callers get its root as a typed view. inflate builds the tree from
 * LayoutIds8.filterCartGoodsLayout and hands the root to bind. bind checks that a ClearEditText
 * and two AppCompatTextView children exist before building the binding. A missing child makes bind
 * throw, so a caller gets either a full binding or an exception.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.ClearEditText;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoFilterCartGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BoFilterCartGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText resourceId48, @NonNull AppCompatTextView resourceId141,
      @NonNull AppCompatTextView resourceId195) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoFilterCartGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the root, and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoFilterCartGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params for the root, and false keeps
    // the root detached. Attaching is done by hand below, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(LayoutIds8.filterCartGoodsLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoFilterCartGoodsBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block to report its ID.
    int id;
    // The IDs are checked in a fixed order, and id always holds the one being checked. So the
    // first absent view is the one named in the exception.
    missingId: {
      id = ResIds.resourceId48;
      ClearEditText resourceId48 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId48 == null) {
        break missingId;
      }

      id = ResIds.resourceId141;
      AppCompatTextView resourceId141 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId141 == null) {
        break missingId;
      }

      id = ResIds.resourceId195;
      AppCompatTextView resourceId195 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId195 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BoFilterCartGoodsBinding((ConstraintLayout) rootView, resourceId48,
          resourceId141, resourceId195);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
