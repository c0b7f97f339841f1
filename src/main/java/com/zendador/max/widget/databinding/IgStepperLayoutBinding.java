/*
 * Binds a view that is already inflated. There is no inflate method, so callers inflate or include
 * the layout themselves and pass its root to bind. bind requires four children found by ID: two
 * image views, a number text view and a tip text view. It throws, naming the first one absent. The
 * root is stored as a plain View with no cast, so any view type works as the root.
 */
package com.zendador.max.widget.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ResourceIdsThree;

public final class IgStepperLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public IgStepperLayoutBinding(@NonNull View rootView, @NonNull AppCompatImageView left,
      @NonNull AppCompatImageView right, @NonNull AppCompatTextView number,
      @NonNull TextView tip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IgStepperLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run left, right, number, tip, and id holds the ID of the step being checked. The
    // exception therefore names the first missing child in that order.
    missingId: {
      id = ResourceIdsThree.resId96;
      AppCompatImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = ResourceIdsThree.resId84;
      AppCompatImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = ResourceIdsThree.resId67;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = ResourceIdsThree.resId62;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new IgStepperLayoutBinding(rootView, left, right, number, tip);
    }
    // This point is reached only through a break, since the successful path returns inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
