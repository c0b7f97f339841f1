/*
 * Wraps the inflated web view screen layout, whose root is a RelativeLayout, so callers get one
 * object for the whole view tree. Either inflate overload turns the layout resource into views and
 * passes the root to bind. bind checks that the web view, the title bar and the title text all
 * exist under that root before it builds the binding. getRoot then hands back the stored root, for
 * example to use as an activity's content view.
 */
package com.zendador.max.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutRes2;
import unnamed.ResourceIdsA;

public final class BaseActivityAndroidWebViewLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public BaseActivityAndroidWebViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView gWebview, @NonNull Toolbar gTitleBar,
      @NonNull TextView tvTitleSettingTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityAndroidWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityAndroidWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attachToRoot is false; the view is
    // attached just below and only on request, so passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(LayoutRes2.__base_activity_android_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityAndroidWebViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run as g_webview, g_title_bar, then tv_title_setting_title. If both the title
    // bar and the title text are absent, the message names g_title_bar.
    missingId: {
      id = ResourceIdsA.g_webview;
      WebView gWebview = ViewBindings.findChildViewById(rootView, id);
      if (gWebview == null) {
        break missingId;
      }

      id = ResourceIdsA.g_title_bar;
      Toolbar gTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (gTitleBar == null) {
        break missingId;
      }

      id = ResourceIdsA.tv_title_setting_title;
      TextView tvTitleSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSettingTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException instead of the
      // missing-view error.
      return new BaseActivityAndroidWebViewLayoutBinding((RelativeLayout) rootView, gWebview,
          gTitleBar, tvTitleSettingTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/g_webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
