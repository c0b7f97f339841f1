/*
 * Gives typed access to the views of the landscape full-screen layout so callers do not look each
 * one up themselves. A caller either inflates the layout through an inflate overload, which hands
 * the new root to bind, or calls bind on a view it already has. bind looks up every required child
 * in a fixed order and throws on the first one that is absent, so a binding is built only when all
 * of them exist. All fields are final and set once, so an instance keeps pointing at the same
 * views for its whole life.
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

public final class BaseFullScreenLandscapeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundButton button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextureRenderView textureRenderView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Assigns each argument to its field without checks, so the non-null fields rely on bind having
   * verified every lookup; building an instance directly with this constructor skips that
   * verification.
   */
  public BaseFullScreenLandscapeFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundButton button, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView imageView2, @NonNull ConstraintLayout controlsLayout,
      @NonNull View firstView, @NonNull View secondView, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatSeekBar seekBar, @NonNull FrameLayout surface,
      @NonNull TextureRenderView textureRenderView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView timeText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.controlsLayout = controlsLayout;
    this.firstView = firstView;
    this.secondView = secondView;
    this.imageView3 = imageView3;
    this.seekBar = seekBar;
    this.textureRenderView = textureRenderView;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  /**
   * The covariant return type narrows ViewBinding's View to ConstraintLayout, so callers get the
   * layout's top view without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BaseFullScreenLandscapeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFullScreenLandscapeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attachToRoot to false lets the inflater build LayoutParams suited
    // to the parent's type without attaching; attaching is done separately below so the root
    // itself can be handed to bind.
    View root = inflater.inflate(LayoutRes2.baseFullScreenLandscapeFragment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static BaseFullScreenLandscapeFragmentBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, so after a break it names the view that was
    // not found.
    int id;
    // Leaving this block by break skips the return and falls through to the error below; the first
    // null stops the search and later IDs are not looked up. For example, if imageView2 is absent,
    // id equals ViewIds.imageView2 at the break and the exception names that resource.
    missingId: {
      id = ViewIds.roundButton;
      // findChildViewById searches the views inside rootView, not rootView itself; if the view
      // under an ID has another type, the cast throws ClassCastException, which bind does not
      // report as missing.
      RoundButton button = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.imageView2;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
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

      id = ViewIds.imageView3;
      AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ViewIds.seekBar;
      AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The surface FrameLayout must be present for bind to succeed, just like the views kept in
      // fields.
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

      // Reached only after all twelve lookups succeed; the cast requires the layout's top view to
      // be a ConstraintLayout.
      return new BaseFullScreenLandscapeFragmentBinding((ConstraintLayout) rootView, button, imageView,
          imageView2, controlsLayout, firstView, secondView, imageView3, seekBar, surface,
          textureRenderView, titleText, timeText);
    }
    // getResourceName turns the numeric ID into its full resource name, with package, type and
    // entry, so the message identifies the view; the local can share the label's name because Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code catching failures from bind
    // should expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
