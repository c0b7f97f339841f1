/*
 * View binding for the dialog_wechat_btn layout, whose root RadioGroup holds two RadioButtons,
 * preview and release. bind checks both children in order and returns the binding only when both
 * exist; otherwise it reports the first missing id.
 */
package com.zendador.max.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.R;

public final class DialogWechatBtnBinding implements ViewBinding {
  @NonNull
  public final RadioGroup rootView;

  public DialogWechatBtnBinding(@NonNull final RadioGroup rootView,
      @NonNull final RadioButton preview, @NonNull final RadioButton release,
      @NonNull final RadioGroup radioGroup) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatBtnBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatBtnBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so that the layout root is returned. An attachToParent of true requires a
    // non-null parent.
    final View root = inflater.inflate(R.layout.dialog_wechat_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatBtnBinding bind(@NonNull final View rootView) {
    int id;
    // A failed lookup stores its id and jumps past the return to the shared throw. When both
    // buttons are missing, preview is named because it is checked first.
    missingId: {
      final RadioButton preview= (RadioButton) ViewBindings.findChildViewById(rootView, R.id.preview);
      if (preview == null) {
        id = R.id.preview;
        break missingId;
      }

      final RadioButton release= (RadioButton) ViewBindings.findChildViewById(rootView, R.id.release);
      if (release == null) {
        id = R.id.release;
        break missingId;
      }

      // The root doubles as the radio group argument since the root view is that RadioGroup.
      return new DialogWechatBtnBinding((RadioGroup) rootView, preview, release,
          (RadioGroup) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
