/*
 * Binds the address-edit layout, which has two required children, a title text view and the
 * address editor, found by id in that order. inflate creates the view tree and calls bind, and
 * bind either returns a binding holding the root and both children or throws naming the first id
 * it could not find.
 */
package com.zendador.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.address.widget.AddressEditView;

import unnamed.LayoutIds6;
import unnamed.ViewIds3;

public final class AdActivityMineAddressEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddressEditView addressEditView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * The fields are final and assigned only here, so a binding keeps pointing at the same views it
   * was built with.
   */
  public AdActivityMineAddressEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleView, @NonNull AddressEditView addressEditView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.addressEditView = addressEditView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdActivityMineAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdActivityMineAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind to cast; with
    // attachToParent true the root is added afterwards, so parent cannot be null then.
    View root = inflater.inflate(LayoutIds6.ad_activity_mine_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdActivityMineAddressEditBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds3.title_view;
      // findChildViewById returns null when no descendant carries this id, which triggers the
      // break rather than an exception here.
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds3.address_edit_view;
      AddressEditView addressEditView = ViewBindings.findChildViewById(rootView, id);
      if (addressEditView == null) {
        break missingId;
      }

      return new AdActivityMineAddressEditBinding((ConstraintLayout) rootView, titleView,
          addressEditView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
