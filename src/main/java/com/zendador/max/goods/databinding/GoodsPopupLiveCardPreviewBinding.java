/*
 * Gives typed access to the live-card preview popup: a cover image, a YzPhotoView with a loading
 * progress bar, a close icon and a RoundButton primary action. inflate creates the tree from
 * goods_popup_live_card_preview, and bind finds all five child ids before building the binding.
 * Each of the five views is stored as a public field along with the root.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;
import com.youzan.yzimg.YzPhotoView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsPopupLiveCardPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final YzPhotoView photoView;

  @NonNull
  public final RoundButton primaryActionButton;

  /**
   * Assigns every passed view to its public field; bind passes them only after each lookup
   * returned non-null.
   */
  public GoodsPopupLiveCardPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton primaryActionButton, @NonNull AppCompatImageView coverImage,
      @NonNull YzPhotoView photoView, @NonNull ContentLoadingProgressBar loadingProgress,
      @NonNull AppCompatImageView closeIcon) {
    this.rootView = rootView;
    this.primaryActionButton = primaryActionButton;
    this.coverImage = coverImage;
    this.photoView = photoView;
    this.loadingProgress = loadingProgress;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent only lends layout params during inflation. When attachToParent is true, the root is
   * added to parent, which must then be non-null.
   */
  @NonNull
  public static GoodsPopupLiveCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(ViewIds.goods_popup_live_card_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsPopupLiveCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Checks primary_action, cover_image, photo_view, loading_progress, then close_icon. The first
   * absent id ends the labeled block and is reported below.
   */
  @NonNull
  public static GoodsPopupLiveCardPreviewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds5.primary_action;
      // Here the view under primary_action must be a RoundButton. The live-card binding expects an
      // AppCompatImageView under the same id, and a mismatch throws ClassCastException at this
      // assignment.
      RoundButton primaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      id = ViewIds5.cover_image;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds5.photo_view;
      YzPhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = ViewIds5.loading_progress;
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = ViewIds5.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout, or this cast throws after all five
      // lookups pass.
      return new GoodsPopupLiveCardPreviewBinding((ConstraintLayout) rootView, primaryActionButton, coverImage,
          photoView, loadingProgress, closeIcon);
    }
    // id is the one whose lookup returned null, and its full resource name is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
