/*
 * Binds the ig_common_title_bar layout and exposes all of its bound views as public fields: a
 * ConstraintLayout root, left and right FrameLayout containers, four image views, a divider and
 * two text views. inflateAndAttach inflates the root and optionally adds it to a parent. bind then
 * finds each child by ID and builds the binding, throwing on the first child it cannot find.
 * inflate takes the same path with no parent.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.ResourceIds;
import unnamed.ResourceLayouts;

public final class IgCommonTitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final YzImgView leftIcon;

  @NonNull
  public final YzImgView centerIcon;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final YzImgView rightIcon;

  @NonNull
  public final YzImgView moreIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Several parameters share a type (two FrameLayouts, four YzImgViews, two text views), and bind
   * passes its arguments by position in an order different from its lookups. Swapping two
   * same-typed arguments would still compile but would bind the wrong views, so this list and the
   * call in bind must stay in step.
   */
  public IgCommonTitleBarBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer, @NonNull YzImgView leftIcon,
      @NonNull YzImgView centerIcon, @NonNull YzImgView rightIcon, @NonNull YzImgView moreIcon,
      @NonNull View dividerView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.leftContainer = leftContainer;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightContainer = rightContainer;
    this.rightIcon = rightIcon;
    this.moreIcon = moreIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IgCommonTitleBarBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the parent only provides layout params. Attaching
    // is explicit and needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.ig_common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgCommonTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the missing view.
    missingId: {
      id = ResourceIds.leftContainer;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = ResourceIds.rightContainer;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = ResourceIds.leftIcon;
      YzImgView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ResourceIds.centerIcon;
      YzImgView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = ResourceIds.rightIcon;
      YzImgView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ResourceIds.moreIcon;
      YzImgView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = ResourceIds.titleDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.barTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The subtitle field is bound to the view with ResourceIds.descriptionText. The layout must
      // use that ID for the subtitle, or bind fails at this step.
      id = ResourceIds.descriptionText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new IgCommonTitleBarBinding((ConstraintLayout) rootView, leftContainer, rightContainer, leftIcon,
          centerIcon, rightIcon, moreIcon, dividerView, titleText, subtitleText);
    }
    // Example: a layout lacking rightContainer passes the leftContainer lookup and breaks at the
    // second lookup, so the message names rightContainer and none of the icons are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IgCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
