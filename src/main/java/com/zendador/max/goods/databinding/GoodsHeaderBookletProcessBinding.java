/*
 * Binds the booklet process header layout, whose root is a LinearLayoutCompat. bind resolves
 * fourteen children by ViewIds5 id in a fixed order: two barriers, two containers, two images and
 * two progress bars, then buttons and texts interleaved. It stops at the first child that is
 * missing. The barriers and images only have to be present for bind to succeed, while the
 * containers, progress bars, buttons and texts are kept as final fields. Because inflate always
 * passes through bind, any binding it returns has every field set.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsHeaderBookletProcessBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final RoundButton firstButton;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final RoundButton secondButton;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  /**
   * Arguments follow bind's lookup order. Each stored field keeps the exact view passed in, so
   * views taken from different roots would give a binding that does not match getRoot.
   */
  public GoodsHeaderBookletProcessBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull Barrier firstBarrier, @NonNull Barrier secondBarrier, @NonNull ConstraintLayout firstContainer,
      @NonNull ConstraintLayout secondContainer, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull ProgressBar firstProgress,
      @NonNull ProgressBar secondProgress, @NonNull RoundButton firstButton, @NonNull AppCompatTextView firstText,
      @NonNull RoundButton secondButton, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText) {
    this.rootLayout = rootLayout;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.firstButton = firstButton;
    this.firstText = firstText;
    this.secondButton = secondButton;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsHeaderBookletProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsHeaderBookletProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own LinearLayoutCompat. With
    // true, it would return parent, and the cast in bind would fail.
    View root = inflater.inflate(ViewIds.goods_header_booklet_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsHeaderBookletProcessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The barriers are looked up first, so a layout missing both a barrier and a text reports
      // the barrier's name.
      id = ViewIds5.booklet_first_barrier;
      Barrier firstBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = ViewIds5.booklet_second_barrier;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = ViewIds5.booklet_first_container;
      ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ViewIds5.booklet_second_container;
      ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = ViewIds5.booklet_first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds5.booklet_second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The result of findChildViewById is assigned to the framework ProgressBar type, so the
      // element under this id must be a ProgressBar or a subclass of it, or the assignment throws
      // ClassCastException.
      id = ViewIds5.booklet_first_progress;
      ProgressBar firstProgress = ViewBindings.findChildViewById(rootView, id);
      if (firstProgress == null) {
        break missingId;
      }

      id = ViewIds5.booklet_second_progress;
      ProgressBar secondProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondProgress == null) {
        break missingId;
      }

      // Buttons and texts are checked alternately, in the same order the constructor takes them,
      // rather than grouped by type.
      id = ViewIds5.booklet_first_button;
      RoundButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds5.booklet_first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds5.booklet_second_button;
      RoundButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds5.booklet_second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds5.booklet_third_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds5.booklet_fourth_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root given to bind must be a
      // LinearLayoutCompat, or this cast fails.
      return new GoodsHeaderBookletProcessBinding((LinearLayoutCompat) rootView, firstBarrier, secondBarrier,
          firstContainer, secondContainer, firstImage, secondImage, firstProgress, secondProgress, firstButton,
          firstText, secondButton, secondText, thirdText, fourthText);
    }
    // The resource name reported is the one for the id assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
