/*
 * View binding for the msg_activity_system layout, whose root is a ConstraintLayout. bind requires
 * three views, looked up in this order: divider, recycler_view and refresh_layout. The first one
 * missing is reported by name in a NullPointerException. inflate inflates detached, optionally
 * attaches the root, and then calls bind.
 */
package com.zendador.max.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.IdRes;
import unnamed.LayoutRes3;

public final class MsgActivitySystemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the RecyclerView found under the id recycler_view.
   */
  @NonNull
  public final RecyclerView emptyView;

  /**
   * The SmartRefreshLayout found under refresh_layout, from the SmartRefreshLayout pull-to-refresh
   * library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public MsgActivitySystemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView emptyView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgActivitySystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgActivitySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to true, parent must be non-null, since the root is added to it
    // manually.
    View root = inflater.inflate(LayoutRes3.msg_activity_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgActivitySystemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block and reports the id of the missing view.
    int id;
    missingId: {
      id = IdRes.divider;
      // Only presence is checked here. Any View type is accepted for the divider, so this lookup
      // cannot fail with a ClassCastException.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes.recycler_view;
      // The generic lookup casts to RecyclerView at the assignment, so a differently typed view
      // with this id throws ClassCastException.
      RecyclerView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = IdRes.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root is cast to ConstraintLayout.
      return new MsgActivitySystemBinding((ConstraintLayout) rootView, divider, emptyView,
          refreshLayout);
    }
    // Names the first missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
