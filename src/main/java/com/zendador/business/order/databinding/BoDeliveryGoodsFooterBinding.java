/*
 * Binds a footer layout built on a ConstraintLayout, exposing its three Layer helpers, a label, a
 * value text, an editable field and a hint text. inflate inflates the layout and hands it to bind.
 * bind checks twenty child ids in a fixed order and throws with the resource name of the first one
 * absent, so the layout must contain every one of them. Only after all lookups succeed is the root
 * cast and the binding built.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.IconTextView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoDeliveryGoodsFooterBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Layer is a ConstraintLayout helper that groups the views it references, so translation,
   * rotation or scale applied to it carries over to that group.
   */
  @NonNull
  public final Layer firstLayer;

  @NonNull
  public final Layer secondLayer;

  @NonNull
  public final Layer thirdLayer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * AppCompatEditText, the one editable view among the exposed fields.
   */
  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final TextView hintText;

  /**
   * Receives every view bind resolved, in bind's lookup order; it does no lookups or null checks
   * of its own.
   */
  public BoDeliveryGoodsFooterBinding(@NonNull ConstraintLayout root,
      @NonNull IconTextView inputButton, @NonNull IconTextView inputValue,
      @NonNull AppCompatImageView lineOne, @NonNull Layer firstLayer, @NonNull Layer secondLayer,
      @NonNull Layer thirdLayer,
      @NonNull View labelLine, @NonNull Space space1, @NonNull Space space2,
      @NonNull View targetRight, @NonNull View valueLine,
      @NonNull TextView labelText, @NonNull AppCompatTextView valueLabel,
      @NonNull AppCompatTextView inputIcon1, @NonNull AppCompatTextView inputIcon,
      @NonNull AppCompatEditText inputEdit,
      @NonNull AppCompatTextView inputIconDesc, @NonNull AppCompatTextView desc,
      @NonNull AppCompatTextView targetTitle, @NonNull TextView tips) {
    this.rootView = root;
    this.firstLayer = firstLayer;
    this.secondLayer = secondLayer;
    this.thirdLayer = thirdLayer;
    this.labelText = labelText;
    this.valueText = inputIcon;
    this.inputEdit = inputEdit;
    this.hintText = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoDeliveryGoodsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoDeliveryGoodsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it. A
    // true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(LayoutIds8.deliveryGoodsFooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoDeliveryGoodsFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching, so after a break id identifies the failed view. For
    // example, a layout missing both space1 and tips reports only space1, because space1 is looked
    // up first.
    missingId:
    {
      id = ResIds.inputButton;
      IconTextView inputButton = ViewBindings.findChildViewById(rootView, id);
      if (inputButton == null) {
        break missingId;
      }

      id = ResIds.inputValue;
      IconTextView inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = ResIds.lineOne;
      AppCompatImageView lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      // The Layer helpers are looked up like ordinary children, since ConstraintLayout helpers are
      // views placed in the layout.
      id = ResIds.firstLayer;
      Layer firstLayer = ViewBindings.findChildViewById(rootView, id);
      if (firstLayer == null) {
        break missingId;
      }

      id = ResIds.secondLayer;
      Layer secondLayer = ViewBindings.findChildViewById(rootView, id);
      if (secondLayer == null) {
        break missingId;
      }

      id = ResIds.thirdLayer;
      Layer thirdLayer = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayer == null) {
        break missingId;
      }

      id = ResIds.labelLine;
      View labelLine = ViewBindings.findChildViewById(rootView, id);
      if (labelLine == null) {
        break missingId;
      }

      id = ResIds.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = ResIds.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = ResIds.targetRight;
      View targetRight = ViewBindings.findChildViewById(rootView, id);
      if (targetRight == null) {
        break missingId;
      }

      id = ResIds.valueLine;
      View valueLine = ViewBindings.findChildViewById(rootView, id);
      if (valueLine == null) {
        break missingId;
      }

      id = ResIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResIds.valueLabel;
      AppCompatTextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = ResIds.inputIcon1;
      AppCompatTextView inputIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (inputIcon1 == null) {
        break missingId;
      }

      id = ResIds.inputIcon;
      AppCompatTextView inputIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputIcon == null) {
        break missingId;
      }

      // The generic return type of findChildViewById is taken from the variable. A view of another
      // class under this id therefore surfaces as a ClassCastException on this line, not as a
      // missing-view error.
      id = ResIds.inputEdit;
      AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = ResIds.inputIconDesc;
      AppCompatTextView inputIconDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputIconDesc == null) {
        break missingId;
      }

      id = ResIds.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ResIds.targetTitle;
      AppCompatTextView targetTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        break missingId;
      }

      id = ResIds.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BoDeliveryGoodsFooterBinding((ConstraintLayout) rootView, inputButton, inputValue,
          lineOne, firstLayer, secondLayer,
          thirdLayer, labelLine, space1, space2, targetRight, valueLine, labelText, valueLabel,
          inputIcon1, inputIcon,
          inputEdit, inputIconDesc, desc, targetTitle, tips);
    }
    // The message joins a fixed prefix with the full resource name of the failed id, not its
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
