/*
 * Binds the layout from ViewIds.videoWindowSyncProgress, a ConstraintLayout holding a
 * ContentLoadingProgressBar and a text view, and keeps all three in fields. The one-argument
 * inflate delegates with no parent, and the three-argument one inflates and optionally attaches.
 * Both end in bind, which throws an exception naming the first of the two children it cannot find.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsViewVideoWindowSyncProgressBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  /**
   * Its show and hide methods apply the library's minimum delay and minimum display time instead
   * of changing visibility at once.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatTextView messageView;

  public GoodsViewVideoWindowSyncProgressBinding(@NonNull ConstraintLayout root,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull AppCompatTextView messageView) {
    this.root = root;
    this.progressBar = progressBar;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsViewVideoWindowSyncProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsViewVideoWindowSyncProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent provides layout params only. Attaching is done below when
    // requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(ViewIds.videoWindowSyncProgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsViewVideoWindowSyncProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The progress bar is checked first, so if it is missing id stays at ViewIds5.progressBar and
    // the message view is never looked up.
    missingId: {
      id = ViewIds5.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds5.messageView;
      AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // This line is reached only when both children were found. The cast throws
      // ClassCastException for any other root type.
      return new GoodsViewVideoWindowSyncProgressBinding((ConstraintLayout) rootView, progressBar,
          messageView);
    }
    // getResourceName turns the id left after the break into a resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
