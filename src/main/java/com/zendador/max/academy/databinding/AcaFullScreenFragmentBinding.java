/*
 * Binds a player layout made of back and share icons, a control bar with play button, a
 * full-screen icon, a seek bar and time labels, plus a surface holder and a TextureRenderView.
 * inflate builds the views and hands them to bind. bind looks up every child in a fixed order and
 * stops at the first one missing, throwing with that view's resource name. On success it passes
 * all views to the constructor, which keeps them as public final fields for callers to wire up.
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

public final class AcaFullScreenFragmentBinding implements ViewBinding {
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

  /**
   * Keeps the root and ten child views as fields; the surface holder arrives as a parameter but is
   * only checked for presence by bind.
   */
  public AcaFullScreenFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView shareIcon,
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcaFullScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcaFullScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than the parent; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(CourseLayouts.aca_full_screen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcaFullScreenFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so whichever check breaks out leaves the right id
    // for the error message.
    int id;
    missingId: {
      // Lookups run back, share, control bar, play, full-screen, seek bar, surface holder,
      // texture, divider, current time and total time, and the first miss skips the rest. Example:
      // with both seek_bar and time_total absent, the message names seek_bar.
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

      // Views are found among all descendants of the root, not only its direct children, so the
      // play button and other controls may sit inside the control bar.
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

      // Argument order must match the constructor: surfaceHolder sits between seekBar and
      // textureView.
      return new AcaFullScreenFragmentBinding((ConstraintLayout) rootView, backIcon, shareIcon,
          controlBar, playButton, fullscreenIcon, seekBar, surfaceHolder, textureView, divider,
          timeCurrent, timeTotal);
    }
    // Reached only through a break, with id naming the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
