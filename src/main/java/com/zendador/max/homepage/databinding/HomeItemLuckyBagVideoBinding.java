/*
 * Binds the home_item_lucky_bag_video layout to typed fields. Both inflate overloads build the
 * view tree and then call bind. bind looks up six children by id in a fixed order and fails on the
 * first one absent, so every instance holds non-null views. The root must be a ConstraintLayout.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;
import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeItemLuckyBagVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final YzImgView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LineSpaceTextView descriptionText;

  /**
   * Field names differ from the layout ids: fl_bg feeds overlayView, iv_cover feeds imageView, and
   * tv_title1 to tv_title3 feed titleText, subtitleText and descriptionText in that order.
   */
  public HomeItemLuckyBagVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View flBg,
      @NonNull YzImgView ivCover, @NonNull RoundButton tvSubTitle,
      @NonNull AppCompatTextView tvTitle1, @NonNull AppCompatTextView tvTitle2,
      @NonNull LineSpaceTextView tvTitle3) {
    this.rootView = rootView;
    this.overlayView = flBg;
    this.imageView = ivCover;
    this.titleText = tvTitle1;
    this.subtitleText = tvTitle2;
    this.descriptionText = tvTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLuckyBagVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLuckyBagVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent false so the parent only supplies layout params. Attaching is done by
    // addView below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds4.home_item_lucky_bag_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLuckyBagVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id still
    // holds that view's id. With fl_bg and iv_cover present but tv_sub_title absent, the error
    // names tv_sub_title.
    missingId: {
      id = ViewIds7.fl_bg;
      View flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = ViewIds7.iv_cover;
      YzImgView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds7.tv_sub_title;
      RoundButton tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds7.tv_title1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = ViewIds7.tv_title2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = ViewIds7.tv_title3;
      LineSpaceTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new HomeItemLuckyBagVideoBinding((ConstraintLayout) rootView, flBg, ivCover,
          tvSubTitle, tvTitle1, tvTitle2, tvTitle3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
