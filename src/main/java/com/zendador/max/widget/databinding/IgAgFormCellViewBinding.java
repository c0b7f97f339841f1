/*
 * Binds the views of the ig_ag_form_cell_view layout to typed fields. inflate creates the layout
 * and hands its root to bind. bind looks up each required child by ID and builds the binding, and
 * getRoot then returns that root ConstraintLayout. bind stops at the first child it cannot find
 * and throws, so a binding exists only when all eight children are present.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.ResourceIds;
import unnamed.ResourceLayouts;

public final class IgAgFormCellViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final YzImgView leftImage;

  @NonNull
  public final YzImgView rightImage;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final LineSpaceTextView titleText;

  @NonNull
  public final LineSpaceTextView descriptionText;

  public IgAgFormCellViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier barrier,
      @NonNull View dividerView, @NonNull AppCompatImageView iconView,
      @NonNull YzImgView leftImage, @NonNull YzImgView rightImage,
      @NonNull AppCompatTextView labelText, @NonNull LineSpaceTextView titleText,
      @NonNull LineSpaceTextView descriptionText) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.labelText = labelText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IgAgFormCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params for the
    // root, and the call returns the inflated root rather than the parent. The root is added by
    // hand only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(ResourceLayouts.ig_ag_form_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgAgFormCellViewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the labeled block it still holds
    // the ID of the view that was missing.
    int id;
    missingId: {
      id = ResourceIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.cellIcon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.leftImage;
      YzImgView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ResourceIds.rightImage;
      YzImgView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      LineSpaceTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.descriptionText;
      LineSpaceTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The cast requires the layout's root
      // to be a ConstraintLayout and throws ClassCastException otherwise.
      return new IgAgFormCellViewBinding((ConstraintLayout) rootView, barrier, dividerView, iconView,
          leftImage, rightImage, labelText, titleText, descriptionText);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. Checks run
    // in a fixed order, so if both the divider and the title are missing, the exception names the
    // divider, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IgAgFormCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached to any container and gets no layout params from
    // one.
    return inflate(inflater, null, false);
  }
}
