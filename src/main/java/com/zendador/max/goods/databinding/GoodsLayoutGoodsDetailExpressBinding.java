/*
 * Binds the express section's views, among them a Group, a Layer, an image and several text views,
 * by inflating its layout into a caller-supplied parent and binding that parent as the root. bind
 * checks eleven child ids in order and constructs the binding only if every one resolves, throwing
 * with the first unresolved id's resource name otherwise.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.IconTextView;
import com.youzan.yzimg.YzImgView;

import java.util.Objects;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsLayoutGoodsDetailExpressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View firstView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, and a Layer
   * applies its transforms to its referenced views, so changing either affects several views at
   * once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final YzImgView image;

  @NonNull
  public final Layer layer;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final IconTextView iconText;

  /**
   * Takes every view that bind resolved, in bind's lookup order after the root.
   */
  public GoodsLayoutGoodsDetailExpressBinding(@NonNull View rootView, @NonNull View firstView,
      @NonNull Group group, @NonNull YzImgView image, @NonNull Layer layer,
      @NonNull TextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull AppCompatTextView fifthText, @NonNull IconTextView iconText,
      @NonNull TextView sixthText) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.group = group;
    this.image = image;
    this.layer = layer;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fifthText;
    this.iconText = iconText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailExpressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" rather than later inside the inflater,
    // since the views are attached to it and it serves as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.goods_layout_goods_detail_express, parent);
    // Because bind searches all of parent's children, a view already in parent that reuses one of
    // these ids can be found before the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailExpressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null, and id still holds that lookup's id for the code
    // after the block to report.
    missingId: {
      id = ViewIds.detail_section_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = ViewIds.express_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds.express_image;
      YzImgView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.express_layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      // A view of an incompatible type under one of these ids causes a ClassCastException at the
      // assignment rather than the missing-view exception.
      id = ViewIds.express_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.express_second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.express_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.express_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ViewIds.express_fifth_text;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ViewIds.express_icon_text;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = ViewIds.express_sixth_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      return new GoodsLayoutGoodsDetailExpressBinding(rootView, firstView, group, image,
          layer, firstText, secondText, thirdText, fourthText, fifthText, iconText, sixthText);
    }
    // A missing view surfaces as a NullPointerException whose message ends with the resource name,
    // for example that of express_icon_text when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
