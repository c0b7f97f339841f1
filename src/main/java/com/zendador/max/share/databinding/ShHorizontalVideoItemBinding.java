/*
 * Binds the horizontal video item layout. inflate61 inflates it, optionally adds it to a parent,
 * and passes the root to bind. bind finds three required children and reuses the root
 * ConstraintLayout as the content view. A missing child stops binding with a NullPointerException
 * that carries its resource name.
 */
package com.zendador.max.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds2;
import unnamed.ViewIds4;

public final class ShHorizontalVideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ShHorizontalVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull YzImgView videoPlayer, @NonNull ImageView videoCover, @NonNull TextView videoDuration,
      @NonNull ConstraintLayout videoContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShHorizontalVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the returned root is detached and its layout_*
    // attributes are not applied by the inflater.
    return inflate61(inflater, null, false);
  }

  @NonNull
  public static ShHorizontalVideoItemBinding inflate61(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the explicit addView so
    // that bind always receives the inflated root itself.
    View root = inflater.inflate(LayoutIds2.layoutIdF, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShHorizontalVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked as player, cover, duration. The first null breaks out with its id
      // still held in id.
      id = ViewIds4.videoPlayer;
      YzImgView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = ViewIds4.videoCover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = ViewIds4.videoDuration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // videoContent is the root view itself. It is cast only after all three child lookups
      // succeed, so a missing child is reported before any ClassCastException could arise.
      ConstraintLayout videoContent = (ConstraintLayout) rootView;

      return new ShHorizontalVideoItemBinding((ConstraintLayout) rootView, videoPlayer, videoCover,
          videoDuration, videoContent);
    }
    // Reached only through a break. The id left by the failed lookup becomes a readable resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
