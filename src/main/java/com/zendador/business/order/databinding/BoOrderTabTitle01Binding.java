/*
 * Binds a tab title layout rooted in a ConstraintLayout and checks that a title text, a divider, a
 * LinearLayout and a subtitle text are all present. inflate inflates the layout and delegates to
 * bind, which looks up the four IDs in order and throws for the first missing one. It checks the
 * same IDs as BoOrderTabTitleBinding against a different layout, but the instance exposes only its
 * root.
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

public final class BoOrderTabTitle01Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * All four children are required arguments, so an instance exists only after bind found each of
   * them. Only rootView is stored, and the children stay reachable through getRoot().
   */
  public BoOrderTabTitle01Binding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull View view2, @NonNull LinearLayout linearLayout, @NonNull TextView textView2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoOrderTabTitle01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoOrderTabTitle01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds8.BO_ORDER_TAB_TITLE01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoOrderTabTitle01Binding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so the failure path can report it.
    int id;
    // A failed lookup breaks out of this block; a full set of views returns from inside it.
    missingId: {
      id = ResIds.tabTitleText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResIds.tabDivider;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = ResIds.tabExtraLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResIds.tabSubtitleText;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BoOrderTabTitle01Binding((ConstraintLayout) rootView, textView, view2, linearLayout, textView2);
    }
    // Turns the numeric ID into its resource name; for example, if the title text exists but
    // tabDivider does not, the message names the divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
