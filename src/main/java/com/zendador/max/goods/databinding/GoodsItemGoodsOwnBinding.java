/*
 * Binds a layout whose root ConstraintLayout holds a GoodsCheckOwnItemView and five text views.
 * inflateWithParent inflates the layout and may attach it, then passes it to bind. bind looks up
 * each descendant by an ItemViewIds id and either builds the binding or throws a
 * NullPointerException naming the first missing view. inflate runs the same path with no parent.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.goods.manager.widget.GoodsCheckOwnItemView;

import unnamed.ItemViewIds;
import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemGoodsOwnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoodsCheckOwnItemView itemView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * The five AppCompatTextView arguments are matched by position only. bind passes them in the
   * order firstText, fifthText, fourthText, thirdText, secondText, so reordering either side
   * silently swaps which view each field holds.
   */
  public GoodsItemGoodsOwnBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsCheckOwnItemView itemView, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView fifthText, @NonNull AppCompatTextView fourthText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.firstText = firstText;
    this.fifthText = fifthText;
    this.fourthText = fourthText;
    this.thirdText = thirdText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGoodsOwnBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent. The view is attached before bind runs, so it
    // remains attached if bind throws.
    View root = inflater.inflate(ViewIds.goods_item_goods_own, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGoodsOwnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Unlike the other bindings, every id here comes from ItemViewIds, while the layout itself
      // comes from ViewIds.
      id = ItemViewIds.itemLayout;
      GoodsCheckOwnItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // Field names do not follow the ids: removeButton goes to firstText, shareButton to
      // fifthText, onShelfButton to fourthText, offShelfButton to thirdText and editButton to
      // secondText.
      id = ItemViewIds.removeButton;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ItemViewIds.shareButton;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ItemViewIds.onShelfButton;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ItemViewIds.offShelfButton;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ItemViewIds.editButton;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // after all six lookups succeed.
      return new GoodsItemGoodsOwnBinding((ConstraintLayout) rootView, itemView, firstText,
          fifthText, fourthText, thirdText, secondText);
    }
    // For example, if itemLayout and removeButton are found but shareButton is not, id still holds
    // ItemViewIds.shareButton, and that id's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoodsItemGoodsOwnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
