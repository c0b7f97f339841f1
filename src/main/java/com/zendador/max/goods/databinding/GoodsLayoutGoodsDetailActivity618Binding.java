/*
 * Binds the three child views of a layout whose children are added straight into a caller-supplied
 * parent. inflate attaches the layout to that parent and then passes the same parent to bind, so
 * the binding's root is the caller's container and not a newly created view. bind resolves each
 * child by id and throws naming the first one it cannot find.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import java.util.Objects;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGoodsDetailActivity618Binding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind directly.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final YzImgView firstImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final YzImgView secondImage;

  public GoodsLayoutGoodsDetailActivity618Binding(@NonNull View rootView,
      @NonNull YzImgView firstImage, @NonNull AppCompatTextView titleText,
      @NonNull YzImgView secondImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.titleText = titleText;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailActivity618Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the two-argument inflate attaches the layout to it and bind
    // searches it; a null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(ViewIds.layoutGoodsDetailActivity618, parent);
    // Binding against the parent, not an inflated root, is what lets the children be found after
    // they were added directly into it.
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailActivity618Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      // Lookup order is first image, text, second image; when several are missing, the exception
      // names the earliest in this order.
      id = ViewIds5.firstImage;
      YzImgView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // The titleText field is filled from ViewIds5.activity618Text.
      id = ViewIds5.activity618Text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds5.secondImage;
      YzImgView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      return new GoodsLayoutGoodsDetailActivity618Binding(rootView, firstImage, titleText,
          secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
