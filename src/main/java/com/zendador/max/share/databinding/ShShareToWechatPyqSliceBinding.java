/*
 * Inflates the WeChat moments share slice and binds it to a holder that exposes only its
 * ConstraintLayout root. inflate produces a detached view, adds it to the parent on request, and
 * hands it to bind, which checks five child ids in a fixed order. Binding succeeds only when all
 * five are found; otherwise the resource name of the first missing id is thrown in a
 * NullPointerException.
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

public final class ShShareToWechatPyqSliceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes the located child views, so an instance implies they existed at bind time, yet it stores
   * only the root.
   */
  public ShShareToWechatPyqSliceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView amoviewImgFiveDesc,
      @NonNull TextView amoviewImgFiveEnglish, @NonNull AppCompatTextView amoviewImgFiveScore,
      @NonNull AppCompatTextView amoviewImgFiveGenres, @NonNull AppCompatTextView comScore) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShShareToWechatPyqSliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShShareToWechatPyqSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the call returns the inflated root. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds2.shShareToWechatPyqSlice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShShareToWechatPyqSliceBinding bind(@NonNull View rootView) {
    // The cast happens up front, so a root that is not a ConstraintLayout throws
    // ClassCastException before any id is checked.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // A missing view breaks out with its id for the error message.
    int id;
    // Check order decides the reported id. With tvShare and tvCopy both absent, the checks break
    // at tvShare and only that id is named.
    missingId: {
      id = ViewIds4.tvDesc;
      TextView amoviewImgFiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (amoviewImgFiveDesc == null) {
        break missingId;
      }

      id = ViewIds4.tvRelativeTime;
      TextView amoviewImgFiveEnglish = ViewBindings.findChildViewById(rootView, id);
      if (amoviewImgFiveEnglish == null) {
        break missingId;
      }

      id = ViewIds4.tvShare;
      AppCompatTextView amoviewImgFiveScore = ViewBindings.findChildViewById(rootView, id);
      if (amoviewImgFiveScore == null) {
        break missingId;
      }

      id = ViewIds4.tvExtra;
      AppCompatTextView amoviewImgFiveGenres = ViewBindings.findChildViewById(rootView, id);
      if (amoviewImgFiveGenres == null) {
        break missingId;
      }

      id = ViewIds4.tvCopy;
      AppCompatTextView comScore = ViewBindings.findChildViewById(rootView, id);
      if (comScore == null) {
        break missingId;
      }

      return new ShShareToWechatPyqSliceBinding((ConstraintLayout) rootView, root,
          amoviewImgFiveDesc, amoviewImgFiveEnglish, amoviewImgFiveScore, amoviewImgFiveGenres,
          comScore);
    }
    // The message carries the full resource name of whichever id was current when the checks broke
    // off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
