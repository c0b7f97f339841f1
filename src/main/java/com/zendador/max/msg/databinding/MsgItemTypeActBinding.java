/*
 * Binds the msg_item_type_act layout, holding its views in final fields that the constructor sets
 * once. inflate builds the layout and passes its root to bind, which resolves seven IDs in order.
 * Every one of them must be present, including the divider and the MsgNomalItemView. Otherwise an
 * exception naming the first absent ID is thrown.
 */
package com.zendador.max.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.msg.widget.MsgNomalItemView;
import com.zendador.max.msg.widget.MsgTimeView;
import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.IdRes;
import unnamed.LayoutRes3;

public final class MsgItemTypeActBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YzImgView ivIcon;

  @NonNull
  public final LineSpaceTextView tvContent;

  @NonNull
  public final AppCompatTextView tvLeftText;

  @NonNull
  public final MsgTimeView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes views in the order bind finds them and performs no run-time checks, so a direct caller
   * must pass non-null views.
   */
  public MsgItemTypeActBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull YzImgView ivIcon, @NonNull MsgNomalItemView mMsgNomalItemView,
      @NonNull LineSpaceTextView tvContent, @NonNull AppCompatTextView tvLeftText,
      @NonNull MsgTimeView tvTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvLeftText = tvLeftText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTypeActBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemTypeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's LayoutParams, while attachToRoot false returns the layout root;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(LayoutRes3.msg_item_type_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemTypeActBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, so the exception reports the exact view that failed.
    int id;
    missingId: {
      // The divider comes from act_divider, an ID that other bindings in this package do not use.
      id = IdRes.act_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes.iv_icon;
      YzImgView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast to the declared type on assignment, so a
      // view of another class under this ID fails with ClassCastException rather than returning
      // null.
      id = IdRes.msg_nomal_item_view;
      MsgNomalItemView mMsgNomalItemView = ViewBindings.findChildViewById(rootView, id);
      if (mMsgNomalItemView == null) {
        break missingId;
      }

      id = IdRes.tv_content;
      LineSpaceTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tvLeftText is filled from tv_label, so the field name and the layout ID differ.
      id = IdRes.tv_label;
      AppCompatTextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      // tvTime must be a MsgTimeView, not a plain text view, or the assignment cast fails.
      id = IdRes.tv_time;
      MsgTimeView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, and it throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new MsgItemTypeActBinding((ConstraintLayout) rootView, divider, ivIcon,
          mMsgNomalItemView, tvContent, tvLeftText, tvTime, tvTitle);
    }
    // For example, a missing tv_title reports a name ending in id/tv_title after six lookups have
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
