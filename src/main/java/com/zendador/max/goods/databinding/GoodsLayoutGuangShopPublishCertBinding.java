/*
 * Binds the cert input layout. Either inflate overload creates the view tree from its layout
 * resource and hands it to bind. bind requires a GuangShopPublishInputView under the cert_input id
 * before it returns a binding. The binding itself keeps only the ConstraintLayout root as a field.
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

import com.zendador.max.goods.publish.view.GuangShopPublishInputView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGuangShopPublishCertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public GoodsLayoutGuangShopPublishCertBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuangShopPublishInputView inputView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.goods_layout_guang_shop_publish_cert, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishCertBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to the id that was searched, and
    // the code after the block reports it.
    missingId: {
      id = ViewIds5.cert_input;
      GuangShopPublishInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      return new GoodsLayoutGuangShopPublishCertBinding((ConstraintLayout) rootView, inputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message says which view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
