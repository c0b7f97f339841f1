/*
 * Binds a tab title layout with a ConstraintLayout root and exposes its title text, divider and
 * subtitle text as fields. inflate inflates the layout detached and passes it to bind. bind looks
 * up four child IDs in order and throws for the first absent one. The LinearLayout under
 * tabExtraLayout must be present, but it is not kept as a field.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoOrderTabTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  /**
   * bind passes its extraLayout here as linearLayout. Making it required means an instance can be
   * built only after that lookup succeeded.
   */
  public BoOrderTabTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull View divider, @NonNull LinearLayout linearLayout, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoOrderTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoOrderTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the view is added with addView
    // after inflation.
    View root = inflater.inflate(LayoutIds8.BO_ORDER_TAB_TITLE, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoOrderTabTitleBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, which the error path after the block reuses.
    int id;
    // Breaking out of this block means a lookup failed; a complete set of lookups returns from
    // inside it.
    missingId: {
      id = ResIds.tabTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResIds.tabDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This lookup still gates construction: a layout without tabExtraLayout makes bind throw,
      // even though the binding has no field for that view.
      id = ResIds.tabExtraLayout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = ResIds.tabSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout root is
      // another type.
      return new BoOrderTabTitleBinding((ConstraintLayout) rootView, titleText, divider, extraLayout,
          subtitleText);
    }
    // For example, if tabSubtitleText is missing, the three earlier lookups pass, id holds
    // tabSubtitleText, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
