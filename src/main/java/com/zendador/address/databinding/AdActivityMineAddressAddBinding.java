/*
 * Binds the add-address layout: inflate builds the view tree and passes it to bind, which looks up
 * the title text, the address editor and the title layout by id in that order and throws on the
 * first one absent. All three must exist for a binding to be built, and the instance exposes the
 * root, title and editor as final fields set once in the constructor.
 */
package com.zendador.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.address.widget.AddressEditView;

import unnamed.LayoutIds6;
import unnamed.ViewIds3;

public final class AdActivityMineAddressAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddressEditView addressEditView;

  @NonNull
  public final TextView titleView;

  public AdActivityMineAddressAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull AddressEditView addressEditView,
      @NonNull FrameLayout titleLayout) {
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
  public static AdActivityMineAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdActivityMineAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned here is the layout's own top view, which bind later casts; attaching
    // happens separately, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds6.ad_activity_mine_address_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdActivityMineAddressAddBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds3.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds3.address_edit_view;
      AddressEditView addressEditView = ViewBindings.findChildViewById(rootView, id);
      if (addressEditView == null) {
        break missingId;
      }

      // The title layout is required: if it is absent, the error is raised even though the title
      // and editor were found.
      id = ViewIds3.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new AdActivityMineAddressAddBinding((ConstraintLayout) rootView, titleView,
          addressEditView, titleLayout);
    }
    // Builds the message from the resource name of the id that failed, in the package:type/entry
    // form Android returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
