/*
 * Binds the password login screen layout, whose root must be a ConstraintLayout. inflate loads the
 * layout with the inflater told not to attach, adds the root to the parent by hand when asked, and
 * passes the root to bind. bind looks up fifteen child views in a fixed order. It throws a
 * NullPointerException naming the first missing id, and otherwise passes all fifteen to the
 * constructor. Ten of them are kept as public fields, but the other five must still be present for
 * bind to succeed.
 */
package com.zendador.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendador.mobile.login.widget.GLButton;
import com.zendador.mobile.login.widget.GLChannelView;
import com.zendador.mobile.login.widget.GLClearEditText;
import com.zendador.mobile.login.widget.GLPrivacyView;
import com.zendador.mobile.login.widget.GLTitleBar;
import com.zendador.mobile.login.widget.country.GLCountryCodeView;

import unnamed.LoginLayoutIds;
import unnamed.LoginViewIds;

public final class LoginActivityByPwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GLChannelView channelView;

  @NonNull
  public final GLCountryCodeView countryCodeView;

  @NonNull
  public final AppCompatImageView eyeImage;

  @NonNull
  public final AppCompatTextView forgetText;

  @NonNull
  public final AppCompatTextView helpText;

  @NonNull
  public final GLButton loginButton;

  /**
   * Typed as the custom GLClearEditText, while textInputEt is a plain AppCompatEditText.
   */
  @NonNull
  public final GLClearEditText passwordInputEt;

  @NonNull
  public final GLPrivacyView privacyView;

  @NonNull
  public final AppCompatEditText textInputEt;

  @NonNull
  public final GLTitleBar titleContainer;

  /**
   * Parameters follow bind's lookup order, not the field order. Four parameters are
   * AppCompatTextView (forgetText, helpText, extraText, footerText) and two are ConstraintLayout,
   * so swapping two of the same type still compiles and wires the wrong view to a field.
   */
  public LoginActivityByPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull GLCountryCodeView countryCodeView, @NonNull AppCompatEditText textInputEt,
      @NonNull AppCompatTextView forgetText, @NonNull AppCompatTextView helpText,
      @NonNull ConstraintLayout loginTextContainer, @NonNull ConstraintLayout passwordViewContainer,
      @NonNull GLButton loginButton, @NonNull GLChannelView channelView,
      @NonNull GLPrivacyView privacyView, @NonNull AppCompatTextView extraText,
      @NonNull AppCompatTextView footerText, @NonNull GLClearEditText passwordInputEt,
      @NonNull View bottomDividerView, @NonNull GLTitleBar titleContainer,
      @NonNull AppCompatImageView eyeImage) {
    this.rootView = rootView;
    this.countryCodeView = countryCodeView;
    this.textInputEt = textInputEt;
    this.forgetText = forgetText;
    this.helpText = helpText;
    this.loginButton = loginButton;
    this.channelView = channelView;
    this.privacyView = privacyView;
    this.passwordInputEt = passwordInputEt;
    this.titleContainer = titleContainer;
    this.eyeImage = eyeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityByPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityByPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than the parent, and that
    // root is what bind needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LoginLayoutIds.LOGIN_ACTIVITY_BY_PWD, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityByPwdBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    // id is reassigned before each of the fifteen lookups, so a break leaves it naming the view
    // that was missing. For example, if PASSWORD_INPUT_ET is absent, eleven lookups succeed, the
    // remaining three are skipped, and PASSWORD_INPUT_ET is named.
    missingId: {
      id = LoginViewIds.COUNTRY_CODE_VIEW;
      GLCountryCodeView countryCodeView = rootView.findViewById(id);
      if (countryCodeView == null) {
        break missingId;
      }

      id = LoginViewIds.TEXT_INPUT_ET;
      AppCompatEditText textInputEt = rootView.findViewById(id);
      if (textInputEt == null) {
        break missingId;
      }

      id = LoginViewIds.FORGET_TEXT;
      AppCompatTextView forgetText = rootView.findViewById(id);
      if (forgetText == null) {
        break missingId;
      }

      id = LoginViewIds.HELP_TEXT;
      AppCompatTextView helpText = rootView.findViewById(id);
      if (helpText == null) {
        break missingId;
      }

      // This container and PASSWORD_VIEW_CONTAINER are required here, but they are not stored as
      // fields.
      id = LoginViewIds.LOGIN_TEXT_CONTAINER;
      ConstraintLayout loginTextContainer = rootView.findViewById(id);
      if (loginTextContainer == null) {
        break missingId;
      }

      id = LoginViewIds.PASSWORD_VIEW_CONTAINER;
      ConstraintLayout passwordViewContainer = rootView.findViewById(id);
      if (passwordViewContainer == null) {
        break missingId;
      }

      id = LoginViewIds.LOGIN_BUTTON;
      GLButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = LoginViewIds.CHANNEL_VIEW;
      GLChannelView channelView = rootView.findViewById(id);
      if (channelView == null) {
        break missingId;
      }

      id = LoginViewIds.PRIVACY_VIEW;
      GLPrivacyView privacyView = rootView.findViewById(id);
      if (privacyView == null) {
        break missingId;
      }

      id = LoginViewIds.EXTRA_TEXT;
      AppCompatTextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = LoginViewIds.FOOTER_TEXT;
      AppCompatTextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = LoginViewIds.PASSWORD_INPUT_ET;
      GLClearEditText passwordInputEt = rootView.findViewById(id);
      if (passwordInputEt == null) {
        break missingId;
      }

      id = LoginViewIds.BOTTOM_DIVIDER_VIEW;
      View bottomDividerView = rootView.findViewById(id);
      if (bottomDividerView == null) {
        break missingId;
      }

      id = LoginViewIds.TITLE_CONTAINER;
      GLTitleBar titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = LoginViewIds.EYE_IMAGE;
      AppCompatImageView eyeImage = rootView.findViewById(id);
      if (eyeImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LoginActivityByPwdBinding((ConstraintLayout) rootView, countryCodeView,
          textInputEt, forgetText, helpText, loginTextContainer, passwordViewContainer,
          loginButton, channelView, privacyView, extraText, footerText, passwordInputEt,
          bottomDividerView, titleContainer, eyeImage);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
