/*
 * Binds the self variant of an after-sale goods view. inflate expands
 * LayoutIds8.goodsAftersaleViewSelfLayout and passes the root to bind. bind resolves seven
 * children and stores them in public fields. These are the six IDs the CPS variant uses, plus
 * resourceId202 exposed as extraTextView. If any child is missing, bind throws a
 * NullPointerException naming the first absent ID in its lookup sequence.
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

public final class BoGoodsAftersaleViewSelfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is filled from ResIds.resourceId68.
   */
  @NonNull
  public final YzImgView imgView;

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

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final TextView tagView;

  /**
   * This field is filled from ResIds.resourceId202. It is the only child this binding has beyond
   * the CPS variant.
   */
  @NonNull
  public final AppCompatTextView extraTextView;

  public BoGoodsAftersaleViewSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull YzImgView imgView, @NonNull AppCompatTextView titleView,
      @NonNull TextView textView, @NonNull LineSpaceTextView lineSpaceTextView,
      @NonNull AppCompatTextView priceView, @NonNull TextView tagView,
      @NonNull AppCompatTextView extraTextView) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.titleView = titleView;
    this.textView = textView;
    this.lineSpaceTextView = lineSpaceTextView;
    this.priceView = priceView;
    this.tagView = tagView;
    this.extraTextView = extraTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoGoodsAftersaleViewSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoGoodsAftersaleViewSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand below. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds8.goodsAftersaleViewSelfLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoGoodsAftersaleViewSelfBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block to report its ID.
    int id;
    // id always holds the ID being checked. The first failed lookup breaks out with id still
    // naming it, and the later lookups are skipped.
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

      // This is the last lookup. If it fails, the six earlier views have been found but no binding
      // is built.
      id = ResIds.resourceId202;
      AppCompatTextView resourceId202 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId202 == null) {
        break missingId;
      }

      // Arguments map by position. resourceId68 goes to imgView, titleId to titleView,
      // resourceId154 to textView, resourceId237 to lineSpaceTextView, priceId to priceView, tagId
      // to tagView and resourceId202 to extraTextView.
      return new BoGoodsAftersaleViewSelfBinding((ConstraintLayout) rootView, resourceId68,
          titleId, resourceId154, resourceId237, priceId, tagId, resourceId202);
    }
    // This runs only after a break. The message gives the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
