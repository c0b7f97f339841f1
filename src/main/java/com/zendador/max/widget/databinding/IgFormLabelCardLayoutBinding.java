/*
 * Gives typed access to the views of the label card layout, a FrameLayout root whose children
 * include the label, title, editable value, value label, an AGStepper and a centre line. Inflation
 * through either overload feeds the unattached root to bind. bind checks six ids in a fixed order,
 * so all six must exist for a holder to be built. The first gap aborts with an exception that
 * carries its resource name.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.stepper.AGStepper;

import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

public final class IgFormLabelCardLayoutBinding implements ViewBinding {
  /**
   * Holds the very view passed to bind, cast to FrameLayout, and is what getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView contentLabel;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final AppCompatEditText contentValue;

  @NonNull
  public final TextView contentValueLabel;

  /**
   * Plain View type, so bind accepts any view class found at line_content_center.
   */
  @NonNull
  public final View lineContentCenter;

  /**
   * Public, so code that already has the views can build a holder without bind's presence checks.
   */
  public IgFormLabelCardLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contentLabel, @NonNull AppCompatTextView contentTitle,
      @NonNull AppCompatEditText contentValue, @NonNull TextView contentValueLabel,
      @NonNull AGStepper editBtn1, @NonNull View lineContentCenter) {
    this.rootView = rootView;
    this.contentLabel = contentLabel;
    this.contentTitle = contentTitle;
    this.contentValue = contentValue;
    this.contentValueLabel = contentValueLabel;
    this.lineContentCenter = lineContentCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IgFormLabelCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from one; the caller must attach and size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IgFormLabelCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the card's own root; the optional parent
    // only influences its layout params.
    View root = inflater.inflate(LayoutIds3.ig_form_label_card_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgFormLabelCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = ResourceIdsThree.contentLabel;
      TextView contentLabel = ViewBindings.findChildViewById(rootView, id);
      if (contentLabel == null) {
        break missingId;
      }

      id = ResourceIdsThree.contentTitle;
      AppCompatTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = ResourceIdsThree.contentValue;
      AppCompatEditText contentValue = ViewBindings.findChildViewById(rootView, id);
      if (contentValue == null) {
        break missingId;
      }

      id = ResourceIdsThree.contentValueLabel;
      TextView contentValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (contentValueLabel == null) {
        break missingId;
      }

      // An absent editBtn1 aborts binding exactly like any other missing view, so the layout must
      // contain an AGStepper under this id.
      id = ResourceIdsThree.editBtn1;
      AGStepper editBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (editBtn1 == null) {
        break missingId;
      }

      id = ResourceIdsThree.line_content_center;
      View lineContentCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineContentCenter == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the inflated root is not a FrameLayout, even though
      // every child was found.
      return new IgFormLabelCardLayoutBinding((FrameLayout) rootView, contentLabel, contentTitle,
          contentValue, contentValueLabel, editBtn1, lineContentCenter);
    }
    // Only a break leads here; with contentTitle and editBtn1 both missing, id was last set to
    // contentTitle, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
