/*
 * Binds the order-detail extra layout, exposing a constraint group and several text views through
 * final fields. inflate creates the layout under an optional parent and passes its root to bind.
 * bind performs eleven required lookups in a fixed order and stops at the first miss, which it
 * reports by resource name in a NullPointerException. The root must be a ConstraintLayout because
 * bind casts it before constructing the binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.IconTextView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoWidgetOrderDetailExtraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout helper that applies its visibility to the views it references, so one call
   * can show or hide them together.
   */
  @NonNull
  public final Group extraGroup;

  @NonNull
  public final AppCompatTextView extraTitleText;

  @NonNull
  public final AppCompatTextView extraValueText;

  @NonNull
  public final AppCompatTextView extraLabelText;

  @NonNull
  public final AppCompatTextView extraAmountText;

  @NonNull
  public final AppCompatTextView extraDiscountText;

  @NonNull
  public final AppCompatTextView extraNoteText;

  @NonNull
  public final AppCompatTextView extraStatusText;

  @NonNull
  public final AppCompatTextView extraIconText;

  /**
   * Takes every view bind found, each already checked for null; the cast root becomes the value
   * returned by getRoot.
   */
  public BoWidgetOrderDetailExtraBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Group extraGroup, @NonNull AppCompatTextView extraTitleText,
      @NonNull TextView extraSubText, @NonNull AppCompatTextView extraValueText,
      @NonNull AppCompatTextView extraLabelText, @NonNull AppCompatTextView extraAmountText,
      @NonNull AppCompatTextView extraDiscountText, @NonNull AppCompatTextView extraNoteText,
      @NonNull AppCompatTextView extraStatusText, @NonNull IconTextView extraHintText,
      @NonNull AppCompatTextView extraIconText) {
    this.rootLayout = rootLayout;
    this.extraGroup = extraGroup;
    this.extraTitleText = extraTitleText;
    this.extraValueText = extraValueText;
    this.extraLabelText = extraLabelText;
    this.extraAmountText = extraAmountText;
    this.extraDiscountText = extraDiscountText;
    this.extraNoteText = extraNoteText;
    this.extraStatusText = extraStatusText;
    this.extraIconText = extraIconText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BoWidgetOrderDetailExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoWidgetOrderDetailExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters, and false keeps the inflated root as the return
    // value so bind can cast it.
    View root = inflater.inflate(LayoutIds8.orderDetailExtra, parent, false);
    // A true flag requires a non-null parent because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoWidgetOrderDetailExtraBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out of this block leaves the ID of the first
    // missing view for the code below.
    missingId: {
      id = ResIds.resourceId242;
      Group extraGroup = ViewBindings.findChildViewById(rootView, id);
      if (extraGroup == null) {
        break missingId;
      }

      id = ResIds.resourceId146;
      AppCompatTextView extraTitleText = ViewBindings.findChildViewById(rootView, id);
      if (extraTitleText == null) {
        break missingId;
      }

      id = ResIds.resourceId221;
      TextView extraSubText = ViewBindings.findChildViewById(rootView, id);
      if (extraSubText == null) {
        break missingId;
      }

      id = ResIds.resourceId172;
      AppCompatTextView extraValueText = ViewBindings.findChildViewById(rootView, id);
      if (extraValueText == null) {
        break missingId;
      }

      id = ResIds.resourceId173;
      AppCompatTextView extraLabelText = ViewBindings.findChildViewById(rootView, id);
      if (extraLabelText == null) {
        break missingId;
      }

      id = ResIds.resourceId239;
      AppCompatTextView extraAmountText = ViewBindings.findChildViewById(rootView, id);
      if (extraAmountText == null) {
        break missingId;
      }

      id = ResIds.resourceId174;
      AppCompatTextView extraDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (extraDiscountText == null) {
        break missingId;
      }

      id = ResIds.resourceId177;
      AppCompatTextView extraNoteText = ViewBindings.findChildViewById(rootView, id);
      if (extraNoteText == null) {
        break missingId;
      }

      id = ResIds.resourceId241;
      AppCompatTextView extraStatusText = ViewBindings.findChildViewById(rootView, id);
      if (extraStatusText == null) {
        break missingId;
      }

      id = ResIds.resourceId201;
      // Found by its declared type IconTextView, while most other lookups here expect
      // AppCompatTextView.
      IconTextView extraHintText = ViewBindings.findChildViewById(rootView, id);
      if (extraHintText == null) {
        break missingId;
      }

      id = ResIds.resourceId208;
      AppCompatTextView extraIconText = ViewBindings.findChildViewById(rootView, id);
      if (extraIconText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; a root that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new BoWidgetOrderDetailExtraBinding((ConstraintLayout) rootView, extraGroup,
          extraTitleText, extraSubText, extraValueText, extraLabelText, extraAmountText,
          extraDiscountText, extraNoteText, extraStatusText, extraHintText, extraIconText);
    }
    // Turns the failing numeric ID into its resource name so the exception points at a named view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
