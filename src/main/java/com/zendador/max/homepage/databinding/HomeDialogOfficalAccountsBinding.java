/*
 * Binds the official accounts dialog layout, whose root is a FrameLayout, to typed view
 * references. inflate builds the tree from LayoutIds.home_dialog_offical_accounts and passes it to
 * bind. bind resolves five required children by ID and throws with the first missing ID's resource
 * name. Each view bind looks up is kept as a public field.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class HomeDialogOfficalAccountsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final YzImgView imgView;

  @NonNull
  public final RoundButton button;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  /**
   * Parameter order (button, imgView, imageView, then the two texts) differs from field
   * declaration order. bind passes the views in its lookup order, and the two AppCompatTextView
   * arguments can be swapped without a compile error.
   */
  public HomeDialogOfficalAccountsBinding(@NonNull FrameLayout rootView,
      @NonNull RoundButton button, @NonNull YzImgView imgView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView textView2) {
    this.rootView = rootView;
    this.button = button;
    this.imgView = imgView;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogOfficalAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogOfficalAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the FrameLayout root itself. Attaching, when requested, is
    // done by addView on the parent, which must then be non-null.
    View root = inflater.inflate(LayoutIds.home_dialog_offical_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogOfficalAccountsBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this block with id still set to that view's ID, so later views
    // are not searched.
    missingId: {
      id = ViewIds.official_accounts_button;
      RoundButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.official_accounts_img_view;
      YzImgView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = ViewIds.official_accounts_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.official_accounts_text;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.official_accounts_second_text;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all five views are found. The root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new HomeDialogOfficalAccountsBinding((FrameLayout) rootView, button, imgView,
          imageView, textView, textView2);
    }
    // Converts the numeric ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
