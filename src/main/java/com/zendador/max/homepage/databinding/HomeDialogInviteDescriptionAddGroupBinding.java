/*
 * Binds the invite description add-group dialog layout, whose root is a RoundConstraintLayout, to
 * typed view references. inflate creates the tree and bind resolves ten required children by ID,
 * throwing on the first one missing. Once all are found, bind constructs the binding. The binding
 * keeps the root, an image view and rootView2, which bind sets to the same root object.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.container.RoundConstraintLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class HomeDialogInviteDescriptionAddGroupBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Same instance as rootView, because bind derives both from the one root view it receives.
   */
  @NonNull
  public final RoundConstraintLayout rootView2;

  /**
   * Takes twelve arguments, eight of them text views in a row, matched only by position. Only
   * rootView, imageView and rootView2 are stored.
   */
  public HomeDialogInviteDescriptionAddGroupBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull View lineView, @NonNull AppCompatImageView imageView,
      @NonNull RoundConstraintLayout rootView2, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView21, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
      @NonNull TextView textView7, @NonNull AppCompatTextView textView8,
      @NonNull AppCompatTextView textView9) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rootView2 = rootView2;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogInviteDescriptionAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogInviteDescriptionAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the dialog's own root rather than the parent. A
    // true attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.home_dialog_invite_description_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogInviteDescriptionAddGroupBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control jumps past the return with id naming that view.
    missingId: {
      id = ViewIds.add_group_line;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ViewIds.add_group_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This cast runs before the remaining eight text lookups. A root that is not a
      // RoundConstraintLayout therefore fails with ClassCastException even when text views are
      // also missing.
      RoundConstraintLayout rootView2 = (RoundConstraintLayout) rootView;

      id = ViewIds.add_group_text;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.add_group_second_text;
      AppCompatTextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = ViewIds.add_group_third_text;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.add_group_fourth_text;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds.add_group_fifth_text;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ViewIds.add_group_sixth_text;
      // Looked up as a plain TextView, unlike its neighbours, so any TextView subclass with this
      // ID is accepted here.
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ViewIds.add_group_seventh_text;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ViewIds.add_group_eighth_text;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The root is cast a second time for the first argument, so rootView and rootView2 end up
      // referring to the same object.
      return new HomeDialogInviteDescriptionAddGroupBinding((RoundConstraintLayout) rootView,
          view, imageView, rootView2, textView2, textView21, textView4, textView5, textView6,
          textView7, textView8, textView9);
    }
    // Names the first absent view through its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
