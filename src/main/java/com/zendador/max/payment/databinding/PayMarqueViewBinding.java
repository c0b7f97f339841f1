/*
 * Wraps the SecondaryResIds.pay_marque_view layout as a FrameLayout root holding one
 * AppCompatTextView, marqueeText. inflate inflates the layout detached, adds it to parent only
 * when attachToParent is true, then hands the root to bind. bind finds the text view by
 * IdRes2.marqueeText and casts the root to FrameLayout.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

public final class PayMarqueViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView marqueeText;

  public PayMarqueViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView marqueeText) {
    this.rootView = rootView;
    this.marqueeText = marqueeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMarqueViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMarqueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached guarantees that bind receives the layout's own root, the view it casts to
    // FrameLayout.
    View root = inflater.inflate(SecondaryResIds.pay_marque_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMarqueViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = IdRes2.marqueeText;
      AppCompatTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      // The root cast happens only after the child is found. A missing text view is therefore
      // reported by its ID even when the root is not a FrameLayout.
      return new PayMarqueViewBinding((FrameLayout) rootView, marqueeText);
    }
    // Only the single marqueeText lookup can break to this point, so the message always names that
    // one resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
