/*
 * Binds the goods_item_skeleton_commerce layout, a ConstraintLayout whose nine required children
 * are all RoundButtons. inflate creates the view, optionally attaches it, and passes it to bind.
 * bind looks up each button in turn inside a labeled block, setting id before every lookup. The
 * first null breaks out, and the code after the block turns that id into a resource name and
 * throws.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemSkeletonCommerceBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given view to that type before storing it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  // The child views only have to exist; just the root is kept.
  public GoodsItemSkeletonCommerceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton btnFloating, @NonNull RoundButton btnHeader, @NonNull RoundButton btnPrice,
      @NonNull RoundButton btnProperty, @NonNull RoundButton btnPurchase,
      @NonNull RoundButton btnPurchaseOptions, @NonNull RoundButton btnSent,
      @NonNull RoundButton btnTitle, @NonNull RoundButton btnVideo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemSkeletonCommerceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemSkeletonCommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the inflater uses parent only for layout
    // params and attaching is left to addView.
    View root = inflater.inflate(ViewIds.goods_item_skeleton_commerce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemSkeletonCommerceBinding bind(@NonNull View rootView) {
    // Declared outside the label so it stays in scope after a break, holding the ID that failed.
    int id;
    missingId: {
      id = ViewIds5.btn_floating;
      // findChildViewById searches below rootView, not rootView itself; a view of another type
      // with this ID fails the cast with ClassCastException.
      RoundButton btnFloating = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFloating == null) {
        break missingId;
      }

      id = ViewIds5.btn_header;
      RoundButton btnHeader = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnHeader == null) {
        break missingId;
      }

      id = ViewIds5.btn_price;
      RoundButton btnPrice = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }

      id = ViewIds5.btn_property;
      RoundButton btnProperty = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProperty == null) {
        break missingId;
      }

      id = ViewIds5.btn_purchase;
      RoundButton btnPurchase = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = ViewIds5.btn_purchase_options;
      RoundButton btnPurchaseOptions = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseOptions == null) {
        break missingId;
      }

      id = ViewIds5.btn_sent;
      RoundButton btnSent = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSent == null) {
        break missingId;
      }

      id = ViewIds5.btn_title;
      RoundButton btnTitle = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = ViewIds5.btn_video;
      RoundButton btnVideo = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      return new GoodsItemSkeletonCommerceBinding((ConstraintLayout) rootView, btnFloating,
          btnHeader, btnPrice, btnProperty, btnPurchase, btnPurchaseOptions, btnSent, btnTitle,
          btnVideo);
    }
    // A lookup that fails at btn_sent, for example, leaves id at ViewIds5.btn_sent, so the message
    // names that resource even though the six buttons before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
