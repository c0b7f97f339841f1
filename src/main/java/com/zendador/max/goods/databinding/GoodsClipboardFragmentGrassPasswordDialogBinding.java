/*
 * Wraps a dialog layout with a ConstraintLayout root that holds two nested layouts, an icon, an
 * image, a RecyclerView list and three text views. bind finds each by id in a fixed order and
 * throws with the first missing id's resource name. Otherwise it passes the views to the
 * constructor, which maps them onto fields whose names differ from the ids.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.WidgetIds;

public final class GoodsClipboardFragmentGrassPasswordDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found at grass_password_layout.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Holds the view found at dialog_content_layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the AppCompatImageView at image_view; the field named imageView below is a different
   * view.
   */
  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Holds the YzImgView at grass_password_image, not the view whose id is image_view.
   */
  @NonNull
  public final YzImgView imageView;

  /**
   * The list found at grass_password_list; nothing in this holder sets an adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view at grass_password_first_text; messageText below takes
   * grass_password_second_text.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Holds the view found at dialog_text.
   */
  @NonNull
  public final AppCompatTextView confirmText;

  /**
   * bind supplies the arguments in its lookup order, each already non-null; the constructor only
   * reassigns them under the field names.
   */
  public GoodsClipboardFragmentGrassPasswordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout grassPasswordLayout, @NonNull ConstraintLayout dialogContentLayout,
      @NonNull AppCompatImageView imageView, @NonNull YzImgView grassPasswordImage,
      @NonNull RecyclerView grassPasswordList, @NonNull AppCompatTextView grassPasswordFirstText,
      @NonNull AppCompatTextView grassPasswordSecondText, @NonNull AppCompatTextView dialogText) {
    this.rootView = rootView;
    this.headerLayout = grassPasswordLayout;
    this.contentLayout = dialogContentLayout;
    this.iconView = imageView;
    this.imageView = grassPasswordImage;
    this.recyclerView = grassPasswordList;
    this.titleText = grassPasswordFirstText;
    this.messageText = grassPasswordSecondText;
    this.confirmText = dialogText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsClipboardFragmentGrassPasswordDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsClipboardFragmentGrassPasswordDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; addView below does it when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(ViewIds.goods_clipboard_fragment_grass_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsClipboardFragmentGrassPasswordDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The return inside the block is the only success path. A break carries id, for instance
    // grass_password_list if the list is absent, to the throw below.
    missingId: {
      id = WidgetIds.grass_password_layout;
      ConstraintLayout grassPasswordLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (grassPasswordLayout == null) {
        break missingId;
      }

      id = WidgetIds.dialog_content_layout;
      ConstraintLayout dialogContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = WidgetIds.image_view;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = WidgetIds.grass_password_image;
      YzImgView grassPasswordImage = (YzImgView) ViewBindings.findChildViewById(rootView, id);
      if (grassPasswordImage == null) {
        break missingId;
      }

      id = WidgetIds.grass_password_list;
      RecyclerView grassPasswordList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (grassPasswordList == null) {
        break missingId;
      }

      id = WidgetIds.grass_password_first_text;
      AppCompatTextView grassPasswordFirstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (grassPasswordFirstText == null) {
        break missingId;
      }

      id = WidgetIds.grass_password_second_text;
      AppCompatTextView grassPasswordSecondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (grassPasswordSecondText == null) {
        break missingId;
      }

      id = WidgetIds.dialog_text;
      AppCompatTextView dialogText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here.
      return new GoodsClipboardFragmentGrassPasswordDialogBinding((ConstraintLayout) rootView,
          grassPasswordLayout, dialogContentLayout, imageView, grassPasswordImage, grassPasswordList,
          grassPasswordFirstText, grassPasswordSecondText, dialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
