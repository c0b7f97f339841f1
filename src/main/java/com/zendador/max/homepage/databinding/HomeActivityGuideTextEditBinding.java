/*
 * Holds typed references to the text editor layout's views, built by inflate or bind. bind looks
 * up each required child by id in a fixed order and throws, naming the first one missing, so a
 * binding exists only when all four views are present.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zendador.max.R;

/**
 * Binds the group helper text editor: the preview card container, the text list and the submit bar.
 */
public final class HomeActivityGuideTextEditBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private HomeActivityGuideTextEditBinding(@NonNull FrameLayout rootView, @NonNull TextView button, @NonNull LinearLayout contentLayout, @NonNull FrameLayout loadingContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.loadingContainer = loadingContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityGuideTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityGuideTextEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so a given parent still supplies the root's layout params; the
    // root is added to it afterward only on request.
    View root = inflater.inflate(R.layout.home_activity_guide_text_edit, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityGuideTextEditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, which the error
    // below reports.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loading_container;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or the cast throws.
      return new HomeActivityGuideTextEditBinding((FrameLayout) rootView, button, contentLayout, loadingContainer, recyclerView);
    }
    // getResourceName turns the numeric id into its package:id/name form, e.g. id/button under the
    // app's package when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
