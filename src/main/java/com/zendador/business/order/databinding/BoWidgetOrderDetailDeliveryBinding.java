/*
 * Binds the order-detail delivery layout, keeping typed references to the delivery type and time
 * text beneath a ConstraintLayout root. inflate creates the layout and hands it to bind. bind
 * requires three text views, including the fee text, before it builds the binding. The first view
 * missing in lookup order ends in a NullPointerException that carries its resource name.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoWidgetOrderDetailDeliveryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView deliveryTypeText;

  @NonNull
  public final TextView deliveryTimeText;

  /**
   * Receives the three views bind confirmed as non-null.
   */
  public BoWidgetOrderDetailDeliveryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView deliveryTypeText, @NonNull TextView deliveryTimeText,
      @NonNull TextView deliveryFeeText) {
    this.rootLayout = rootLayout;
    this.deliveryTypeText = deliveryTypeText;
    this.deliveryTimeText = deliveryTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BoWidgetOrderDetailDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoWidgetOrderDetailDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, so the cast in bind sees the
    // ConstraintLayout rather than the parent container.
    View root = inflater.inflate(LayoutIds8.orderDetailDelivery, parent, false);
    // Attaching calls addView on parent, so parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoWidgetOrderDetailDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first; a null result breaks out here and leaves that ID for
    // the error message.
    missingId: {
      id = ResIds.resourceId150;
      TextView deliveryTypeText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeText == null) {
        break missingId;
      }

      id = ResIds.resourceId152;
      TextView deliveryTimeText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeText == null) {
        break missingId;
      }

      id = ResIds.resourceId153;
      TextView deliveryFeeText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeText == null) {
        break missingId;
      }

      // Reached only when type, time and fee text were all found.
      return new BoWidgetOrderDetailDeliveryBinding((ConstraintLayout) rootView, deliveryTypeText,
          deliveryTimeText, deliveryFeeText);
    }
    // getResourceName throws Resources.NotFoundException for an unknown ID; otherwise it gives the
    // name reported in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
