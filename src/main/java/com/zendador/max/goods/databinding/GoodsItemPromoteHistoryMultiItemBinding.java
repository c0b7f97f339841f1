/*
 * Inflates or binds the goods_item_promote_history_multi_item layout and exposes only its root
 * ConstraintLayout, through getRoot and the rootView field. bind still looks up a cover image and
 * an item title text and refuses to build the binding unless both exist, so the layout must keep
 * those ids.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemPromoteHistoryMultiItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public GoodsItemPromoteHistoryMultiItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull YzImgView cover, @NonNull TextView title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemPromoteHistoryMultiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemPromoteHistoryMultiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(ViewIds.goods_item_promote_history_multi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemPromoteHistoryMultiItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // cover is checked before item_title, so a layout missing both reports cover.
    missingId: {
      id = ViewIds5.cover;
      YzImgView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = ViewIds5.item_title;
      // The title only needs to be a TextView, so any TextView subclass with the item_title id
      // passes.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new GoodsItemPromoteHistoryMultiItemBinding((ConstraintLayout) rootView, cover, title);
    }
    // Builds the message from the id of the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
