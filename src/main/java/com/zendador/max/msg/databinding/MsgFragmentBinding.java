/*
 * Gives typed, final references to the views of the msg_fragment layout. inflate builds the layout
 * and passes its root to bind, and bind can also be called on a view inflated elsewhere. bind
 * checks twelve IDs in a fixed order and constructs the binding only if every one is present.
 * Otherwise it throws, naming the first missing ID. The root is cast rather than looked up, and
 * that one object backs both rootView and clTopContainer.
 */
package com.zendador.max.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.IdRes;
import unnamed.LayoutRes3;

public final class MsgFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBadge;

  @NonNull
  public final FrameLayout flGood;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final FrameLayout flFensi;

  @NonNull
  public final FrameLayout flNotice;

  @NonNull
  public final AppCompatTextView tvFensiTip;

  /**
   * Same object as rootView, because bind casts the root view and passes it for both, so changes
   * made through either reference reach the same view.
   */
  @NonNull
  public final ConstraintLayout clTopContainer;

  @NonNull
  public final FrameLayout flVoice;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final AppCompatTextView tvGoodTip;

  @NonNull
  public final AppCompatTextView tvMsgTitle;

  /**
   * Takes views in the order bind resolves them, with no checks here, so a direct caller must pass
   * non-null views itself.
   */
  public MsgFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBadge, @NonNull View line,
      @NonNull FrameLayout flGood, @NonNull FrameLayout flChat, @NonNull FrameLayout flFensi,
      @NonNull FrameLayout flNotice, @NonNull AppCompatTextView tvFensiTip,
      @NonNull ConstraintLayout clTopContainer, @NonNull FrameLayout flVoice,
      @NonNull FrameLayout flComment, @NonNull FrameLayout flContent,
      @NonNull AppCompatTextView tvGoodTip, @NonNull AppCompatTextView tvMsgTitle) {
    this.rootView = rootView;
    this.tvBadge = tvBadge;
    this.flGood = flGood;
    this.flChat = flChat;
    this.flFensi = flFensi;
    this.flNotice = flNotice;
    this.tvFensiTip = tvFensiTip;
    this.clTopContainer = clTopContainer;
    this.flVoice = flVoice;
    this.flComment = flComment;
    this.tvGoodTip = tvGoodTip;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, while attachToRoot false keeps the returned
    // view the layout root instead of the parent.
    View root = inflater.inflate(LayoutRes3.msg_fragment, parent, false);
    // Adding the view by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last ID attempted, which is what the exception message reports after a break.
    int id;
    // A break exits this block past the return and falls through to the exception code.
    missingId: {
      id = IdRes.tv_badge;
      AppCompatTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = IdRes.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = IdRes.fl_good;
      FrameLayout flGood = ViewBindings.findChildViewById(rootView, id);
      if (flGood == null) {
        break missingId;
      }

      id = IdRes.fl_chat;
      FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = IdRes.fl_fensi;
      FrameLayout flFensi = ViewBindings.findChildViewById(rootView, id);
      if (flFensi == null) {
        break missingId;
      }

      id = IdRes.fl_notice;
      FrameLayout flNotice = ViewBindings.findChildViewById(rootView, id);
      if (flNotice == null) {
        break missingId;
      }

      id = IdRes.tv_fensi_tip;
      AppCompatTextView tvFensiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFensiTip == null) {
        break missingId;
      }

      // Sits between lookups but performs none, so with a missing tv_badge the lookup fails first,
      // and only after seven lookups pass can a non-ConstraintLayout root fail here with
      // ClassCastException.
      ConstraintLayout clTopContainer = (ConstraintLayout) rootView;

      id = IdRes.fl_voice;
      FrameLayout flVoice = ViewBindings.findChildViewById(rootView, id);
      if (flVoice == null) {
        break missingId;
      }

      id = IdRes.fl_comment;
      FrameLayout flComment = ViewBindings.findChildViewById(rootView, id);
      if (flComment == null) {
        break missingId;
      }

      id = IdRes.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = IdRes.tv_good_tip;
      AppCompatTextView tvGoodTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodTip == null) {
        break missingId;
      }

      id = IdRes.tv_msg_title;
      AppCompatTextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      // clTopContainer is passed twice, filling the rootView and clTopContainer parameters.
      return new MsgFragmentBinding(clTopContainer, tvBadge, line, flGood, flChat, flFensi,
          flNotice, tvFensiTip, clTopContainer, flVoice, flComment, flContent, tvGoodTip,
          tvMsgTitle);
    }
    // Converts the numeric ID to its package:type/entry resource name; for example, a missing
    // fl_voice yields a name ending in id/fl_voice.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing guarantees no caller gets a binding with any field unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
