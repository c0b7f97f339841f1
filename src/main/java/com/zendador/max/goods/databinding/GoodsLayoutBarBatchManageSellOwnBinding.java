/*
 * Binds the sell bar for batch management in the own variant: a LinearLayoutCompat root with one
 * sell text view. inflate creates the tree and calls bind, which checks for that single view and
 * throws if it is absent.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutBarBatchManageSellOwnBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView sellText;

  public GoodsLayoutBarBatchManageSellOwnBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView sellText) {
    this.rootView = rootView;
    this.sellText = sellText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutBarBatchManageSellOwnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutBarBatchManageSellOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The attach is handled by the check below.
    View root = inflater.inflate(ViewIds.goods_layout_bar_batch_manage_sell_own, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutBarBatchManageSellOwnBinding bind(@NonNull View rootView) {
    // Only one child is needed, so this uses a plain null check in place of a labeled block.
    int id = ViewIds5.sell_text;
    AppCompatTextView sellText = ViewBindings.findChildViewById(rootView, id);
    if (sellText == null) {
      // Names the missing sell_text id in the NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayoutCompat.
    return new GoodsLayoutBarBatchManageSellOwnBinding((LinearLayoutCompat) rootView, sellText);
  }
}
