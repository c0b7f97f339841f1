/*
 * Binds a layout made of two YzImgView images, a RecyclerView and several text views under a
 * ConstraintLayout root. The inflate overloads build the tree and call bind, which looks up twelve
 * children in a fixed order and throws on the first id it cannot find. A binding is therefore
 * built only from a complete tree, and its fields refer to views in that tree only. Several fields
 * take their view from an id with a different name, so the id list in bind is the authority on
 * which view each field holds.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsActivityGrassPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final YzImgView firstImageView;

  @NonNull
  public final YzImgView secondImageView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final LineSpaceTextView descriptionTextView;

  @NonNull
  public final AppCompatTextView actionTextView;

  /**
   * Parameter order matches the argument order of bind's final call; many parameters share a type,
   * so a reordering there would compile yet wire the wrong views.
   */
  public GoodsActivityGrassPreviewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View barrierView, @NonNull YzImgView firstImageView,
      @NonNull YzImgView secondImageView, @NonNull View dividerView, @NonNull View placeholderView,
      @NonNull RecyclerView recyclerView, @NonNull Space photoSpace,
      @NonNull AppCompatTextView titleTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView detailTextView, @NonNull LineSpaceTextView descriptionTextView,
      @NonNull AppCompatTextView actionTextView) {
    this.rootLayout = rootLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.detailTextView = detailTextView;
    this.descriptionTextView = descriptionTextView;
    this.actionTextView = actionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsActivityGrassPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityGrassPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, the inflater returns the layout root itself, which is what bind needs;
    // attaching is done afterwards through addView when requested.
    View root = inflater.inflate(ViewIds.goods_activity_grass_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityGrassPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the exit for every failed lookup; the break leaves id on the id that
    // failed, and the lookups after it are skipped.
    missingId: {
      id = ViewIds5.barrier_view;
      View barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      // The two image views share a type and differ only by id, first_image_view and
      // second_image_view.
      id = ViewIds5.first_image_view;
      YzImgView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = ViewIds5.second_image_view;
      YzImgView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = ViewIds5.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The line_view id fills the parameter named placeholderView.
      id = ViewIds5.line_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = ViewIds5.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // photo_space must resolve to an android.widget.Space; another view type under that id fails
      // with ClassCastException rather than the missing-view exception.
      id = ViewIds5.photo_space;
      Space photoSpace = ViewBindings.findChildViewById(rootView, id);
      if (photoSpace == null) {
        break missingId;
      }

      id = ViewIds5.preview_title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Ids and fields are shifted here: detail_text_view fills subtitleTextView, hint_text_view
      // fills detailTextView, and content_text_view fills descriptionTextView.
      id = ViewIds5.detail_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = ViewIds5.hint_text_view;
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      // The view under content_text_view must be a LineSpaceTextView, not a plain TextView, or the
      // assignment throws ClassCastException.
      id = ViewIds5.content_text_view;
      LineSpaceTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = ViewIds5.preview_action_text_view;
      AppCompatTextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast requires the layout's top
      // element to be a ConstraintLayout.
      return new GoodsActivityGrassPreviewBinding((ConstraintLayout) rootView, barrierView,
          firstImageView, secondImageView, dividerView, placeholderView, recyclerView, photoSpace,
          titleTextView, subtitleTextView, detailTextView, descriptionTextView, actionTextView);
    }
    // getResourceName turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
