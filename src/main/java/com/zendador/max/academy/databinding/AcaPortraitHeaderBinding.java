/*
 * Wraps an inflated layout so callers can reach its views through typed final fields instead of
 * repeated lookups. Callers either use one of the inflate overloads, both of which end in bind, or
 * pass an already inflated root to bind directly. bind looks up each required child id in a fixed
 * order, stops at the first one it cannot find and throws with that id's resource name. Only when
 * every lookup succeeds does it call the constructor, which keeps the root and some of the found
 * views as fields; the other found views serve only as presence checks.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zendador.max.widget.button.RoundButton;
import com.zendador.max.widget.container.DragSeeMoreLayout;
import com.zendador.max.widget.recycleview.RecyclerViewForViewPager2;
import com.zendador.mobile.player.widget.TextureRenderView;
import com.youzan.yzimg.YzImgView;

import unnamed.CourseLayouts;
import unnamed.ResourceIds7;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, and the
 * class adds no behaviour beyond returning the root.
 */
public final class AcaPortraitHeaderBinding implements ViewBinding {
  /**
   * Root of the hierarchy, returned by getRoot; bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RoundButton roundButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final RecyclerViewForViewPager2 recyclerView;

  @NonNull
  public final AppCompatSeekBar secondSeekBar;

  @NonNull
  public final Layer layer;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextureRenderView textureRenderView;

  @NonNull
  public final RoundButton secondButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView nicknameText;

  @NonNull
  public final AppCompatTextView followText;

  @NonNull
  public final AppCompatTextView fansText;

  @NonNull
  public final AppCompatTextView likesText;

  @NonNull
  public final AppCompatTextView worksText;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final DragSeeMoreLayout dragSeeMoreLayout;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final YzImgView yzImageView;

  /**
   * Receives the root followed by every view bind found, in bind's lookup order, but stores only
   * those that have a matching field. Parameters such as topLayout, headerLayout, avatarView,
   * gapView or hintText are accepted and dropped, so a new field for one of them also needs its
   * assignment here. Argument order must match bind's call exactly, because many neighbouring
   * parameters share the type View or AppCompatTextView and a swap would still compile.
   */
  public AcaPortraitHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull DragSeeMoreLayout dragSeeMoreLayout, @NonNull FlexboxLayout flexboxLayout,
      @NonNull View avatarView, @NonNull View nameView, @NonNull View roleView,
      @NonNull View barView, @NonNull View tagView, @NonNull AppCompatImageView imageView,
      @NonNull YzImgView yzImageView, @NonNull View thumbView,
      @NonNull ConstraintLayout containerLayout, @NonNull RoundButton roundButton,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout buttonLayout,
      @NonNull AppCompatSeekBar seekBar, @NonNull View trackView,
      @NonNull RecyclerViewForViewPager2 recyclerView, @NonNull AppCompatSeekBar secondSeekBar,
      @NonNull Layer layer, @NonNull ConstraintLayout infoLayout, @NonNull View gapView,
      @NonNull View bottomSpacer, @NonNull View divider, @NonNull View shadowView,
      @NonNull FrameLayout frameLayout, @NonNull TextureRenderView textureRenderView,
      @NonNull RoundButton secondButton, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull View spacerView,
      @NonNull AppCompatTextView nicknameText, @NonNull AppCompatTextView followText,
      @NonNull AppCompatTextView fansText, @NonNull View lineView, @NonNull View borderView,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView descriptionText,
      @NonNull View placeholderView, @NonNull AppCompatTextView likesText,
      @NonNull View badgeView, @NonNull AppCompatTextView worksText, @NonNull View emptyView,
      @NonNull AppCompatTextView scoreText) {
    // Each assignment stores the reference as given. The NonNull annotations hold because bind
    // returns before this call whenever a lookup comes back null.
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.roundButton = roundButton;
    this.iconImage = iconImage;
    this.seekBar = seekBar;
    this.recyclerView = recyclerView;
    this.secondSeekBar = secondSeekBar;
    this.layer = layer;
    this.infoLayout = infoLayout;
    this.divider = divider;
    this.frameLayout = frameLayout;
    this.textureRenderView = textureRenderView;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nicknameText = nicknameText;
    this.followText = followText;
    this.fansText = fansText;
    this.likesText = likesText;
    this.worksText = worksText;
    this.scoreText = scoreText;
    this.dragSeeMoreLayout = dragSeeMoreLayout;
    this.flexboxLayout = flexboxLayout;
    this.imageView = imageView;
    this.yzImageView = yzImageView;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout kept from bind, which callers can
   * then place in a window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attachment, so LayoutInflater does not turn the root's own
   * layout_ attributes into LayoutParams; they apply only once the caller adds the root somewhere.
   */
  @NonNull
  public static AcaPortraitHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachment and adds the root itself afterwards when
   * attachToParent is true. Passing parent still lets LayoutInflater build LayoutParams of the
   * parent's type from the root's layout attributes. Because addView is called on parent, a caller
   * passing true must also pass a parent.
   */
  @NonNull
  public static AcaPortraitHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CourseLayouts.acaPortraitHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws while the root is already added to
    // the parent.
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView, so every listed id must sit on a
   * descendant, not on the root itself. Lookup order decides which id the exception names when
   * several are absent. For example, with both headerLayout and scoreText missing, the message
   * names headerLayout, because its check comes first and the block is left there.
   */
  @NonNull
  public static AcaPortraitHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    // A normal run ends at the return inside this labeled block. The statements after it are
    // reached only through a break, with id still holding the lookup that failed.
    missingId: {
      // Each step assigns id before its lookup so the error path reads the id of exactly the view
      // being checked. Moving an assignment after its lookup would make a failure report the
      // previous view's id.
      id = ResourceIds7.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ResourceIds7.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds7.middleLayout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = ResourceIds7.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds7.dragSeeMoreLayout;
      DragSeeMoreLayout dragSeeMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragSeeMoreLayout == null) {
        break missingId;
      }

      id = ResourceIds7.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      // Views declared as plain View, like this one, are fetched only to confirm they exist and
      // reach the constructor without being stored.
      id = ResourceIds7.avatarView;
      View avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ResourceIds7.nameView;
      View nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = ResourceIds7.roleView;
      View roleView = ViewBindings.findChildViewById(rootView, id);
      if (roleView == null) {
        break missingId;
      }

      id = ResourceIds7.barView;
      View barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = ResourceIds7.tagView;
      View tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = ResourceIds7.imageView;
      // findChildViewById returns a generic type, so the cast to the declared class happens at
      // this assignment. A view with the right id but a different class fails here with
      // ClassCastException rather than with the missing-view message.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds7.yzImageView;
      YzImgView yzImageView = ViewBindings.findChildViewById(rootView, id);
      if (yzImageView == null) {
        break missingId;
      }

      id = ResourceIds7.thumbView;
      View thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      id = ResourceIds7.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ResourceIds7.roundButton;
      RoundButton roundButton = ViewBindings.findChildViewById(rootView, id);
      if (roundButton == null) {
        break missingId;
      }

      id = ResourceIds7.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds7.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = ResourceIds7.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ResourceIds7.trackView;
      View trackView = ViewBindings.findChildViewById(rootView, id);
      if (trackView == null) {
        break missingId;
      }

      id = ResourceIds7.recyclerView;
      RecyclerViewForViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds7.secondSeekBar;
      AppCompatSeekBar secondSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (secondSeekBar == null) {
        break missingId;
      }

      // Layer is a ConstraintLayout helper, yet it is looked up and required exactly like the
      // visible widgets.
      id = ResourceIds7.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = ResourceIds7.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ResourceIds7.gapView;
      View gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      id = ResourceIds7.bottomSpacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = ResourceIds7.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds7.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = ResourceIds7.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds7.textureRenderView;
      TextureRenderView textureRenderView = ViewBindings.findChildViewById(rootView, id);
      if (textureRenderView == null) {
        break missingId;
      }

      id = ResourceIds7.secondButton;
      RoundButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds7.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds7.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds7.spacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = ResourceIds7.nicknameText;
      AppCompatTextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = ResourceIds7.followText;
      AppCompatTextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = ResourceIds7.fansText;
      AppCompatTextView fansText = ViewBindings.findChildViewById(rootView, id);
      if (fansText == null) {
        break missingId;
      }

      id = ResourceIds7.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = ResourceIds7.borderView;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = ResourceIds7.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds7.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds7.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = ResourceIds7.likesText;
      AppCompatTextView likesText = ViewBindings.findChildViewById(rootView, id);
      if (likesText == null) {
        break missingId;
      }

      id = ResourceIds7.badgeView;
      View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = ResourceIds7.worksText;
      AppCompatTextView worksText = ViewBindings.findChildViewById(rootView, id);
      if (worksText == null) {
        break missingId;
      }

      id = ResourceIds7.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ResourceIds7.scoreText;
      AppCompatTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. Casting rootView to ConstraintLayout throws
      // ClassCastException for any other root type, a failure separate from the missing-view path
      // below.
      return new AcaPortraitHeaderBinding((ConstraintLayout) rootView, topLayout, headerLayout,
          middleLayout, contentLayout, dragSeeMoreLayout, flexboxLayout, avatarView, nameView,
          roleView, barView, tagView, imageView, yzImageView, thumbView, containerLayout,
          roundButton, iconImage, buttonLayout, seekBar, trackView, recyclerView, secondSeekBar,
          layer, infoLayout, gapView, bottomSpacer, divider, shadowView, frameLayout,
          textureRenderView, secondButton, titleText, subtitleText, spacerView, nicknameText,
          followText, fansText, lineView, borderView, hintText, descriptionText, placeholderView,
          likesText, badgeView, worksText, emptyView, scoreText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the first absent view as declared in resources. It throws Resources.NotFoundException if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the single failure type for a missing view. Nothing here catches it,
    // so it propagates out of bind and out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
