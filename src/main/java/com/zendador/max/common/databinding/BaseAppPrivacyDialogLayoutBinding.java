/*
 * Binds the privacy dialog layout, a ConstraintLayout with four required text views: the content,
 * the disagree and agree buttons, and a title. The inflate overloads build the views from the
 * layout resource and forward the root to bind. bind confirms every text view is present, in a
 * fixed order, and throws naming the first absent one. getRoot returns the root for use as the
 * dialog's content.
 */
package com.zendador.max.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutRes2;
import unnamed.ResourceIdsA;

public final class BaseAppPrivacyDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BaseAppPrivacyDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvDisagree, @NonNull TextView tvAgree,
      @NonNull TextView tvPrivacyTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAppPrivacyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAppPrivacyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout parameters. Attaching is left to
    // the flag below, which needs a non-null parent when true.
    View root = inflater.inflate(LayoutRes2.__base_app_privacy_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAppPrivacyDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The check order is tv_content, btn_disagree, btn_agree, tv_privacy_title. With both buttons
    // missing, the message names btn_disagree.
    missingId: {
      id = ResourceIdsA.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIdsA.btn_disagree;
      TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = ResourceIdsA.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = ResourceIdsA.tv_privacy_title;
      TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      // All four arguments are TextView, so the compiler cannot catch a swap: btn_disagree must
      // stay second and btn_agree third to line up with the tvDisagree and tvAgree parameters.
      return new BaseAppPrivacyDialogLayoutBinding((ConstraintLayout) rootView, tvContent,
          btnDisagree, btnAgree, tvPrivacyTitle);
    }
    // getResourceName turns the numeric id into its package:id/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
