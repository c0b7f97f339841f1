/*
 * Binds the captcha fragment layout, whose root must be a LinearLayout. inflate loads the layout
 * with the inflater told not to attach, adds the root to the parent by hand when asked, and hands
 * the root to bind. bind looks up eight child views in a fixed order. At the first one missing it
 * throws a NullPointerException carrying that id's resource name; otherwise it builds the binding.
 */
package com.zendador.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import unnamed.LoginLayoutIds;
import unnamed.LoginViewIds;

public final class GlCaptchaFragmentBinding implements ViewBinding {
  /**
   * The binding's only field, so the root is the one view it exposes.
   */
  @NonNull
  public final LinearLayout rootView;

  public GlCaptchaFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView captchaBack, @NonNull RelativeLayout captchaRtlContainer,
      @NonNull RelativeLayout footerRtlContainer, @NonNull RelativeLayout titleRtlContainer,
      @NonNull ProgressBar progressBar, @NonNull AppCompatImageView captchaRefresh,
      @NonNull FrameLayout captchaFrame, @NonNull AppCompatImageView captchaImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlCaptchaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlCaptchaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root rather than the parent, which
    // is what bind needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LoginLayoutIds.GL_CAPTCHA_FRAGMENT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlCaptchaFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. For
    // example, if CAPTCHA_REFRESH is absent, the first five lookups succeed and the message names
    // CAPTCHA_REFRESH. If several are absent, the earliest in this order wins.
    missingId: {
      id = LoginViewIds.CAPTCHA_BACK;
      AppCompatImageView captchaBack = rootView.findViewById(id);
      if (captchaBack == null) {
        break missingId;
      }

      id = LoginViewIds.CAPTCHA_RTL_CONTAINER;
      RelativeLayout captchaRtlContainer = rootView.findViewById(id);
      if (captchaRtlContainer == null) {
        break missingId;
      }

      id = LoginViewIds.FOOTER_RTL_CONTAINER;
      RelativeLayout footerRtlContainer = rootView.findViewById(id);
      if (footerRtlContainer == null) {
        break missingId;
      }

      id = LoginViewIds.TITLE_RTL_CONTAINER;
      RelativeLayout titleRtlContainer = rootView.findViewById(id);
      if (titleRtlContainer == null) {
        break missingId;
      }

      id = LoginViewIds.PROGRESS;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = LoginViewIds.CAPTCHA_REFRESH;
      AppCompatImageView captchaRefresh = rootView.findViewById(id);
      if (captchaRefresh == null) {
        break missingId;
      }

      id = LoginViewIds.CAPTCHA_FRAME;
      FrameLayout captchaFrame = rootView.findViewById(id);
      if (captchaFrame == null) {
        break missingId;
      }

      id = LoginViewIds.CAPTCHA_IMAGE;
      AppCompatImageView captchaImage = rootView.findViewById(id);
      if (captchaImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new GlCaptchaFragmentBinding((LinearLayout) rootView, captchaBack, captchaRtlContainer,
          footerRtlContainer, titleRtlContainer, progressBar, captchaRefresh, captchaFrame,
          captchaImage);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
