/*
 * Inflates LayoutIds3.layoutId24, whose root is an AlphaSkeleton, and exposes that root together
 * with one required AppCompatImageView child. The inflate overloads delegate to bind. If the image
 * child is absent, bind throws NullPointerException naming the missing ID, so a binding it returns
 * always holds both views.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.state.view.skeleton.AlphaSkeleton;

import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

public final class IgSkeletonViewBinding implements ViewBinding {
  @NonNull
  public final AlphaSkeleton rootView;

  @NonNull
  public final AppCompatImageView imageView;

  public IgSkeletonViewBinding(@NonNull AlphaSkeleton rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public AlphaSkeleton getRoot() {
    return rootView;
  }

  @NonNull
  public static IgSkeletonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IgSkeletonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the layout root, then attached by
    // hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds3.layoutId24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgSkeletonViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the throw after the block can name the missing child.
    missingId: {
      id = ResourceIdsThree.resId39;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to AlphaSkeleton, so binding a view of any other type throws
      // ClassCastException.
      return new IgSkeletonViewBinding((AlphaSkeleton) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
