/*
 * Wraps a dialog layout with a ConstraintLayout root that contains two nested layouts, an image
 * view, an image, a spacer, several text views and a line-spaced text view, and exposes them as
 * final fields. The field names do not follow the ids: the constructor maps looked-up views onto
 * differently named fields, so check that mapping before changing either side. bind resolves every
 * id in a fixed order and fails with the resource name of the first missing one. Only then does it
 * build the holder; the inflate overloads just inflate and call bind.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.WidgetIds;

public final class GoodsClipboardFragmentGoodsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found at goods_dialog_layout, not the one at dialog_content_layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the AppCompatImageView found at image_view.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final YzImgView goodsImage;

  @NonNull
  public final Space spacer;

  /**
   * Mapped from goods_dialog_first_text; priceText and labelText below take the second and third
   * text ids in that order.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Mapped from goods_dialog_fifth_text and typed as a plain TextView, unlike the AppCompat text
   * fields around it.
   */
  @NonNull
  public final TextView actionText;

  /**
   * Mapped from goods_dialog_sixth_text.
   */
  @NonNull
  public final AppCompatTextView stockText;

  /**
   * Holds the LineSpaceTextView found at goods_dialog_line_space_text.
   */
  @NonNull
  public final LineSpaceTextView descriptionText;

  /**
   * Holds the view found at dialog_text.
   */
  @NonNull
  public final AppCompatTextView confirmText;

  /**
   * Every argument comes from bind after a null check, in the same order as the lookups there. A
   * new view must be added to both lists at matching positions.
   */
  public GoodsClipboardFragmentGoodsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContentLayout, @NonNull ConstraintLayout goodsDialogLayout,
      @NonNull AppCompatImageView imageView, @NonNull YzImgView goodsDialogImage,
      @NonNull Space goodsDialogSpace, @NonNull AppCompatTextView goodsDialogFirstText,
      @NonNull AppCompatTextView goodsDialogSecondText, @NonNull AppCompatTextView goodsDialogThirdText,
      @NonNull AppCompatTextView goodsDialogFourthText, @NonNull TextView goodsDialogFifthText,
      @NonNull AppCompatTextView goodsDialogSixthText, @NonNull AppCompatTextView goodsDialogSeventhText,
      @NonNull LineSpaceTextView goodsDialogLineSpaceText, @NonNull AppCompatTextView dialogText) {
    this.rootView = rootView;
    this.contentLayout = goodsDialogLayout;
    this.closeIcon = imageView;
    this.goodsImage = goodsDialogImage;
    this.spacer = goodsDialogSpace;
    this.titleText = goodsDialogFirstText;
    this.priceText = goodsDialogSecondText;
    this.labelText = goodsDialogThirdText;
    this.actionText = goodsDialogFifthText;
    this.stockText = goodsDialogSixthText;
    this.descriptionText = goodsDialogLineSpaceText;
    this.confirmText = dialogText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsClipboardFragmentGoodsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsClipboardFragmentGoodsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does it when asked, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(ViewIds.goods_clipboard_fragment_goods_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsClipboardFragmentGoodsDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break leaves id at the failed lookup. For example, if goods_dialog_space held no view, the
    // block ends with id equal to goods_dialog_space and the thrown message names that resource.
    missingId: {
      id = WidgetIds.dialog_content_layout;
      ConstraintLayout dialogContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = WidgetIds.goods_dialog_layout;
      ConstraintLayout goodsDialogLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (goodsDialogLayout == null) {
        break missingId;
      }

      id = WidgetIds.image_view;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = WidgetIds.goods_dialog_image;
      YzImgView goodsDialogImage = (YzImgView) ViewBindings.findChildViewById(rootView, id);
      if (goodsDialogImage == null) {
        break missingId;
      }

      id = WidgetIds.goods_dialog_space;
      // Cast to android.widget.Space; a different widget class at this id throws
      // ClassCastException rather than the missing-view error.
      Space goodsDialogSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (goodsDialogSpace == null) {
        break missingId;
      }

      id = WidgetIds.goods_dialog_first_text;
      AppCompatTextView goodsDialogFirstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsDialogFirstText == null) {
        break missingId;
      }

      id = WidgetIds.goods_dialog_second_text;
      AppCompatTextView goodsDialogSecondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsDialogSecondText == null) {
        break missingId;
      }

      id = WidgetIds.goods_dialog_third_text;
      AppCompatTextView goodsDialogThirdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsDialogThirdText == null) {
        break missingId;
      }

      id = WidgetIds.goods_dialog_fourth_text;
      AppCompatTextView goodsDialogFourthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsDialogFourthText == null) {
        break missingId;
      }

      id = WidgetIds.goods_dialog_fifth_text;
      TextView goodsDialogFifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsDialogFifthText == null) {
        break missingId;
      }

      id = WidgetIds.goods_dialog_sixth_text;
      AppCompatTextView goodsDialogSixthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsDialogSixthText == null) {
        break missingId;
      }

      id = WidgetIds.goods_dialog_seventh_text;
      AppCompatTextView goodsDialogSeventhText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsDialogSeventhText == null) {
        break missingId;
      }

      id = WidgetIds.goods_dialog_line_space_text;
      LineSpaceTextView goodsDialogLineSpaceText = (LineSpaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsDialogLineSpaceText == null) {
        break missingId;
      }

      id = WidgetIds.dialog_text;
      AppCompatTextView dialogText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root class fails this cast.
      return new GoodsClipboardFragmentGoodsDialogBinding((ConstraintLayout) rootView, dialogContentLayout,
          goodsDialogLayout, imageView, goodsDialogImage, goodsDialogSpace, goodsDialogFirstText,
          goodsDialogSecondText, goodsDialogThirdText, goodsDialogFourthText, goodsDialogFifthText,
          goodsDialogSixthText, goodsDialogSeventhText, goodsDialogLineSpaceText, dialogText);
    }
    // Only reached through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
