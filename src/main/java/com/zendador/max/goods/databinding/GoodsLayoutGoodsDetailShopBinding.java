/*
 * Binds a shop header made of a logo image view, two image views and two text views. inflate
 * attaches the layout into the given parent and binds that parent as root. bind looks each of the
 * five views up by id in order and throws on the first missing one, using its resource name. All
 * but the final text view are stored as fields.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import java.util.Objects;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGoodsDetailShopBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final YzImgView shopLogo;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatTextView shopName;

  public GoodsLayoutGoodsDetailShopBinding(@NonNull View rootView,
      @NonNull YzImgView shopLogo, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatImageView badgeIcon, @NonNull AppCompatTextView shopName,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.shopLogo = shopLogo;
    this.iconView = iconView;
    this.badgeIcon = badgeIcon;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view bind received, which after inflate is the caller's parent.
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailShopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(ViewIds.goodsLayoutGoodsDetailShop, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailShopBinding bind(@NonNull View rootView) {
    int id;
    // For each view id is set first, so if, say, shopLogo and shopIcon are found but shopBadgeIcon
    // is not, the break leaves id at shopBadgeIcon and the message names it.
    missingId: {
      id = ViewIds5.shopLogo;
      YzImgView shopLogo = ViewBindings.findChildViewById(rootView, id);
      if (shopLogo == null) {
        break missingId;
      }

      id = ViewIds5.shopIcon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds5.shopBadgeIcon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ViewIds5.shopName;
      AppCompatTextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = ViewIds5.shopText;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new GoodsLayoutGoodsDetailShopBinding(rootView, shopLogo, iconView, badgeIcon,
          shopName, textView);
    }
    // Only failed lookups reach here; getResourceName maps the id back to its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
