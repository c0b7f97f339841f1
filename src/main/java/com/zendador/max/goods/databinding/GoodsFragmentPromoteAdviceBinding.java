/*
 * Connects the promote-advice layout to typed view fields. The inflate overloads create the view
 * tree from the layout resource, attach it to a parent if asked, and pass the root to bind. bind
 * looks up four required children by id and builds the holder from them, or throws if any one is
 * absent. Callers read iconText and webView from the result and display the ConstraintLayout that
 * getRoot returns.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.common.webview.widget.GoodsDetailWebView;
import com.zendador.max.widget.text.IconTextView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsFragmentPromoteAdviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final GoodsDetailWebView webView;

  /**
   * The parameters follow the order in which bind looks the children up, so bind can pass its
   * locals straight through.
   */
  public GoodsFragmentPromoteAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView iconText, @NonNull View spacer,
      @NonNull AppCompatTextView subtitleText, @NonNull GoodsDetailWebView webView) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentPromoteAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentPromoteAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(ViewIds.goods_fragment_promote_advice, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentPromoteAdviceBinding bind(@NonNull View rootView) {
    // id holds the resource id of the child being looked up, for the error below.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent child. For
    // example, if icon_text is found but divider is not, the error names divider and the last two
    // lookups never run.
    missingId: {
      id = ViewIds5.icon_text;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = ViewIds5.divider;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ViewIds5.label_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds5.web_view;
      GoodsDetailWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new GoodsFragmentPromoteAdviceBinding((ConstraintLayout) rootView, iconText, spacer,
          subtitleText, webView);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
