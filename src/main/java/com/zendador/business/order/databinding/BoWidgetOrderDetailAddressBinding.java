/*
 * Binds the order-detail address layout to typed fields for the flex container, the address, name,
 * phone and tag text. inflate builds the layout without attaching it, optionally adds it to the
 * parent, and then calls bind. bind looks up six required children in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zendador.max.widget.text.LineSpaceTextView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoWidgetOrderDetailAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final LineSpaceTextView addressText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView tagText;

  /**
   * Expects views already null-checked by bind. The root must be the layout's own ConstraintLayout
   * for getRoot to return the right view.
   */
  public BoWidgetOrderDetailAddressBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FlexboxLayout flexLayout, @NonNull ImageView iconImage,
      @NonNull LineSpaceTextView addressText, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView phoneText, @NonNull AppCompatTextView tagText) {
    this.rootLayout = rootLayout;
    this.flexLayout = flexLayout;
    this.addressText = addressText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BoWidgetOrderDetailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoWidgetOrderDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters for that container while inflate
    // still returns the root itself, which bind casts.
    View root = inflater.inflate(LayoutIds8.orderDetailAddress, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a container whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoWidgetOrderDetailAddressBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out leaves the exact missing
    // ID for the message below.
    missingId: {
      id = ResIds.resourceId20;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = ResIds.resourceId67;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResIds.resourceId130;
      LineSpaceTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ResIds.resourceId237;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResIds.phoneTextId;
      AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = ResIds.resourceId200;
      AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. A non-ConstraintLayout root makes this cast
      // throw ClassCastException.
      return new BoWidgetOrderDetailAddressBinding((ConstraintLayout) rootView, flexLayout,
          iconImage, addressText, nameText, phoneText, tagText);
    }
    // Converts the failing ID to its resource name so the exception identifies the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
