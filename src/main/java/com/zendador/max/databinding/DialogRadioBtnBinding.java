/*
 * View binding for the dialog_radio_btn layout, where the root RadioGroup holds two RadioButtons,
 * cbNotReport and cbReport. bind checks both children in order and returns the binding only when
 * both exist; otherwise it reports the first missing id.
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

public final class DialogRadioBtnBinding implements ViewBinding {
  @NonNull
  public final RadioGroup rootView;

  public DialogRadioBtnBinding(@NonNull final RadioGroup rootView,
      @NonNull final RadioButton cbNotReport, @NonNull final RadioButton cbReport,
      @NonNull final RadioGroup radioGroup) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRadioBtnBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadioBtnBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so that the layout root is returned. An attachToParent of true requires a
    // non-null parent.
    final View root = inflater.inflate(R.layout.dialog_radio_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadioBtnBinding bind(@NonNull final View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this block to the shared throw below, so
    // only a full pass reaches the return. If both buttons are absent, cbNotReport is reported
    // because it is checked first.
    missingId: {
      final RadioButton cbNotReport= (RadioButton) ViewBindings.findChildViewById(rootView,
          R.id.cbNotReport);
      if (cbNotReport == null) {
        id = R.id.cbNotReport;
        break missingId;
      }

      final RadioButton cbReport= (RadioButton) ViewBindings.findChildViewById(rootView,
          R.id.cbReport);
      if (cbReport == null) {
        id = R.id.cbReport;
        break missingId;
      }

      // The root is passed again as the radio group because the root view is itself that
      // RadioGroup.
      return new DialogRadioBtnBinding((RadioGroup) rootView, cbNotReport, cbReport,
          (RadioGroup) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
