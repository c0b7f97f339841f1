/*
 * Binds the layout from ViewIds.goodsLabelList, a ConstraintLayout holding a title text view and a
 * MaxWidthRecyclerView, and exposes its root. inflate builds the view and passes it to bind. bind
 * checks that both children exist before it constructs the binding, and otherwise throws with the
 * name of the first one missing.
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

import com.zendador.max.widget.goods.MaxWidthRecyclerView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsViewGoodsLabelListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  public GoodsViewGoodsLabelListBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView labelTitle, @NonNull MaxWidthRecyclerView labelList) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsViewGoodsLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsViewGoodsLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout params to the root
    // without adding it. Attaching happens only below, when requested, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(ViewIds.goodsLabelList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsViewGoodsLabelListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The title is checked before the list, so if both are missing the exception names
    // ViewIds5.labelTitle. That is the value left in id when the block is exited.
    missingId: {
      id = ViewIds5.labelTitle;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = ViewIds5.labelList;
      MaxWidthRecyclerView labelList = ViewBindings.findChildViewById(rootView, id);
      if (labelList == null) {
        break missingId;
      }

      return new GoodsViewGoodsLabelListBinding((ConstraintLayout) rootView, labelTitle, labelList);
    }
    // This runs only after a break, turning the failed id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
