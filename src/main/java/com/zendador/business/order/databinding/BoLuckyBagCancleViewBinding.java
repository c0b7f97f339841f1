/*
 * Binds a cancel view whose root is a LinearLayoutCompat holding one text view, and keeps that
 * text view as a field. bind returns the binding when the view is found, and otherwise throws a
 * NullPointerException naming the view's id.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoLuckyBagCancleViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView textView;

  public BoLuckyBagCancleViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BoLuckyBagCancleViewBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and the root is attached to it
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(LayoutIds8.lucky_bag_cancle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoLuckyBagCancleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static BoLuckyBagCancleViewBinding bind(@NonNull View rootView) {
    // id is assigned before the lookup so its resource name can be put in the exception when the
    // view is absent.
    int id;
    missingId: {
      id = ResIds.cancel_text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new BoLuckyBagCancleViewBinding((LinearLayoutCompat) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
