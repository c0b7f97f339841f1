/*
 * Binds the goods clipboard share event dialog layout to a typed object. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up eleven required child
 * views by id and wraps the LinearLayout root. If any child is absent, binding stops with a
 * NullPointerException that names the id, so every binding returned by bind had all eleven views
 * present. Callers reach the tree through getRoot.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/**
 * @noinspection unused
 */
public final class GoodsClipboardShareEventDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout; assigned once in the constructor and returned unchanged by
   * getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  public GoodsClipboardShareEventDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentCount, @NonNull ImageView iconShop,
      @NonNull TextView contentDescription, @NonNull LinearLayout contentLayout,
      @NonNull GridLayout imageGallery, @NonNull TextView contentPrice,
      @NonNull YzImgView shareImage, @NonNull TextView messageTitle,
      @NonNull TextView shareHint, @NonNull TextView shopName,
      @NonNull TextView shareContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsClipboardShareEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsClipboardShareEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; false makes inflate
    // return the layout's own root rather than parent, and attaching happens separately below.
    View root = inflater.inflate(ViewIds.goods_clipboard_share_event_dialog, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child fails only once root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static GoodsClipboardShareEventDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id then names it in the exception.
    int id;
    // Each step sets id before searching, so after a break id still holds the view that was not
    // found. For example, if icon_shop is absent, content_count passed and the exception names
    // icon_shop.
    missingId: {
      id = ViewIds5.content_count;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      TextView contentCount = ViewBindings.findChildViewById(rootView, id);
      if (contentCount == null) {
        break missingId;
      }

      id = ViewIds5.icon_shop;
      ImageView iconShop = ViewBindings.findChildViewById(rootView, id);
      if (iconShop == null) {
        break missingId;
      }

      id = ViewIds5.content_description;
      TextView contentDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentDescription == null) {
        break missingId;
      }

      id = ViewIds5.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds5.image_gallery;
      GridLayout imageGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        break missingId;
      }

      id = ViewIds5.content_price;
      TextView contentPrice = ViewBindings.findChildViewById(rootView, id);
      if (contentPrice == null) {
        break missingId;
      }

      id = ViewIds5.share_image;
      YzImgView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = ViewIds5.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = ViewIds5.share_hint;
      TextView shareHint = ViewBindings.findChildViewById(rootView, id);
      if (shareHint == null) {
        break missingId;
      }

      id = ViewIds5.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = ViewIds5.share_content;
      TextView shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new GoodsClipboardShareEventDialogBinding((LinearLayout) rootView, contentCount,
          iconShop, contentDescription, contentLayout, imageGallery, contentPrice, shareImage,
          messageTitle, shareHint, shopName, shareContent);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
