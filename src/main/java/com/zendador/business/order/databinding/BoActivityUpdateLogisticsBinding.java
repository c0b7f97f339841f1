/*
 * Binds the update logistics layout, giving typed access to its title text and its address editing
 * widget. bind looks up the title first and then the address widget, and throws an exception
 * naming whichever one it finds missing first. inflate builds the tree, optionally attaches it to
 * a parent, and passes it to bind.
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

import com.zendador.address.widget.AddressEditView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoActivityUpdateLogisticsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddressEditView addressItemLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor takes the title before the address widget, which is the order bind passes them
   * in. Their distinct types make a swapped call fail to compile.
   */
  public BoActivityUpdateLogisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTitle, @NonNull AddressEditView addressItemLayout) {
    this.rootView = rootView;
    this.addressItemLayout = addressItemLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoActivityUpdateLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoActivityUpdateLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching happens in one place. A true attachToParent then
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds8.bo_activity_update_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoActivityUpdateLogisticsBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the title is found but addressItemLayout is not, id holds
    // ResIds.addressItemLayout at the break and the error names that view.
    missingId: {
      id = ResIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResIds.addressItemLayout;
      AddressEditView addressItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressItemLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new BoActivityUpdateLogisticsBinding((ConstraintLayout) rootView, tvTitle,
          addressItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
