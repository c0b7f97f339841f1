/*
 * Binds the picture-and-text fragment layout, whose root is a NestedScrollView. inflate62 inflates
 * it and optionally adds it to a parent, then bind finds two RecyclerViews and three text views.
 * The five views are kept as public fields for direct use. A missing view makes bind throw a
 * NullPointerException naming the first id not found, and no binding is built.
 */
package com.zendador.max.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds2;
import unnamed.ViewIds4;

/**
 * Every public field is non-null once a binding exists, because bind constructs one only after all
 * five lookups succeed.
 */
public final class ShPictureAndTextFragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The first child bind looks up. If it is absent, no later view is checked.
   */
  @NonNull
  public final RecyclerView pictureList;

  @NonNull
  public final RecyclerView textList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  /**
   * Typed as AppCompatTextView, not TextView, so the view found under this id must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tagText;

  public ShPictureAndTextFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView pictureList, @NonNull RecyclerView textList,
      @NonNull TextView titleText, @NonNull TextView contentText,
      @NonNull AppCompatTextView tagText) {
    this.rootView = rootView;
    this.pictureList = pictureList;
    this.textList = textList;
    this.titleText = titleText;
    this.contentText = contentText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShPictureAndTextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_* attributes are not applied by the
    // inflater.
    return inflate62(inflater, null, false);
  }

  @NonNull
  public static ShPictureAndTextFragmentBinding inflate62(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; false defers attaching to the addView below.
    View root = inflater.inflate(LayoutIds2.layoutIdH, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShPictureAndTextFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. Each null result exits the labelled block with that lookup's
      // id kept in id for the message.
      id = ViewIds4.pictureListId;
      RecyclerView pictureList = ViewBindings.findChildViewById(rootView, id);
      if (pictureList == null) {
        break missingId;
      }

      id = ViewIds4.textListId;
      RecyclerView textList = ViewBindings.findChildViewById(rootView, id);
      if (textList == null) {
        break missingId;
      }

      id = ViewIds4.titleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds4.contentTextId;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = ViewIds4.tagTextId;
      AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all lookups pass. A root of another
      // type throws ClassCastException instead of the missing-id error.
      return new ShPictureAndTextFragmentBinding((NestedScrollView) rootView, pictureList, textList,
          titleText, contentText, tagText);
    }
    // Builds the message from the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
