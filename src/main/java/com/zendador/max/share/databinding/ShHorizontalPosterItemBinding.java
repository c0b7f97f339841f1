/*
 * Binds the inflated horizontal poster item layout to typed view references. inflate and inflate59
 * inflate the layout, add it to a parent when asked, and pass the root to bind. bind looks up each
 * required child in a fixed order and stops at the first id it cannot find, throwing a
 * NullPointerException that names it. Only when all fourteen lookups succeed does it build the
 * binding, whose getRoot returns the ConstraintLayout at the top of the layout.
 */
package com.zendador.max.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds2;
import unnamed.ViewIds4;

public final class ShHorizontalPosterItemBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It is the same object bind received, cast to
   * ConstraintLayout, and it is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ShHorizontalPosterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout posterLayout, @NonNull ImageView posterImage,
      @NonNull YzImgView posterYzImage, @NonNull NestedScrollView posterScroll,
      @NonNull View posterDivider, @NonNull ConstraintLayout root,
      @NonNull RecyclerView posterRecycler, @NonNull RelativeLayout posterBadgeLayout,
      @NonNull TextView posterTitle, @NonNull TextView posterSubtitle,
      @NonNull LineSpaceTextView posterLineText, @NonNull TextView posterPrice,
      @NonNull TextView posterTag, @NonNull TextView posterDesc, @NonNull TextView posterFooter) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. LayoutInflater ignores the root's layout_*
   * attributes when no parent is given, and the caller must add the returned root to a view tree
   * itself.
   */
  @NonNull
  public static ShHorizontalPosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate59(inflater, null, false);
  }

  @NonNull
  public static ShHorizontalPosterItemBinding inflate59(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root. The
    // false flag keeps the inflater from attaching it; the explicit addView below does that when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds2.layoutIdE, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child view still throws even though the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ShHorizontalPosterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. The first null result breaks out of this
    // labelled block with that id still set. For example, if posterImage is found but
    // posterYzImage is not, the block exits with id equal to ViewIds4.posterYzImage, and later
    // children are never checked.
    missingId: {
      id = ViewIds4.posterLayout;
      ConstraintLayout posterLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterLayout == null) {
        break missingId;
      }

      id = ViewIds4.posterImage;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = ViewIds4.posterYzImage;
      YzImgView posterYzImage = ViewBindings.findChildViewById(rootView, id);
      if (posterYzImage == null) {
        break missingId;
      }

      id = ViewIds4.posterScroll;
      NestedScrollView posterScroll = ViewBindings.findChildViewById(rootView, id);
      if (posterScroll == null) {
        break missingId;
      }

      id = ViewIds4.posterDivider;
      View posterDivider = ViewBindings.findChildViewById(rootView, id);
      if (posterDivider == null) {
        break missingId;
      }

      // This view needs no lookup because it is the root itself. The cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout, but only after
      // the five lookups above have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds4.posterRecycler;
      RecyclerView posterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (posterRecycler == null) {
        break missingId;
      }

      id = ViewIds4.posterBadgeLayout;
      RelativeLayout posterBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterBadgeLayout == null) {
        break missingId;
      }

      id = ViewIds4.posterTitle;
      TextView posterTitle = ViewBindings.findChildViewById(rootView, id);
      if (posterTitle == null) {
        break missingId;
      }

      id = ViewIds4.posterSubtitle;
      TextView posterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (posterSubtitle == null) {
        break missingId;
      }

      id = ViewIds4.posterLineText;
      LineSpaceTextView posterLineText = ViewBindings.findChildViewById(rootView, id);
      if (posterLineText == null) {
        break missingId;
      }

      id = ViewIds4.posterPrice;
      TextView posterPrice = ViewBindings.findChildViewById(rootView, id);
      if (posterPrice == null) {
        break missingId;
      }

      id = ViewIds4.posterTag;
      TextView posterTag = ViewBindings.findChildViewById(rootView, id);
      if (posterTag == null) {
        break missingId;
      }

      id = ViewIds4.posterDesc;
      TextView posterDesc = ViewBindings.findChildViewById(rootView, id);
      if (posterDesc == null) {
        break missingId;
      }

      id = ViewIds4.posterFooter;
      TextView posterFooter = ViewBindings.findChildViewById(rootView, id);
      if (posterFooter == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again for the first
      // argument, so that argument and root are the same view.
      return new ShHorizontalPosterItemBinding((ConstraintLayout) rootView, posterLayout,
          posterImage, posterYzImage, posterScroll, posterDivider, root, posterRecycler,
          posterBadgeLayout, posterTitle, posterSubtitle, posterLineText, posterPrice, posterTag,
          posterDesc, posterFooter);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the message, and throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
