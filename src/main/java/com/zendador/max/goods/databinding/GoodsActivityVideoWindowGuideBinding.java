/*
 * Inflates or wraps the video window guide layout and exposes its single web view, failing with a
 * NullPointerException that names the id when that view is absent beneath the ConstraintLayout
 * root.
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

import com.zendador.max.common.webview.widget.GuangWebview;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/** Generated view binding for `goods_activity_video_window_guide`. */
public final class GoodsActivityVideoWindowGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GuangWebview webView;

  public GoodsActivityVideoWindowGuideBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull GuangWebview webView) {
    this.rootLayout = rootLayout;
    this.webView = webView;
  }

  @NonNull
  public static GoodsActivityVideoWindowGuideBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the root joins the parent only through addView when
    // attachToParent is true, so that case requires a non-null parent.
    View root = inflater.inflate(ViewIds.goods_activity_video_window_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityVideoWindowGuideBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means the webView id was missing, and the message
    // below names it.
    missingId: {
      id = ViewIds5.webView;
      GuangWebview webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new GoodsActivityVideoWindowGuideBinding((ConstraintLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoodsActivityVideoWindowGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
