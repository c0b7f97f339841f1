/*
 * Holds typed references to the live push layout's four child views plus its root, built by
 * inflate or bind. bind looks up each required child by id in a fixed order and throws, naming the
 * first one missing, so a returned binding always has every field set. The video view type comes
 * from the streaming library imported above.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zendador.max.R;

/**
 * Binds the live push page: the camera preview, the pusher's Flutter page over it, and the data
 * panel (its backdrop and the sliding container of the statistics page).
 */
public final class HomeActivityLivePushBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view the camera preview is drawn into.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * The frame layered over the preview.
   */
  @NonNull
  public final FrameLayout controlLayout;

  @NonNull
  public final View placeholder;

  @NonNull
  public final FrameLayout previewContainer;

  /**
   * Private, so a binding is only made by bind after every view is found.
   */
  private HomeActivityLivePushBinding(@NonNull FrameLayout rootView, @NonNull TXCloudVideoView videoView,
      @NonNull FrameLayout controlLayout, @NonNull View placeholder, @NonNull FrameLayout previewContainer) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.controlLayout = controlLayout;
    this.placeholder = placeholder;
    this.previewContainer = previewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityLivePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityLivePushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so a given parent still supplies the root's layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_live_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityLivePushBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, which the error
    // below reports.
    missingId: {
      // The video view is checked first, so it is the one named when it and others are missing.
      id = R.id.videoView;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.controlLayout;
      FrameLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new HomeActivityLivePushBinding((FrameLayout) rootView, videoView, controlLayout, placeholder,
          previewContainer);
    }
    // The numeric id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
