/*
 * Binds the public material item layout, whose root is a ConstraintLayout holding a spacer view,
 * an icon image and a text view. The inflate overloads inflate one layout resource and pass its
 * root to bind. bind checks the three children in order and throws on the first missing one. Only
 * the root and the text view are kept as fields, so callers change only the text through this
 * binding.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemPromoteMaterialPublicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under ViewIds5.publicText; the field name differs from that id name.
   */
  @NonNull
  public final AppCompatTextView textView;

  /**
   * From bind, rootView and root receive the same ConstraintLayout.
   */
  public GoodsItemPromoteMaterialPublicBinding(@NonNull ConstraintLayout rootView,
      @NonNull View spacerView, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemPromoteMaterialPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemPromoteMaterialPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new layout's root, not parent; parent only shapes its layout
    // params.
    View root = inflater.inflate(ViewIds.layoutPromoteMaterialPublic, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemPromoteMaterialPublicBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The spacer can be any View subtype, since it is looked up as a plain View.
      id = ViewIds5.spacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = ViewIds5.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException before the text
      // view is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds5.publicText;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new GoodsItemPromoteMaterialPublicBinding((ConstraintLayout) rootView, spacerView,
          iconImage, root, textView);
    }
    // id is the last one assigned before the break, which is the id of the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
