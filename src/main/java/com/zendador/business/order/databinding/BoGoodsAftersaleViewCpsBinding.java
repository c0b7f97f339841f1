/*
 * Binds the CPS variant of an after-sale goods view. inflate expands
 * LayoutIds8.goodsAftersaleViewCpsLayout and passes the root to bind. bind fetches six children:
 * an image, two AppCompatTextViews, two TextViews and a LineSpaceTextView. It stores them in
 * public fields for callers to fill. bind stops at the first absent ID and throws, naming it. The
 * self variant binding looks up these same six IDs and adds one more child.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoGoodsAftersaleViewCpsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is filled from ResIds.resourceId68.
   */
  @NonNull
  public final YzImgView imgView;

  /**
   * This field is filled from ResIds.titleId.
   */
  @NonNull
  public final AppCompatTextView titleView;

  /**
   * This field is filled from ResIds.resourceId154.
   */
  @NonNull
  public final TextView textView;

  /**
   * This field is filled from ResIds.resourceId237.
   */
  @NonNull
  public final LineSpaceTextView lineSpaceTextView;

  /**
   * This field is filled from ResIds.priceId.
   */
  @NonNull
  public final AppCompatTextView priceView;

  /**
   * This field is filled from ResIds.tagId.
   */
  @NonNull
  public final TextView tagView;

  public BoGoodsAftersaleViewCpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull YzImgView imgView, @NonNull AppCompatTextView titleView,
      @NonNull TextView textView, @NonNull LineSpaceTextView lineSpaceTextView,
      @NonNull AppCompatTextView priceView, @NonNull TextView tagView) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.titleView = titleView;
    this.textView = textView;
    this.lineSpaceTextView = lineSpaceTextView;
    this.priceView = priceView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoGoodsAftersaleViewCpsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoGoodsAftersaleViewCpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds8.goodsAftersaleViewCpsLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoGoodsAftersaleViewCpsBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block to report its ID.
    int id;
    // The lookups run in constructor argument order. id is updated before each one, so a break
    // reports exactly the ID that was not found.
    missingId: {
      id = ResIds.resourceId68;
      YzImgView resourceId68 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId68 == null) {
        break missingId;
      }

      id = ResIds.titleId;
      AppCompatTextView titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      id = ResIds.resourceId154;
      TextView resourceId154 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId154 == null) {
        break missingId;
      }

      id = ResIds.resourceId237;
      LineSpaceTextView resourceId237 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId237 == null) {
        break missingId;
      }

      id = ResIds.priceId;
      AppCompatTextView priceId = ViewBindings.findChildViewById(rootView, id);
      if (priceId == null) {
        break missingId;
      }

      id = ResIds.tagId;
      TextView tagId = ViewBindings.findChildViewById(rootView, id);
      if (tagId == null) {
        break missingId;
      }

      // Arguments map by position. resourceId68 goes to imgView, titleId to titleView,
      // resourceId154 to textView, resourceId237 to lineSpaceTextView, priceId to priceView and
      // tagId to tagView. The root cast assumes a ConstraintLayout.
      return new BoGoodsAftersaleViewCpsBinding((ConstraintLayout) rootView, resourceId68,
          titleId, resourceId154, resourceId237, priceId, tagId);
    }
    // This is reached only via break. getResourceName renders the missing id as a resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
