/*
 * Wraps a layout whose ConstraintLayout root holds an image, a switch and two text views, and
 * hands those views out as final fields. Both inflate overloads end in bind. bind looks each
 * required child up by id in a fixed order, then either builds the holder or throws with the name
 * of the first id it could not find. Callers read the fields directly, or use getRoot to place or
 * show the whole tree.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.switchview.AGSwitch;
import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.WidgetIds;

public final class GoodsActivityVideoWindowSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YzImgView videoWindowSettingImage;

  @NonNull
  public final AGSwitch videoWindowSettingSwitch;

  @NonNull
  public final AppCompatTextView videoWindowSettingFirstText;

  @NonNull
  public final AppCompatTextView videoWindowSettingSecondText;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null
   * and the constructor just assigns.
   */
  public GoodsActivityVideoWindowSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout videoWindowSettingLayout, @NonNull YzImgView videoWindowSettingImage,
      @NonNull AGSwitch videoWindowSettingSwitch, @NonNull AppCompatTextView videoWindowSettingFirstText,
      @NonNull AppCompatTextView videoWindowSettingSecondText) {
    this.rootView = rootView;
    this.videoWindowSettingImage = videoWindowSettingImage;
    this.videoWindowSettingSwitch = videoWindowSettingSwitch;
    this.videoWindowSettingFirstText = videoWindowSettingFirstText;
    this.videoWindowSettingSecondText = videoWindowSettingSecondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityVideoWindowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityVideoWindowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // happens through addView below, so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(ViewIds.goods_activity_video_window_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityVideoWindowSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block exits by return on success. Any break skips to the throw with id still
    // set to the lookup that failed. For example, if the switch is absent, the block ends with id
    // equal to video_window_setting_switch and the message names that resource.
    missingId: {
      id = WidgetIds.video_window_setting_layout;
      ConstraintLayout videoWindowSettingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoWindowSettingLayout == null) {
        break missingId;
      }

      id = WidgetIds.video_window_setting_image;
      YzImgView videoWindowSettingImage = (YzImgView) ViewBindings.findChildViewById(rootView, id);
      if (videoWindowSettingImage == null) {
        break missingId;
      }

      id = WidgetIds.video_window_setting_switch;
      AGSwitch videoWindowSettingSwitch = (AGSwitch) ViewBindings.findChildViewById(rootView, id);
      if (videoWindowSettingSwitch == null) {
        break missingId;
      }

      id = WidgetIds.video_window_setting_first_text;
      AppCompatTextView videoWindowSettingFirstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoWindowSettingFirstText == null) {
        break missingId;
      }

      id = WidgetIds.video_window_setting_second_text;
      AppCompatTextView videoWindowSettingSecondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoWindowSettingSecondText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new GoodsActivityVideoWindowSettingBinding((ConstraintLayout) rootView, videoWindowSettingLayout,
          videoWindowSettingImage, videoWindowSettingSwitch, videoWindowSettingFirstText,
          videoWindowSettingSecondText);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
