/*
 * Gives typed access to the order-detail profit section's views. inflate builds the view tree from
 * its layout resource and passes the root to bind. bind requires three children by ID, in the
 * order allowance view, profit layout, extra text. It throws a NullPointerException naming the
 * first one missing, and otherwise hands all three with the ConstraintLayout root to the
 * constructor.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.business.order.widget.cps.CpsSpecialLiveAllowanceView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoWidgetOrderDetailProfitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CpsSpecialLiveAllowanceView allowanceView;

  @NonNull
  public final LinearLayout profitLayout;

  public BoWidgetOrderDetailProfitBinding(@NonNull ConstraintLayout rootView,
      @NonNull CpsSpecialLiveAllowanceView allowanceView, @NonNull LinearLayout profitLayout,
      @NonNull TextView extraText) {
    this.rootView = rootView;
    this.allowanceView = allowanceView;
    this.profitLayout = profitLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoWidgetOrderDetailProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoWidgetOrderDetailProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so bind always gets the inflated root rather than
    // the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds8.bo_widget_order_detail_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoWidgetOrderDetailProfitBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // If allowance_view and profit_layout exist but extra_text does not, the break leaves id at
    // ResIds.extra_text, and the exception message carries that entry's resource name.
    missingId: {
      id = ResIds.allowance_view;
      CpsSpecialLiveAllowanceView allowanceView = ViewBindings.findChildViewById(rootView, id);
      if (allowanceView == null) {
        break missingId;
      }

      id = ResIds.profit_layout;
      LinearLayout profitLayout = ViewBindings.findChildViewById(rootView, id);
      if (profitLayout == null) {
        break missingId;
      }

      id = ResIds.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new BoWidgetOrderDetailProfitBinding((ConstraintLayout) rootView, allowanceView,
          profitLayout, extraText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
