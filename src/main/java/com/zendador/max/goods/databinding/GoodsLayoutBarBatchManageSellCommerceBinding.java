/*
 * Binds the sell bar for batch management in the commerce variant: a ConstraintLayout root with
 * four text views for the commerce sell label, the action, the sub text and the main sell text.
 * The inflate overloads create the tree from the layout and hand it to bind. bind finds the four
 * texts in order and throws on the first one absent, so a returned binding exposes four non-null
 * text views.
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

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutBarBatchManageSellCommerceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView sellCommerceText;

  @NonNull
  public final AppCompatTextView commerceActionText;

  @NonNull
  public final AppCompatTextView sellSubText;

  @NonNull
  public final AppCompatTextView sellText;

  public GoodsLayoutBarBatchManageSellCommerceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView sellCommerceText, @NonNull AppCompatTextView commerceActionText,
      @NonNull AppCompatTextView sellSubText, @NonNull AppCompatTextView sellText) {
    this.rootView = rootView;
    this.sellCommerceText = sellCommerceText;
    this.commerceActionText = commerceActionText;
    this.sellSubText = sellSubText;
    this.sellText = sellText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutBarBatchManageSellCommerceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutBarBatchManageSellCommerceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens afterwards so the view is never
    // added twice.
    View root = inflater.inflate(ViewIds.goods_layout_bar_batch_manage_sell_commerce, parent,
        false);
    // A true attachToParent with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutBarBatchManageSellCommerceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookup order decides which id is reported when several views are missing. Since
    // sell_commerce_text is checked first, it is named even if sell_text is also missing.
    missingId: {
      id = ViewIds5.sell_commerce_text;
      AppCompatTextView sellCommerceText = ViewBindings.findChildViewById(rootView, id);
      if (sellCommerceText == null) {
        break missingId;
      }

      // Looks up the same id name used by the off-shelf commerce bar's action text.
      id = ViewIds5.commerce_action_text;
      AppCompatTextView commerceActionText = ViewBindings.findChildViewById(rootView, id);
      if (commerceActionText == null) {
        break missingId;
      }

      id = ViewIds5.sell_sub_text;
      AppCompatTextView sellSubText = ViewBindings.findChildViewById(rootView, id);
      if (sellSubText == null) {
        break missingId;
      }

      id = ViewIds5.sell_text;
      AppCompatTextView sellText = ViewBindings.findChildViewById(rootView, id);
      if (sellText == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded. The cast fails with ClassCastException unless
      // the root is a ConstraintLayout.
      return new GoodsLayoutBarBatchManageSellCommerceBinding((ConstraintLayout) rootView,
          sellCommerceText, commerceActionText, sellSubText, sellText);
    }
    // The failing id becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
