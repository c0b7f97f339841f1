/*
 * Binds the msg_fragment_notice_list layout, which has a ConstraintLayout root holding a
 * RecyclerView and a SmartRefreshLayout. inflate creates the layout and hands its root to bind.
 * bind looks up the two IDs in order and throws, naming the first one it cannot find.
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

public final class MsgFragmentNoticeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public MsgFragmentNoticeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root suitable LayoutParams, but attaching is deferred to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes3.msg_fragment_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentNoticeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are notice_recycler_view and notice_refresh_layout, not the recycler_view and
      // refresh_layout IDs that MsgFragment2Binding resolves, though the field names match.
      id = IdRes.notice_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.notice_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException only after both lookups pass.
      return new MsgFragmentNoticeListBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout);
    }
    // If the recycler lookup fails, id still holds notice_recycler_view and the refresh layout is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
