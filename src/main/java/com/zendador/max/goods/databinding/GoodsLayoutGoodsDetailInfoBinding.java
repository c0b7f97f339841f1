/*
 * Binds the info section, whose views include a ConstraintLayout Group, a content view, a title
 * text and a GoodsDetailWebView, by inflating the layout into a caller-supplied parent and binding
 * that parent as the root. bind resolves six ids in order and constructs the binding only when
 * every one is found, so a layout missing any of them fails at bind time.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.common.webview.widget.GoodsDetailWebView;

import java.util.Objects;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsLayoutGoodsDetailInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final View contentView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final GoodsDetailWebView webView;

  /**
   * Receives all six looked-up views in bind's order after the root.
   */
  public GoodsLayoutGoodsDetailInfoBinding(@NonNull View rootView, @NonNull View firstView,
      @NonNull Group group, @NonNull View contentView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView secondText, @NonNull GoodsDetailWebView webView) {
    this.rootView = rootView;
    this.group = group;
    this.contentView = contentView;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected with the message "parent" before any inflation work starts.
    Objects.requireNonNull(parent, "parent");
    // Views that parent already holds stay in place; the new views are appended and bind searches
    // them together with the old ones.
    inflater.inflate(LayoutIds.goods_layout_goods_detail_info, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.info_first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = ViewIds.info_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds.info_content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ViewIds.info_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.info_second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.info_web_view;
      // The web view is resolved last, so a layout lacking it still passes all five earlier
      // lookups before failing with info_web_view's name.
      GoodsDetailWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new GoodsLayoutGoodsDetailInfoBinding(rootView, firstView, group, contentView,
          titleText, secondText, webView);
    }
    // Resolves the numeric id to its resource name for the message; an id with no resource behind
    // it makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
