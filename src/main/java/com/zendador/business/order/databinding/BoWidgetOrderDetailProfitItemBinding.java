/*
 * Inflates and validates one profit line-item layout, whose title and four text cells must all be
 * present. The static inflate overloads load the layout and delegate to bind. bind looks up the
 * five children by ID one after another. It either builds the binding or throws a
 * NullPointerException for the first absent view. The finished binding exposes the
 * ConstraintLayout root through getRoot.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoWidgetOrderDetailProfitItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Called by bind only after all five lookups succeeded, with the root already cast to
   * ConstraintLayout.
   */
  public BoWidgetOrderDetailProfitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView profitItemTitle, @NonNull TextView profitItemFirstText,
      @NonNull TextView profitItemSecondText, @NonNull TextView profitItemThirdText,
      @NonNull TextView profitItemFourthText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoWidgetOrderDetailProfitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent layout params; adding it to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoWidgetOrderDetailProfitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; the returned root itself,
    // not the parent, is what bind expects.
    View root = inflater.inflate(LayoutIds8.bo_widget_order_detail_profit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoWidgetOrderDetailProfitItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Lookups run title first, then the first through fourth texts, with id reassigned before
    // each. When the title and first two texts are found but the third is not, the break reports
    // ResIds.profitItemThirdText and the fourth is skipped.
    missingId: {
      id = ResIds.profitItemTitle;
      AppCompatTextView profitItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (profitItemTitle == null) {
        break missingId;
      }

      id = ResIds.profitItemFirstText;
      TextView profitItemFirstText = ViewBindings.findChildViewById(rootView, id);
      if (profitItemFirstText == null) {
        break missingId;
      }

      id = ResIds.profitItemSecondText;
      TextView profitItemSecondText = ViewBindings.findChildViewById(rootView, id);
      if (profitItemSecondText == null) {
        break missingId;
      }

      id = ResIds.profitItemThirdText;
      TextView profitItemThirdText = ViewBindings.findChildViewById(rootView, id);
      if (profitItemThirdText == null) {
        break missingId;
      }

      id = ResIds.profitItemFourthText;
      TextView profitItemFourthText = ViewBindings.findChildViewById(rootView, id);
      if (profitItemFourthText == null) {
        break missingId;
      }

      return new BoWidgetOrderDetailProfitItemBinding((ConstraintLayout) rootView,
          profitItemTitle, profitItemFirstText, profitItemSecondText, profitItemThirdText,
          profitItemFourthText);
    }
    // Reached only by a break; the resource name of id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
