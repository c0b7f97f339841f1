/*
 * Checks an inflated layout for a fixed set of child views and wraps its root once all are
 * present. Both inflate overloads end in bind, which looks each required id up in order and throws
 * naming the first one absent. On success the constructor keeps only the root, so callers can
 * reach nothing through this class but getRoot.
 */
package com.zendador.max.academy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.CourseLayouts;
import unnamed.ResourceIds7;

public final class AcaPortraitHeaderSkeltonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Receives the root and every found view but keeps only the root; the other parameters make
   * bind's successful lookups the condition for building an instance.
   */
  public AcaPortraitHeaderSkeltonBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull View avatarView, @NonNull View nameView, @NonNull View roleView,
      @NonNull View barView, @NonNull View tagView, @NonNull View thumbView,
      @NonNull View fansView, @NonNull View followView, @NonNull View likesView,
      @NonNull View worksView, @NonNull View scoreView, @NonNull View lineView,
      @NonNull View spacerView, @NonNull View dividerView, @NonNull View footerView) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AcaPortraitHeaderSkeltonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcaPortraitHeaderSkeltonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same inflation steps as the other binding, using a different layout. A caller
    // passing attachToParent true must also pass a parent, and bind runs after the root is added.
    View root = inflater.inflate(CourseLayouts.acaPortraitHeaderSkelton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the same ResourceIds7 constants as the other binding, so the inflated layout must declare
   * those ids on the root's descendants for bind to succeed.
   */
  @NonNull
  public static AcaPortraitHeaderSkeltonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = ResourceIds7.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds7.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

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

      id = ResourceIds7.thumbView;
      View thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      // From here on the local names do not follow the ids: fansView holds the view found under
      // trackView's id, followView the one under bottomSpacer's, and so on. The error message
      // reports the id, not the local name.
      id = ResourceIds7.trackView;
      View fansView = ViewBindings.findChildViewById(rootView, id);
      if (fansView == null) {
        break missingId;
      }

      id = ResourceIds7.bottomSpacer;
      View followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = ResourceIds7.shadowView;
      View likesView = ViewBindings.findChildViewById(rootView, id);
      if (likesView == null) {
        break missingId;
      }

      id = ResourceIds7.spacerView;
      View worksView = ViewBindings.findChildViewById(rootView, id);
      if (worksView == null) {
        break missingId;
      }

      id = ResourceIds7.lineView;
      View scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = ResourceIds7.borderView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = ResourceIds7.placeholderView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = ResourceIds7.badgeView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds7.emptyView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException after all lookups have passed.
      return new AcaPortraitHeaderSkeltonBinding((ConstraintLayout) rootView, headerLayout,
          contentLayout, avatarView, nameView, roleView, barView, tagView, thumbView, fansView,
          followView, likesView, worksView, scoreView, lineView, spacerView, dividerView,
          footerView);
    }
    // Turns the failing id into its resource name for the message. The thrown NullPointerException
    // leaves bind and whichever inflate overload called it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
