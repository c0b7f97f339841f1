/*
 * Holds typed references to the views of the msg_fragment2 layout, so callers need no repeated ID
 * lookups. A caller either calls inflate, which builds the layout and hands its root to bind, or
 * calls bind directly on a view that was already inflated. bind resolves twelve IDs in a fixed
 * order and builds an instance only when every one is found. The first absent ID ends the lookup
 * with an exception that names it. All fields are final and set once by the constructor.
 */
package com.zendador.max.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.IdRes;
import unnamed.LayoutRes3;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * which concrete binding it holds.
 */
public final class MsgFragment2Binding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvGirl;

  @NonNull
  public final AppCompatImageView ivChatWoman;

  @NonNull
  public final AppCompatTextView tvChatWoman;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Receives views that bind has already resolved and does no lookups or run-time null checks
   * itself, so a direct caller must supply non-null views.
   */
  public MsgFragment2Binding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View dividerLine, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView tvGirl, @NonNull AppCompatImageView ivChatWoman,
      @NonNull AppCompatTextView tvChatWoman, @NonNull LinearLayout llTab,
      @NonNull FrameLayout flContainer, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tvChat) {
    this.rootView = rootView;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.ivBack = ivBack;
    this.tvGirl = tvGirl;
    this.ivChatWoman = ivChatWoman;
    this.tvChatWoman = tvChatWoman;
    this.llTab = llTab;
    this.flContainer = flContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no container to build LayoutParams from.
   */
  @NonNull
  public static MsgFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root LayoutParams that suit that container, while attachToRoot
    // false makes inflate return the layout root itself rather than the parent.
    View root = inflater.inflate(LayoutRes3.msg_fragment2, parent, false);
    // Attaching happens by hand after inflation, so when attachToParent is true, parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so ID checking is the same however the view was created.
    return bind(root);
  }

  @NonNull
  public static MsgFragment2Binding bind(@NonNull View rootView) {
    // id always holds the ID tried last, so after a break it names the view that was not found.
    int id;
    // Each break leaves this labeled block, skipping the return and landing on the exception code
    // after it.
    missingId: {
      id = IdRes.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind throws ClassCastException if the view passed in
      // is not a ConstraintLayout; this object is passed as both rootView and rootLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = IdRes.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdRes.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = IdRes.tv_girl;
      AppCompatTextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      id = IdRes.iv_chat_woman;
      AppCompatImageView ivChatWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivChatWoman == null) {
        break missingId;
      }

      id = IdRes.tv_chat_woman;
      AppCompatTextView tvChatWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvChatWoman == null) {
        break missingId;
      }

      id = IdRes.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = IdRes.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = IdRes.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = IdRes.tv_chat;
      AppCompatTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed.
      return new MsgFragment2Binding(rootLayout, divider, dividerLine, rootLayout, contentLayout,
          ivBack, tvGirl, ivChatWoman, tvChatWoman, llTab, flContainer, recyclerView,
          refreshLayout, tvChat);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing tv_chat
    // gives a message ending in id/tv_chat.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
