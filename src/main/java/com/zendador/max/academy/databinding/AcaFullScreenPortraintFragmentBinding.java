/*
 * Binds a second player layout that carries the same views as AcaFullScreenFragmentBinding plus a
 * mute icon and a top divider. inflate builds the views and delegates to bind, which looks up
 * every child in a fixed order. bind stops at the first view missing and throws with its resource
 * name. Otherwise it hands all views to the constructor, which stores them as public final fields,
 * except the surface holder, which is only checked.
 */
package com.zendador.max.academy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;
import com.zendador.mobile.player.widget.TextureRenderView;

import unnamed.CourseLayouts;
import unnamed.ViewIds;

public final class AcaFullScreenPortraintFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final ConstraintLayout controlBar;

  @NonNull
  public final RoundButton playButton;

  @NonNull
  public final AppCompatImageView fullscreenIcon;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextureRenderView textureView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView timeCurrent;

  @NonNull
  public final AppCompatTextView timeTotal;

  @NonNull
  public final AppCompatImageView muteIcon;

  @NonNull
  public final View topDivider;

  /**
   * Parameter order differs from field order: topDivider comes right after the root and muteIcon
   * after shareIcon, matching the lookup order in bind; surfaceHolder is accepted but not stored.
   */
  public AcaFullScreenPortraintFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View topDivider, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView shareIcon, @NonNull AppCompatImageView muteIcon,
      @NonNull ConstraintLayout controlBar, @NonNull RoundButton playButton,
      @NonNull AppCompatImageView fullscreenIcon, @NonNull AppCompatSeekBar seekBar,
      @NonNull FrameLayout surfaceHolder, @NonNull TextureRenderView textureView,
      @NonNull View divider, @NonNull AppCompatTextView timeCurrent,
      @NonNull AppCompatTextView timeTotal) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.controlBar = controlBar;
    this.playButton = playButton;
    this.fullscreenIcon = fullscreenIcon;
    this.seekBar = seekBar;
    this.textureView = textureView;
    this.divider = divider;
    this.timeCurrent = timeCurrent;
    this.timeTotal = timeTotal;
    this.muteIcon = muteIcon;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcaFullScreenPortraintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcaFullScreenPortraintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than the parent; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(CourseLayouts.aca_full_screen_portraint_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcaFullScreenPortraintFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a break out of the labeled block leaves exactly
    // the missing view's id for the error message.
    int id;
    missingId: {
      // top_divider is checked first, so a layout lacking it reports that id even when later views
      // are also missing; applying this binding to a layout without the extra views therefore
      // fails here.
      id = ViewIds.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ViewIds.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = ViewIds.share_icon;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // mute_icon is the one control lookup that AcaFullScreenFragmentBinding does not make.
      id = ViewIds.mute_icon;
      AppCompatImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = ViewIds.control_bar;
      ConstraintLayout controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      id = ViewIds.play_button;
      RoundButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = ViewIds.fullscreen_icon;
      AppCompatImageView fullscreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenIcon == null) {
        break missingId;
      }

      id = ViewIds.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The surface holder must exist for binding to succeed, even though the binding does not
      // expose it.
      id = ViewIds.surface_holder;
      FrameLayout surfaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (surfaceHolder == null) {
        break missingId;
      }

      // A view with this id that is not a TextureRenderView throws ClassCastException at this
      // assignment.
      id = ViewIds.texture_view;
      TextureRenderView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.time_current;
      AppCompatTextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      id = ViewIds.time_total;
      AppCompatTextView timeTotal = ViewBindings.findChildViewById(rootView, id);
      if (timeTotal == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which is also the lookup order, with
      // surfaceHolder between seekBar and textureView.
      return new AcaFullScreenPortraintFragmentBinding((ConstraintLayout) rootView, topDivider,
          backIcon, shareIcon, muteIcon, controlBar, playButton, fullscreenIcon, seekBar,
          surfaceHolder, textureView, divider, timeCurrent, timeTotal);
    }
    // Reached only through a break, with id naming the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
