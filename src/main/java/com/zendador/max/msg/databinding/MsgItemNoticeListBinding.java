/*
 * Binds the msg_item_notice_list layout, giving final typed references to an image, a divider and
 * four text views under a ConstraintLayout root. inflate builds the layout and passes the root to
 * bind. bind resolves six IDs in order and returns a binding only when each one is found.
 * Otherwise it throws with the name of the first missing ID.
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

import com.youzan.yzimg.YzImgView;

import unnamed.IdRes;
import unnamed.LayoutRes3;

public final class MsgItemNoticeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YzImgView ivIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvLeftText;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvRightText;

  /**
   * Parameters follow the same order as the lookups in bind, and nothing here checks them for null
   * at run time.
   */
  public MsgItemNoticeListBinding(@NonNull ConstraintLayout rootView, @NonNull YzImgView ivIcon,
      @NonNull View divider, @NonNull AppCompatTextView tvLeftText,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvRightText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.divider = divider;
    this.tvLeftText = tvLeftText;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root receives no container-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attachment follows via addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes3.msg_item_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemNoticeListBinding bind(@NonNull View rootView) {
    // Holds whichever ID is being resolved, so a break leaves the failing ID available for the
    // message.
    int id;
    missingId: {
      id = IdRes.iv_icon;
      YzImgView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // divider is filled from divider_line, the same ID MsgFragment2Binding resolves, though each
      // lookup searches only its own root.
      id = IdRes.divider_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes.tv_left_text;
      AppCompatTextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = IdRes.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tvRightText is filled from the tv_title ID, so the field name and the layout ID differ.
      id = IdRes.tv_title;
      AppCompatTextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a non-ConstraintLayout root throws
      // ClassCastException once all six lookups pass.
      return new MsgItemNoticeListBinding((ConstraintLayout) rootView, ivIcon, divider, tvLeftText,
          tvContent, tvTime, tvRightText);
    }
    // If tv_time were absent, four lookups would succeed first, id would be left on tv_time, the
    // message would name it, and tv_title would never be searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
