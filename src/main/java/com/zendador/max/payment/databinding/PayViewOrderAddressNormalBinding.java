/*
 * Binds the address section's views: a Group, two icons and four text views inside a
 * ConstraintLayout root. It can inflate its own layout, SecondaryResIds.payViewOrderAddressNormal,
 * or be bound to an existing view, as PayViewOrderAddressBinding does for its nested section. bind
 * looks up each child by IdRes2 id and throws NullPointerException naming the first one it cannot
 * find.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

public final class PayViewOrderAddressNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  /**
   * Same object as rootView, because bind casts the root rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from IdRes2.addressText1Id. textView2 comes from IdRes2.addressText2Id.
   */
  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  /**
   * Filled from IdRes2.addressIconId, not from extraIconId.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * The constraintLayout argument is stored as contentLayout. Pass the root itself to keep the two
   * fields the same object, as bind does.
   */
  public PayViewOrderAddressNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group, @NonNull AppCompatImageView extraIcon,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.group = group;
    this.contentLayout = constraintLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayViewOrderAddressNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayViewOrderAddressNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate followed by a manual addView, so bind receives the new root. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(SecondaryResIds.payViewOrderAddressNormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayViewOrderAddressNormalBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the block names the missing view.
    int id;
    missingId: {
      id = IdRes2.groupId;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // A missing extraIconId view fails bind just like the other lookups.
      id = IdRes2.extraIconId;
      AppCompatImageView extraIcon = ViewBindings.findChildViewById(rootView, id);
      if (extraIcon == null) {
        break missingId;
      }

      // The cast runs after the group and extraIcon lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here, unless one of those two was already missing.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = IdRes2.addressText1Id;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = IdRes2.addressText2Id;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = IdRes2.textView3Id;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = IdRes2.textView4Id;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = IdRes2.addressIconId;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Argument order follows the constructor, with extraIcon before constraintLayout. The four
      // text views share one type, so reordering them would compile silently.
      return new PayViewOrderAddressNormalBinding((ConstraintLayout) rootView, group, extraIcon,
          constraintLayout, textView1, textView2, textView3, textView4, imageView);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
