/*
 * Binds the horizontal share text item layout. inflate60 inflates it, optionally adds it to a
 * parent, and hands the root to bind. bind requires three child text views and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.zendador.max.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds2;
import unnamed.ViewIds4;

public final class ShHorizontalShareTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ShHorizontalShareTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView shareTextMain,
      @NonNull AppCompatTextView shareTextSub, @NonNull TextView shareTextExtra) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShHorizontalShareTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the root are ignored by the inflater, and
    // nothing is attached.
    return inflate60(inflater, null, false);
  }

  @NonNull
  public static ShHorizontalShareTextItemBinding inflate60(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get layout params from that
    // parent; the attachment itself happens in the next step, only when requested.
    View root = inflater.inflate(LayoutIds2.layoutIdG, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShHorizontalShareTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as the root argument, so it needs no lookup. This cast runs before any
      // child is checked. A top element that is not a ConstraintLayout therefore fails with
      // ClassCastException, and no missing-id message is produced.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups run in the order main, sub, extra. The first null leaves that view's id in id and
      // leaves the block, so only one missing view is ever reported.
      id = ViewIds4.shareTextMain;
      TextView shareTextMain = ViewBindings.findChildViewById(rootView, id);
      if (shareTextMain == null) {
        break missingId;
      }

      id = ViewIds4.shareTextSub;
      AppCompatTextView shareTextSub = ViewBindings.findChildViewById(rootView, id);
      if (shareTextSub == null) {
        break missingId;
      }

      id = ViewIds4.shareTextExtra;
      TextView shareTextExtra = ViewBindings.findChildViewById(rootView, id);
      if (shareTextExtra == null) {
        break missingId;
      }

      return new ShHorizontalShareTextItemBinding((ConstraintLayout) rootView, root, shareTextMain,
          shareTextSub, shareTextExtra);
    }
    // Converts the failing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
