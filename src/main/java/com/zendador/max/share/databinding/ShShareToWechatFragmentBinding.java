/*
 * Inflates the share-to-WeChat fragment layout and wraps it in a holder whose fields give direct
 * access to its root, container, title and cancel views. Both inflate overloads lead into bind,
 * which looks up six child views by id in a fixed order. bind either builds the holder or throws
 * with the name of the first id it could not find. The layout root must be a ConstraintLayout,
 * because bind casts it before construction.
 */
package com.zendador.max.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds2;
import unnamed.ViewIds4;

public final class ShShareToWechatFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView shareCancel;

  @NonNull
  public final TextView shareTitle;

  /**
   * Meant to be reached through bind, which has already confirmed that every view argument is
   * present. Of the views passed in, only the root, container, cancel and title views are kept in
   * fields.
   */
  public ShShareToWechatFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout llBottom,
      @NonNull TextView shareTitle, @NonNull TextView tvContent, @NonNull TextView tvNetOff,
      @NonNull TextView shareCancel) {
    this.rootView = rootView;
    this.container = container;
    this.shareCancel = shareCancel;
    this.shareTitle = shareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShShareToWechatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShShareToWechatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root rather than the
    // parent, which bind needs. The parent still supplies layout params, and attaching happens
    // separately below. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(LayoutIds2.shShareToWechatFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShShareToWechatFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first absent view. For example, if both llBottom and shareCancel were
    // missing, id would hold llBottom's id and the message would name only that one.
    missingId: {
      id = ViewIds4.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds4.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIds4.shareTitle;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = ViewIds4.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds4.tvNetOff;
      TextView tvNetOff = ViewBindings.findChildViewById(rootView, id);
      if (tvNetOff == null) {
        break missingId;
      }

      id = ViewIds4.shareCancel;
      TextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a ConstraintLayout, even
      // after all six views were found.
      return new ShShareToWechatFragmentBinding((ConstraintLayout) rootView, container, llBottom,
          shareTitle, tvContent, tvNetOff, shareCancel);
    }
    // The id is turned into its qualified resource name, so the message identifies the layout
    // child rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
