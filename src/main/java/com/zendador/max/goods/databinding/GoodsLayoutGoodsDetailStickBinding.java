/*
 * Binds a sticky header layout made of an overlay view, three image views and a simple tab widget,
 * all inflated directly into a caller's parent. inflate requires the parent, adds the layout's
 * children to it and then binds the parent, so lookups search the parent's subtree. bind resolves
 * five views in a fixed order, and the first one it cannot find ends in a NullPointerException
 * naming that id.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.goods.detail.widget.GoodsDetailSimpleTab;

import java.util.Objects;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGoodsDetailStickBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final GoodsDetailSimpleTab simpleTab;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final View overlayView;

  public GoodsLayoutGoodsDetailStickBinding(@NonNull View rootView,
      @NonNull View overlayView, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage,
      @NonNull GoodsDetailSimpleTab simpleTab) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.simpleTab = simpleTab;
    this.thirdImage = thirdImage;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailStickBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the layout can only be added to
    // an existing container.
    Objects.requireNonNull(parent, "parent");
    // The inflater returns the parent it attached the children to, so the result is not needed and
    // parent is bound instead.
    inflater.inflate(ViewIds.layoutGoodsDetailStick, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailStickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The overlay is checked first, then the three images, then the tab; that order decides
      // which id is reported when several are absent.
      id = ViewIds5.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ViewIds5.firstImage;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds5.secondImage;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds5.thirdImage;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ViewIds5.simpleTab;
      // The result is cast to GoodsDetailSimpleTab on assignment, so a view of a different type
      // with this id throws ClassCastException instead of being reported as missing.
      GoodsDetailSimpleTab simpleTab = ViewBindings.findChildViewById(rootView, id);
      if (simpleTab == null) {
        break missingId;
      }

      // Reached only after all five lookups have found a view; argument order here follows the
      // constructor, not the field order.
      return new GoodsLayoutGoodsDetailStickBinding(rootView, overlayView, firstImage,
          secondImage, thirdImage, simpleTab);
    }
    // getResourceName expands the id into a package:type/entry name; an id with no matching
    // resource throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
