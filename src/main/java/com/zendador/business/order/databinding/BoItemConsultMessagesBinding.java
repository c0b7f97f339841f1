/*
 * Binds a consult message row whose root is a LinearLayout. bind requires five children in this
 * order: an inner layout, a flexbox, a divider, a title and a content text view. The first one not
 * found stops the checks, and its id is reported in a NullPointerException. Only the root is
 * stored on the binding, so callers reach the children through getRoot.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoItemConsultMessagesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BoItemConsultMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull FlexboxLayout flexboxLayout, @NonNull View divider,
      @NonNull TextView titleTextView, @NonNull AppCompatTextView contentTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoItemConsultMessagesBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent only to get its layout params, then added by hand when
    // attachToParent is true, so inflation and attaching stay separate steps.
    View root = inflater.inflate(LayoutIds8.consult_messages_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoItemConsultMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static BoItemConsultMessagesBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Suppose the layout, flexbox and divider are found but the title is not: the block exits with
    // id set to the consult title's id, and the content view is never searched.
    missingId: {
      id = ResIds.consult_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResIds.consult_flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = ResIds.consult_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResIds.consult_title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = ResIds.content_text_view;
      AppCompatTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      return new BoItemConsultMessagesBinding((LinearLayout) rootView, layout, flexboxLayout,
          divider, titleTextView, contentTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
