/*
 * Binds a promotion layout made of a frame, a mask view, a web view, a constraint Group, a tab
 * widget and three text views. inflate attaches the layout's children to the supplied parent and
 * binds the parent as root. bind requires all eight child views, checks them in declaration order
 * and reports the first missing one by resource name. Six of the views are kept as public final
 * fields; the frame and the last text view must be present but are not stored.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.common.webview.widget.GoodsDetailWebView;
import com.zendador.max.goods.detail.widget.GoodsPromotionTab;

import java.util.Objects;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGoodsDetailPromotionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View maskView;

  @NonNull
  public final GoodsDetailWebView webView;

  @NonNull
  public final Group group;

  @NonNull
  public final GoodsPromotionTab promotionTab;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  public GoodsLayoutGoodsDetailPromotionBinding(@NonNull View rootView, @NonNull FrameLayout view,
      @NonNull View maskView, @NonNull GoodsDetailWebView webView, @NonNull Group group,
      @NonNull GoodsPromotionTab promotionTab, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.webView = webView;
    this.group = group;
    this.promotionTab = promotionTab;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind; after inflate this is the caller's parent.
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException naming parent, since the layout is attached to parent
    // and parent becomes the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(ViewIds.goodsLayoutGoodsDetailPromotion, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailPromotionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first; a null result breaks out of the block with id still naming that
    // view, e.g. a missing web view after the frame and mask were found leaves id at
    // promotionWebView.
    missingId: {
      id = ViewIds5.promotionFrame;
      FrameLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ViewIds5.promotionMask;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = ViewIds5.promotionWebView;
      GoodsDetailWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ViewIds5.promotionGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds5.promotionTab;
      GoodsPromotionTab promotionTab = ViewBindings.findChildViewById(rootView, id);
      if (promotionTab == null) {
        break missingId;
      }

      id = ViewIds5.promotionTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds5.promotionSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds5.promotionText;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new GoodsLayoutGoodsDetailPromotionBinding(rootView, view, maskView, webView, group,
          promotionTab, titleText, subtitleText, textView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
