/*
 * Binds the popup header-back layout: a ConstraintLayout root with a back icon and a header text.
 * bind requires both children to exist and checks the icon first. The binding keeps only the root,
 * so callers reach the icon and text through getRoot.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsIncludePopupHeaderBackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only rootLayout is assigned; backIcon and headerText arrive in the same order bind looks them
   * up.
   */
  public GoodsIncludePopupHeaderBackBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backIcon, @NonNull TextView headerText) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsIncludePopupHeaderBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsIncludePopupHeaderBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching it returns the layout root itself, which is what
    // bind expects to cast and search.
    View root = inflater.inflate(ViewIds.goods_include_popup_header_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsIncludePopupHeaderBackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // If the icon is missing, the message names popup_header_back_icon and the header text is
      // never looked up.
      id = ViewIds5.popup_header_back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = ViewIds5.popup_header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new GoodsIncludePopupHeaderBackBinding((ConstraintLayout) rootView, backIcon, headerText);
    }
    // getResourceName turns the id into a package:type/entry string, so the message names the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
