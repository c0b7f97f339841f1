/*
 * Inflates LayoutIds3.layoutId29 and exposes its ConstraintLayout root and one AppCompatTextView.
 * bind is reached from both inflate overloads. It requires three children found by ID, two image
 * views and then the text view, and throws NullPointerException naming the first one missing.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

public final class IgViewSystemTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  public IgViewSystemTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView openLinkButton,
      @NonNull AppCompatTextView appName) {
    this.rootView = rootView;
    // textView is the child under ResourceIdsThree.resId72, the last lookup in bind.
    this.textView = appName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IgViewSystemTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout attributes are not turned into LayoutParams, so
    // whoever adds it to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IgViewSystemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds3.layoutId29, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgViewSystemTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run closeButton, openLinkButton, appName. Because id is assigned before each lookup,
    // the throw after the block always reports the child that failed.
    missingId: {
      id = ResourceIdsThree.resId38;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIdsThree.resId42;
      AppCompatImageView openLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (openLinkButton == null) {
        break missingId;
      }

      id = ResourceIdsThree.resId72;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a ConstraintLayout.
      return new IgViewSystemTipBinding((ConstraintLayout) rootView, closeButton, openLinkButton,
          appName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed text with the resource name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
