/*
 * Wraps the poster item layout, whose ConstraintLayout root holds an image, an icon, a badge and a
 * text view, and gives typed access to each. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up the four children in a fixed order and throws if any is absent, so a
 * binding it returns holds no null views.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemUserPosterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YzImgView posterImage;

  @NonNull
  public final AppCompatImageView posterIcon;

  @NonNull
  public final AppCompatImageView posterBadge;

  @NonNull
  public final AppCompatTextView posterText;

  public GoodsItemUserPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull YzImgView posterImage, @NonNull AppCompatImageView posterIcon,
      @NonNull AppCompatImageView posterBadge, @NonNull AppCompatTextView posterText) {
    this.rootView = rootView;
    this.posterImage = posterImage;
    this.posterIcon = posterIcon;
    this.posterBadge = posterBadge;
    this.posterText = posterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemUserPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemUserPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params suited to
    // that parent without adding the view, so the attach below happens at most once.
    View root = inflater.inflate(ViewIds.goods_item_user_poster, parent, false);
    // The caller must supply a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemUserPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so a break leaves id holding the first view not found.
    // For example, if the image is found but the icon is not, the message names the icon id.
    missingId: {
      id = ViewIds5.poster_image;
      YzImgView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = ViewIds5.poster_icon;
      AppCompatImageView posterIcon = ViewBindings.findChildViewById(rootView, id);
      if (posterIcon == null) {
        break missingId;
      }

      id = ViewIds5.poster_badge;
      AppCompatImageView posterBadge = ViewBindings.findChildViewById(rootView, id);
      if (posterBadge == null) {
        break missingId;
      }

      id = ViewIds5.poster_text;
      AppCompatTextView posterText = ViewBindings.findChildViewById(rootView, id);
      if (posterText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new GoodsItemUserPosterBinding((ConstraintLayout) rootView, posterImage, posterIcon,
          posterBadge, posterText);
    }
    // Turns the numeric id into its resource name so the error shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
