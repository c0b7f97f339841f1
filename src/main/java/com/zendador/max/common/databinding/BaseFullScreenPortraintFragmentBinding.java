/*
 * Gives typed access to the views of the portrait full-screen layout, following the same
 * inflate-then-bind path as the other bindings in this package. bind looks up eleven children of
 * the root in a fixed order and builds the holder only if every one is found; otherwise it throws,
 * naming the first missing ID. Some field names do not match the IDs they come from: the imageView
 * field holds the view under ViewIds.imageView2, and the imageView2 field holds the view under
 * ViewIds.imageView3. The layout's top view must be a ConstraintLayout, because bind casts it to
 * one.
 */
package com.zendador.max.common.databinding;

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

import unnamed.LayoutRes2;
import unnamed.ViewIds;

public final class BaseFullScreenPortraintFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundButton button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextureRenderView textureRenderView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Stores each view in its final field with no checks; the guarantee that none is null comes only
   * from bind.
   */
  public BaseFullScreenPortraintFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundButton button, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout controlsLayout, @NonNull View firstView, @NonNull View secondView,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatSeekBar seekBar,
      @NonNull FrameLayout surface, @NonNull TextureRenderView textureRenderView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView timeText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.imageView = imageView;
    this.controlsLayout = controlsLayout;
    this.firstView = firstView;
    this.secondView = secondView;
    this.imageView2 = imageView2;
    this.seekBar = seekBar;
    this.textureRenderView = textureRenderView;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  /**
   * Returns the root as a ConstraintLayout, the same view bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BaseFullScreenPortraintFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFullScreenPortraintFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachToRoot is false so the root is returned,
    // not the parent, and can be passed to bind.
    View root = inflater.inflate(LayoutRes2.baseFullScreenPortraintFragment, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a missing child makes bind throw after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static BaseFullScreenPortraintFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break exits the block it holds the ID of the view that
    // was not found.
    int id;
    // The first failed lookup breaks out and skips the remaining ones; if every lookup succeeds,
    // the return inside the block means the code after it never runs.
    missingId: {
      id = ViewIds.roundButton;
      RoundButton button = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The ID looked up here is imageView2, and its view becomes the imageView field.
      id = ViewIds.imageView2;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.controlsLayout;
      ConstraintLayout controlsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = ViewIds.firstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = ViewIds.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // The view under ViewIds.imageView3 becomes the imageView2 field.
      id = ViewIds.imageView3;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.seekBar;
      AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // bind fails if the surface FrameLayout is absent, the same as for any other lookup.
      id = ViewIds.surface;
      FrameLayout surface = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = ViewIds.textureRenderView;
      TextureRenderView textureRenderView = (TextureRenderView) ViewBindings.findChildViewById(rootView, id);
      if (textureRenderView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.timeText;
      AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated top view is not a
      // ConstraintLayout.
      return new BaseFullScreenPortraintFragmentBinding((ConstraintLayout) rootView, button, imageView,
          controlsLayout, firstView, secondView, imageView2, seekBar, surface, textureRenderView,
          titleText, timeText);
    }
    // Converts the ID of the failed lookup into its full resource name for the message; for
    // instance, a missing seekBar yields the name of ViewIds.seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
