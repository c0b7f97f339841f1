/*
 * Inflates the WeChat friend share slice and binds it to a holder that keeps only its
 * ConstraintLayout root. The inflate overloads inflate the layout detached, optionally add the
 * root to a parent, then call bind. bind casts the root and checks six child ids in order before
 * construction. The first id with no matching view is turned into its resource name and thrown in
 * a NullPointerException, so a layout that lacks any of the six cannot be bound.
 */
package com.zendador.max.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds2;
import unnamed.ViewIds4;

public final class ShShareToWechatFriendSliceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The child views are required arguments, so construction only follows a successful lookup, but
   * the holder stores just the root.
   */
  public ShShareToWechatFriendSliceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView amoviewImg,
      @NonNull TextView amoviewImgFiveDesc, @NonNull TextView amoviewEname,
      @NonNull AppCompatTextView amoviewTimeline, @NonNull AppCompatTextView allComment,
      @NonNull AppCompatTextView tvUpdateDes) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShShareToWechatFriendSliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShShareToWechatFriendSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the layout root, not the parent, comes back for bind. Passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(LayoutIds2.shShareToWechatFriendSlice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShShareToWechatFriendSliceBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than a missing-view message. root and rootView are the same object.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // A missing view breaks out with its id for the error message.
    int id;
    // Check order decides which id is reported. With tvTag and tvCopy both absent, the checks
    // break at tvTag and only that id is named.
    missingId: {
      id = ViewIds4.tvName;
      TextView amoviewImg = ViewBindings.findChildViewById(rootView, id);
      if (amoviewImg == null) {
        break missingId;
      }

      id = ViewIds4.tvDesc;
      TextView amoviewImgFiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (amoviewImgFiveDesc == null) {
        break missingId;
      }

      id = ViewIds4.tvRelativeTime;
      TextView amoviewEname = ViewBindings.findChildViewById(rootView, id);
      if (amoviewEname == null) {
        break missingId;
      }

      id = ViewIds4.tvTag;
      AppCompatTextView amoviewTimeline = ViewBindings.findChildViewById(rootView, id);
      if (amoviewTimeline == null) {
        break missingId;
      }

      id = ViewIds4.tvShare;
      AppCompatTextView allComment = ViewBindings.findChildViewById(rootView, id);
      if (allComment == null) {
        break missingId;
      }

      id = ViewIds4.tvCopy;
      AppCompatTextView tvUpdateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDes == null) {
        break missingId;
      }

      return new ShShareToWechatFriendSliceBinding((ConstraintLayout) rootView, root, amoviewImg,
          amoviewImgFiveDesc, amoviewEname, amoviewTimeline, allComment, tvUpdateDes);
    }
    // The id is turned into its qualified resource name, so the message identifies the missing
    // child rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
