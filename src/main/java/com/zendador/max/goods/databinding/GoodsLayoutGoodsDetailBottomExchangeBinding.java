/*
 * Binds the exchange variant of a bottom bar layout, giving typed access to its button and its
 * root. inflate creates the tree from ViewIds.layoutGoodsDetailBottomExchange, attaches it only
 * when asked, and calls bind. bind finds the button by id and throws naming that id when it is
 * missing. The root is exposed twice, as rootView and as exchangeLayout.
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

public final class GoodsLayoutGoodsDetailBottomExchangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundButton exchangeButton;

  /**
   * Refers to the same object as rootView, since bind passes the root for both; reading either
   * gives the same view.
   */
  @NonNull
  public final ConstraintLayout exchangeLayout;

  public GoodsLayoutGoodsDetailBottomExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton exchangeButton, @NonNull ConstraintLayout exchangeLayout) {
    this.rootView = rootView;
    this.exchangeButton = exchangeButton;
    this.exchangeLayout = exchangeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailBottomExchangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailBottomExchangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off during inflation so the parent only provides layout params; addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(ViewIds.layoutGoodsDetailBottomExchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailBottomExchangeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      // The button is the only child looked up, so it is the only id this method can report as
      // missing.
      id = ViewIds5.exchangeButton;
      RoundButton exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      // The root itself serves as exchangeLayout, so no lookup can fail for it, but the root must
      // be a ConstraintLayout or this cast throws.
      final ConstraintLayout exchangeLayout = (ConstraintLayout) rootView;

      return new GoodsLayoutGoodsDetailBottomExchangeBinding((ConstraintLayout) rootView,
          exchangeButton, exchangeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
