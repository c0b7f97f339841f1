/*
 * Wraps the default footer cell layout: inflate loads the layout, and bind looks up its child
 * views by id and returns one object holding typed references to them. Both inflate overloads end
 * in bind, so a binding built through them has all seven required children present. The root must
 * be a FrameLayout, and it serves both as the binding's root and as its footer frame. Lookups run
 * in a fixed order, and the first id found missing is the one named in the exception.
 */
package com.zendador.mobile.adapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import unnamed.AdapterLayoutIds;
import unnamed.AdapterViewIds;

public final class DefaultFooterCellBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final LinearLayout loadingStatusLayout;

  @NonNull
  public final FrameLayout progressFrame;

  public DefaultFooterCellBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout footerFrame,
      @NonNull LinearLayout loadingStatusLayout, @NonNull FrameLayout progressFrame,
      @NonNull ProgressBar progressBar, @NonNull TextView statusText,
      @NonNull TextView textRetry) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.contentLayout = contentLayout;
    this.footerFrame = footerFrame;
    this.loadingStatusLayout = loadingStatusLayout;
    this.progressFrame = progressFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultFooterCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultFooterCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind receives that root. Attaching is then done by hand. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(AdapterLayoutIds.DEFAULT_FOOTER_CELL, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultFooterCellBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    // Each failed lookup leaves this labeled block early and skips the return. Only when all seven
    // views are found does the method return; for example, if only STATUS_TEXT is absent, six
    // lookups and the cast run before the break.
    missingId: {
      id = AdapterViewIds.CONTENT_FRAME;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = AdapterViewIds.CONTENT_LAYOUT;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AdapterViewIds.PROGRESS_FRAME;
      FrameLayout progressFrame = rootView.findViewById(id);
      if (progressFrame == null) {
        break missingId;
      }

      id = AdapterViewIds.STATUS_LAYOUT;
      LinearLayout loadingStatusLayout = rootView.findViewById(id);
      if (loadingStatusLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout. The same root is
      // passed both as rootView and as footerFrame.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = AdapterViewIds.PROGRESS_BAR;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = AdapterViewIds.STATUS_TEXT;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = AdapterViewIds.RETRY_TEXT;
      TextView retryText = rootView.findViewById(id);
      if (retryText == null) {
        break missingId;
      }

      return new DefaultFooterCellBinding((FrameLayout) rootView, contentFrame, contentLayout,
          frameLayout, loadingStatusLayout, progressFrame, progressBar, statusText, retryText);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:type/entry
    // form, for the message. The exception is a NullPointerException even though nothing null was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
