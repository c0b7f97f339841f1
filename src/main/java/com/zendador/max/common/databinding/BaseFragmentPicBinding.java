/*
 * Binds the picture page layout, a ConstraintLayout holding a drag-to-close helper, a guide tip
 * button, a guideline, a Group, a mask view, a YzPhotoView and a loading progress bar. inflate
 * builds the views from the layout resource and routes the root through bind. bind requires all
 * seven children, in a fixed order, before it builds the binding. Five of them are exposed as
 * fields that are fixed once built: the drag helper, the tip, the group, the photo view and the
 * progress bar.
 */
package com.zendador.max.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.common.media.widget.DragCloseHelperView;
import com.zendador.max.widget.button.RoundButton;
import com.youzan.yzimg.YzPhotoView;

import unnamed.LayoutRes2;
import unnamed.ResourceIdsA;

public final class BaseFragmentPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DragCloseHelperView dragCloseView;

  @NonNull
  public final RoundButton guideTip;

  @NonNull
  public final Group group;

  @NonNull
  public final YzPhotoView photoView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * The arguments follow the same order as the lookups in bind. The three plain View slots,
   * guideline and maskView among them, would accept any view, so keeping the call's order matters.
   */
  public BaseFragmentPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragCloseHelperView dragCloseView, @NonNull RoundButton guideTip,
      @NonNull View guideline, @NonNull Group group, @NonNull View maskView,
      @NonNull YzPhotoView photoView, @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.dragCloseView = dragCloseView;
    this.guideTip = guideTip;
    this.group = group;
    this.photoView = photoView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters at this point. addView below runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(LayoutRes2.base_fragment_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is drag_close_view, guide_tip, guideline, group, mask_view, photo_view,
    // progress_bar. If only the photo view and the progress bar are missing, the message names
    // photo_view.
    missingId: {
      id = ResourceIdsA.drag_close_view;
      DragCloseHelperView dragCloseView = ViewBindings.findChildViewById(rootView, id);
      if (dragCloseView == null) {
        break missingId;
      }

      id = ResourceIdsA.guide_tip;
      RoundButton guideTip = ViewBindings.findChildViewById(rootView, id);
      if (guideTip == null) {
        break missingId;
      }

      // guideline and mask_view are typed as plain View, so any view type with these ids passes.
      id = ResourceIdsA.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIdsA.group;
      // A ConstraintLayout Group is itself a view, so it has to be found like any other child.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIdsA.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = ResourceIdsA.photo_view;
      YzPhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = ResourceIdsA.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, which the Group also relies on, or this cast throws
      // ClassCastException.
      return new BaseFragmentPicBinding((ConstraintLayout) rootView, dragCloseView, guideTip,
          guideline, group, maskView, photoView, progressBar);
    }
    // The message ends with the missing child's full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
