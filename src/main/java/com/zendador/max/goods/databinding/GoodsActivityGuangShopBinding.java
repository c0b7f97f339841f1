/*
 * Wraps the goods_activity_guang_shop layout in one object. inflate builds the view tree from
 * ViewIds.goods_activity_guang_shop, adds it to a parent if asked, and passes the root to bind.
 * bind looks up an IconTextView, a YzImgView and a RecyclerView by their ViewIds5 ids. It either
 * returns a binding that holds the root ConstraintLayout and those three children, or it throws,
 * so a caller never gets a binding with a view missing.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.IconTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsActivityGuangShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconTextView iconTextView;

  @NonNull
  public final YzImgView yzImgView;

  @NonNull
  public final RecyclerView recyclerView;

  public GoodsActivityGuangShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView iconTextView, @NonNull YzImgView yzImgView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.iconTextView = iconTextView;
    this.yzImgView = yzImgView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityGuangShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so no LayoutParams are generated from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityGuangShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater itself never attaches the view; a non-null
    // parent only supplies LayoutParams, and the addView step below attaches the view when
    // attachToParent is true.
    View root = inflater.inflate(ViewIds.goods_activity_guang_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityGuangShopBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id of
    // the first view that was not found, which the message below names.
    int id;
    missingId: {
      id = ViewIds5.iconTextView;
      IconTextView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      id = ViewIds5.yzImgView;
      YzImgView yzImgView = ViewBindings.findChildViewById(rootView, id);
      if (yzImgView == null) {
        break missingId;
      }

      id = ViewIds5.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new GoodsActivityGuangShopBinding((ConstraintLayout) rootView, iconTextView,
          yzImgView, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
