/*
 * Binds the address-list layout: bind finds the list, the title layout and the empty-state text by
 * id, in that order, and aborts with a NullPointerException naming the first one missing. inflate
 * creates the tree from the layout resource, optionally adds it to a parent, then delegates to
 * bind, so both entry points enforce the same checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds6;
import unnamed.ViewIds3;

public final class AdActivityMineAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final TextView emptyView;

  public AdActivityMineAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressList, @NonNull FrameLayout titleLayout,
      @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdActivityMineAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdActivityMineAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, not the parent; a given parent
    // only provides layout params at this step.
    View root = inflater.inflate(LayoutIds6.ad_activity_mine_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdActivityMineAddressBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break leaves id at the failing lookup; a layout lacking empty_view passes the first two
    // checks, and the message then names empty_view.
    missingId: {
      id = ViewIds3.address_list;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = ViewIds3.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = ViewIds3.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new AdActivityMineAddressBinding((ConstraintLayout) rootView, addressList,
          titleLayout, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
