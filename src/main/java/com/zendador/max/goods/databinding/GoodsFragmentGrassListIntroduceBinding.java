/*
 * Wraps the goods_fragment_grass_list_introduce layout and keeps direct references to its icon
 * text, text view and web view under a LinearLayout root. Both inflate overloads end in bind, and
 * bind can also be called on a view that is already inflated. bind looks up each required child by
 * id in a fixed order and builds the object only when every lookup succeeds, so the fields are
 * non-null once construction finishes.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.common.webview.widget.GuangWebview;
import com.zendador.max.widget.text.IconTextView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsFragmentGrassListIntroduceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final GuangWebview webview;

  /**
   * bind must find the line view before it reaches this constructor, but the view is not kept in a
   * field, so afterwards only the root and the other three children are reachable.
   */
  public GoodsFragmentGrassListIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView iconText, @NonNull View line, @NonNull AppCompatTextView textView,
      @NonNull GuangWebview webview) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.textView = textView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentGrassListIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentGrassListIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view. Attaching is done by hand below, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.goods_fragment_grass_list_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentGrassListIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id that was not
    // found. For example, if icon_text resolves but line does not, id equals ViewIds.line and the
    // exception names that resource.
    missingId: {
      id = ViewIds.icon_text;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.webview;
      GuangWebview webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new GoodsFragmentGrassListIntroduceBinding((LinearLayout) rootView, iconText, line,
          textView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
