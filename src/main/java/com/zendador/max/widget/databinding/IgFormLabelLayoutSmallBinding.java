/*
 * Gives typed access to the views of the small form label layout. It uses the same nine ids and
 * root type as IgFormLabelLayoutBinding but inflates ig_form_label_layout_small. The two inflate
 * overloads inflate without attaching, optionally add the root to a parent, then call bind. bind
 * finds each child in a fixed order and builds the holder only when all nine are present.
 * Otherwise it throws a NullPointerException naming the first absent id.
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

import com.zendador.max.widget.form.FormRadioGroup;
import com.zendador.max.widget.switchview.AGSwitch;
import com.zendador.max.widget.text.stepper.AGStepper;

import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

public final class IgFormLabelLayoutSmallBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout, and the object getRoot hands back.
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

  @NonNull
  public final AGStepper editBtn1;

  @NonNull
  public final FormRadioGroup radioGroup;

  /**
   * Plain View type, so bind accepts any view class that the layout places at line_content_center.
   */
  @NonNull
  public final View lineContentCenter;

  @NonNull
  public final AGSwitch switchMode;

  @NonNull
  public final TextView tvHintAfterControl;

  /**
   * Public, so a holder can also be built from views supplied directly, skipping bind's checks
   * that each one exists.
   */
  public IgFormLabelLayoutSmallBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contentLabel, @NonNull AppCompatTextView contentTitle,
      @NonNull AppCompatEditText contentValue, @NonNull TextView contentValueLabel,
      @NonNull AGStepper editBtn1, @NonNull FormRadioGroup radioGroup,
      @NonNull View lineContentCenter, @NonNull AGSwitch switchMode,
      @NonNull TextView tvHintAfterControl) {
    this.rootView = rootView;
    this.contentLabel = contentLabel;
    this.contentTitle = contentTitle;
    this.contentValue = contentValue;
    this.contentValueLabel = contentValueLabel;
    this.editBtn1 = editBtn1;
    this.radioGroup = radioGroup;
    this.lineContentCenter = lineContentCenter;
    this.switchMode = switchMode;
    this.tvHintAfterControl = tvHintAfterControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IgFormLabelLayoutSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no parent-derived layout params, and the caller must attach
    // it before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IgFormLabelLayoutSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the small layout's root itself and not the parent,
    // keeping bind's cast target correct.
    View root = inflater.inflate(LayoutIds3.ig_form_label_layout_small, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, in which case parent must be non-null or this
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgFormLabelLayoutSmallBinding bind(@NonNull View rootView) {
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

      // The stepper, radio group and switch lookups that follow require views of exactly these
      // classes, so the small layout must declare the same widget types as the full one.
      id = ResourceIdsThree.editBtn1;
      AGStepper editBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (editBtn1 == null) {
        break missingId;
      }

      id = ResourceIdsThree.radioGroup;
      FormRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ResourceIdsThree.line_content_center;
      View lineContentCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineContentCenter == null) {
        break missingId;
      }

      id = ResourceIdsThree.switchMode;
      AGSwitch switchMode = ViewBindings.findChildViewById(rootView, id);
      if (switchMode == null) {
        break missingId;
      }

      // Final check of nine; a layout missing only this hint view still fails the whole bind, with
      // tvHintAfterControl named in the message.
      id = ResourceIdsThree.tvHintAfterControl;
      TextView tvHintAfterControl = ViewBindings.findChildViewById(rootView, id);
      if (tvHintAfterControl == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException instead of the
      // missing-view message.
      return new IgFormLabelLayoutSmallBinding((FrameLayout) rootView, contentLabel, contentTitle,
          contentValue, contentValueLabel, editBtn1, radioGroup, lineContentCenter, switchMode,
          tvHintAfterControl);
    }
    // Reached only through a break; id holds the first failed lookup, so with contentValue and
    // switchMode both missing the contentValue name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
