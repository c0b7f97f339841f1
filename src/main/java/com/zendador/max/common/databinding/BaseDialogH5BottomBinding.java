/*
 * Binds the bottom H5 dialog layout, a LinearLayout holding a close image, a divider, a title and
 * a GuangWebview. inflate builds the views and passes the root to bind. bind resolves each child
 * by resource id and fails on the first one missing. The binding exposes the close image, the
 * title and the web view as fields. Several ids here (close_pop, coordinate, pop_title) are the
 * same ResourceIdsA entries the calendar picker binding uses.
 */
package com.zendador.max.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.common.webview.widget.GuangWebview;

import unnamed.LayoutRes2;
import unnamed.ResourceIdsA;

public final class BaseDialogH5BottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This control is found under the close_pop id, not under an id named close.
   */
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView title;

  /**
   * This is the GuangWebview found under the id webView. Its lookup comes last, so it is only
   * reached once the other three children exist.
   */
  @NonNull
  public final GuangWebview webView;

  public BaseDialogH5BottomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull View divider, @NonNull AppCompatTextView title,
      @NonNull GuangWebview webView) {
    this.rootView = rootView;
    this.close = close;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogH5BottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogH5BottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(LayoutRes2.base_dialog_h5_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogH5BottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The check order is close_pop, coordinate, pop_title, webView. If coordinate and webView are
    // both missing, the message names coordinate.
    missingId: {
      id = ResourceIdsA.close_pop;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ResourceIdsA.coordinate;
      // The divider is found under the coordinate id and only needs to be some View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIdsA.pop_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIdsA.webView;
      GuangWebview webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, unlike the ConstraintLayout roots of the sibling
      // bindings, or this cast throws.
      return new BaseDialogH5BottomBinding((LinearLayout) rootView, close, divider, title, webView);
    }
    // Resolving the id to its full name gives a message such as "Missing required view with ID:
    // <package>:id/pop_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
