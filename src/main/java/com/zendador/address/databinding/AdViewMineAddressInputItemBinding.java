/*
 * Binds the single address-input row layout, LayoutIds6.adViewMineAddressInputItem, exposing its
 * clearable edit field and two text views; inflate builds the tree and bind resolves the three
 * children by id, failing on the first one not found.
 */
package com.zendador.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.ClearEditText;

import unnamed.LayoutIds6;
import unnamed.ViewIds3;

public final class AdViewMineAddressInputItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText clearEditText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public AdViewMineAddressInputItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText clearEditText, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.clearEditText = clearEditText;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdViewMineAddressInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdViewMineAddressInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds6.adViewMineAddressInputItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdViewMineAddressInputItemBinding bind(@NonNull View rootView) {
    // Lookups run clearEditText, firstText, secondText in that order, and id keeps the last one
    // tried, so the exception names the first absent view.
    int id;
    missingId: {
      id = ViewIds3.clearEditText;
      ClearEditText clearEditText = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (clearEditText == null) {
        break missingId;
      }

      id = ViewIds3.firstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds3.secondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // All three views were found; the root must be a ConstraintLayout for this cast to succeed.
      return new AdViewMineAddressInputItemBinding((ConstraintLayout) rootView, clearEditText,
          firstText, secondText);
    }
    // A found view of the wrong type would already have failed its cast above, so this path covers
    // only ids not present under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
