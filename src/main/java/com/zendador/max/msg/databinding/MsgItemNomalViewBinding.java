/*
 * Binds the msg_item_nomal_view layout, which has an icon, two LineSpaceTextView text fields, a
 * time text view and a divider under a ConstraintLayout root. inflate builds the layout and hands
 * the root to bind. bind resolves five IDs in order and either constructs the binding or throws,
 * naming the first missing ID. Every field is final and fixed at construction.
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

import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.IdRes;
import unnamed.LayoutRes3;

public final class MsgItemNomalViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final YzImgView ivIcon;

  @NonNull
  public final LineSpaceTextView tvContent;

  @NonNull
  public final LineSpaceTextView tvRightText;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Expects views already resolved by bind and checks none of them at run time.
   */
  public MsgItemNomalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull YzImgView ivIcon,
      @NonNull LineSpaceTextView tvContent, @NonNull LineSpaceTextView tvRightText,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvRightText = tvRightText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemNomalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemNomalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attaching happens separately and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes3.msg_item_nomal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemNomalViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being tried, so a failed lookup can report exactly that ID.
    int id;
    missingId: {
      // The divider field is filled from item_divider, so that ID, not divider, is the one this
      // layout must contain.
      id = IdRes.item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes.iv_icon;
      YzImgView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = IdRes.tv_content;
      LineSpaceTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes.tv_right_text;
      LineSpaceTextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      // The tv_title ID fills tvTime, so changing or removing tv_title in the layout changes or
      // breaks this field.
      id = IdRes.tv_title;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all five lookups succeed.
      return new MsgItemNomalViewBinding((ConstraintLayout) rootView, divider, ivIcon,
          tvContent, tvRightText, tvTime);
    }
    // For example, a missing tv_content stops after two successful lookups and reports a name
    // ending in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
