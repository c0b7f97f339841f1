/*
 * Binds the layout from ViewIds.videoWindowEmptyList, a ConstraintLayout with two RoundButtons and
 * an image, and exposes the root and both buttons. inflate produces the view and passes it to
 * bind. bind checks the three children in order and either returns the binding or throws an
 * exception naming the first one missing.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsViewVideoWindowEmptyListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  /**
   * firstButton and secondButton are distinct children found by separate ids, ViewIds5.firstButton
   * and ViewIds5.secondButton, so swapping them in the layout changes which field gets which
   * button.
   */
  @NonNull
  public final RoundButton firstButton;

  @NonNull
  public final RoundButton secondButton;

  public GoodsViewVideoWindowEmptyListBinding(@NonNull ConstraintLayout root,
      @NonNull RoundButton firstButton, @NonNull RoundButton secondButton,
      @NonNull AppCompatImageView emptyImage) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsViewVideoWindowEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsViewVideoWindowEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only supplies layout params. addView is then
    // called on parent when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(ViewIds.videoWindowEmptyList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsViewVideoWindowEmptyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If both buttons exist but the image does not, id is left at ViewIds5.emptyImage and that
    // name appears in the exception.
    missingId: {
      id = ViewIds5.firstButton;
      RoundButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds5.secondButton;
      RoundButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds5.emptyImage;
      AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new GoodsViewVideoWindowEmptyListBinding((ConstraintLayout) rootView, firstButton,
          secondButton, emptyImage);
    }
    // This runs only after a break and reports the one id whose lookup failed, not every missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
