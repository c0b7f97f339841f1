/*
 * Binds the ig_dialog_status_tip layout. inflateAndAttach inflates it and optionally attaches it.
 * bind checks, in order, for a guideline, status icon, status layout, progress bar and message
 * text, and throws on the first one absent. Of the views checked, the finished binding exposes the
 * guideline and the message text alongside the root.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ResourceIds;
import unnamed.ResourceLayouts;

public final class IgDialogStatusTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView messageText;

  public IgDialogStatusTipBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Guideline guideline, @NonNull AppCompatImageView iconView,
      @NonNull LinearLayout statusLayout, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull AppCompatTextView messageText) {
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IgDialogStatusTipBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView runs when attachToParent is true and needs a
    // non-null parent in that case.
    View root = inflater.inflate(ResourceLayouts.ig_dialog_status_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgDialogStatusTipBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so the exception after the block reports the one
    // that failed.
    int id;
    missingId: {
      id = ResourceIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The message text is bound to ResourceIds.tipMessage, which is also the ID the bottom tip
      // binding uses for its secondary text.
      id = ResourceIds.tipMessage;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new IgDialogStatusTipBinding((ConstraintLayout) rootView, guideline, iconView,
          statusLayout, progressBar, messageText);
    }
    // Example: if the progress bar is absent but the first three views are present, the block
    // breaks at the fourth lookup and the message names the progressBar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IgDialogStatusTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
