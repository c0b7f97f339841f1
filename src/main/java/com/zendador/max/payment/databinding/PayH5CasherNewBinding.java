/*
 * Wraps the views of the SecondaryResIds.pay_h5_casher_new layout as a FrameLayout root plus a
 * title, a content LinearLayout and an inner container FrameLayout. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up each child by its IdRes2 ID and
 * builds the binding only if every lookup succeeds. If a lookup fails, bind throws a
 * NullPointerException that names the missing resource.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

public final class PayH5CasherNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * bind passes the same root FrameLayout as both rootView and rootLayout, so those two fields
   * always refer to one view when the binding comes from bind.
   */
  public PayH5CasherNewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView title,
      @NonNull LinearLayout contentLayout, @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull FrameLayout rootLayout, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.container = container;
    this.contentLayout = contentLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayH5CasherNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayH5CasherNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs to cast to FrameLayout. Attaching, when asked, is a separate addView call.
    View root = inflater.inflate(SecondaryResIds.pay_h5_casher_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayH5CasherNewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = IdRes2.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdRes2.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdRes2.loadingBar;
      // The loading bar must be present for bind to succeed, even though the constructor receives
      // it without assigning it to any field.
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type therefore fails here with
      // ClassCastException instead of the missing-ID message, and only after the first three
      // lookups have passed.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = IdRes2.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new PayH5CasherNewBinding(rootLayout, title, contentLayout, loadingBar, rootLayout,
          container);
    }
    // This line is reached only through a break, with id still holding the lookup that failed. For
    // example, if title resolves but contentLayout does not, the message names the contentLayout
    // resource and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
