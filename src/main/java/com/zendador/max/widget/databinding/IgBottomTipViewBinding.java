/*
 * Binds the ig_bottom_tip_view layout and exposes its root and two text views. inflate inflates
 * the root and optionally attaches it. bind then checks that the tip icon, tip title and tip
 * message children exist before building the binding, and throws on the first one that is absent.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ResourceIds;
import unnamed.ResourceLayouts;

public final class IgBottomTipViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  public IgBottomTipViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout tipLayout,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
    this.rootLayout = rootLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IgBottomTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately and requires a
    // non-null parent.
    View root = inflater.inflate(ResourceLayouts.ig_bottom_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgBottomTipViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.tipIcon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The tip layout is the root view itself rather than a looked-up child, so it cannot be
      // missing. The cast throws a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout tipLayout = (ConstraintLayout) rootView;

      id = ResourceIds.tipTitle;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ResourceIds.tipMessage;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new IgBottomTipViewBinding((ConstraintLayout) rootView, iconView, tipLayout,
          primaryText, secondaryText);
    }
    // id holds whichever lookup failed first. For example, a missing icon ends the block at once,
    // and the message then names the tip icon's resource while the title and message are left
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IgBottomTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
