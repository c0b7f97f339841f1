/*
 * Gives typed access to the views of the payment state page, a FrameLayout holding a YzImgView, an
 * icon, a placeholder, a PayGoodsMoreView, a CustomBottomTipView and four text views. Either
 * inflate overload creates the layout and hands its root to bind. bind looks up each required
 * child by id in a fixed order and builds the binding only when all nine are found. The first
 * child not found stops the lookup and throws a NullPointerException carrying that child's
 * resource name.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.payment.pay.PayGoodsMoreView;
import com.zendador.max.widget.dialog.CustomBottomTipView;
import com.youzan.yzimg.YzImgView;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

public final class PayPayStatePageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under the stateImage id, not an id named after the field.
   */
  @NonNull
  public final YzImgView imageView;

  /**
   * Found under the spaceView id; typed as a plain View, so any view class at that id satisfies
   * bind.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final PayGoodsMoreView goodsMoreView;

  @NonNull
  public final CustomBottomTipView bottomTipView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Found under the descText id.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Found under the primaryActionText id, and footerText below under secondaryActionText.
   */
  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Receives the views in the same order bind looks them up; bind, the usual caller, has already
   * checked each argument for null.
   */
  public PayPayStatePageBinding(@NonNull FrameLayout rootView, @NonNull YzImgView imageView,
      @NonNull AppCompatImageView iconImage, @NonNull View placeholderView, @NonNull PayGoodsMoreView goodsMoreView,
      @NonNull CustomBottomTipView bottomTipView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView actionText,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.placeholderView = placeholderView;
    this.goodsMoreView = goodsMoreView;
    this.bottomTipView = bottomTipView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPayStatePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayPayStatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which bind's FrameLayout cast relies on; parent still supplies the layout params.
    View root = inflater.inflate(SecondaryResIds.pay_pay_state_page, parent, false);
    // Precondition: passing true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPayStatePageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it still knows which lookup came
    // last.
    int id;
    // Every failed lookup breaks out of this block; the only way through it that does not throw is
    // the return at its end.
    missingId: {
      id = IdRes2.stateImage;
      // findChildViewById returns null when no view with the id is found under rootView, which
      // triggers the break.
      YzImgView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdRes2.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = IdRes2.spaceView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = IdRes2.goodsMoreView;
      PayGoodsMoreView goodsMoreView = ViewBindings.findChildViewById(rootView, id);
      if (goodsMoreView == null) {
        break missingId;
      }

      id = IdRes2.bottomTipView;
      CustomBottomTipView bottomTipView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipView == null) {
        break missingId;
      }

      id = IdRes2.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes2.descText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdRes2.primaryActionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = IdRes2.secondaryActionText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new PayPayStatePageBinding((FrameLayout) rootView, imageView, iconImage, placeholderView, goodsMoreView,
          bottomTipView, titleText, subtitleText, actionText, footerText);
    }
    // Turns the failing id into its full resource name, a package:type/name string, so the message
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
