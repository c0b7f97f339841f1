/*
 * Binds the home special-tab layout to typed view references. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up the icon, message view and label
 * by id and builds the binding from them. If any lookup fails, bind throws a NullPointerException
 * naming that resource, so a caller gets either a complete binding or an exception.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.bottomtab.internal.TabMsgView;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeSpecialTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final YzImgView icon;

  @NonNull
  public final TextView label;

  public HomeSpecialTabBinding(@NonNull ConstraintLayout root, @NonNull YzImgView icon,
      @NonNull TabMsgView msgView, @NonNull TextView label) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeSpecialTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSpecialTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; adding to the parent happens
    // separately, and only when asked.
    View root = inflater.inflate(LayoutIds4.home_special_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSpecialTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in order icon, msgView, label, and id keeps the last id tried, so after a break
    // it names the first view that was not found.
    missingId: {
      id = ViewIds7.icon;
      YzImgView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds7.msgView;
      TabMsgView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      id = ViewIds7.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast means the root view must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HomeSpecialTabBinding((ConstraintLayout) rootView, icon, msgView, label);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
