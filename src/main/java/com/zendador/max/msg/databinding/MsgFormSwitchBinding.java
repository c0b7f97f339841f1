/*
 * View binding for the msg_form_switch layout: a FrameLayout root holding a divider, an AGSwitch
 * and a text label. bind looks up divider, switch_view and label in that order and throws a
 * NullPointerException naming the first one missing. inflate inflates detached, optionally adds
 * the root to the parent, and delegates to bind.
 */
package com.zendador.max.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.switchview.AGSwitch;

import unnamed.IdRes;
import unnamed.LayoutRes3;

public final class MsgFormSwitchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up by presence only, as a plain View.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView label;

  /**
   * The AGSwitch found under the id switch_view.
   */
  @NonNull
  public final AGSwitch switchView;

  /**
   * The parameter order is divider, switch, then label, which differs from the field declaration
   * order. bind passes the arguments in this order.
   */
  public MsgFormSwitchBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull AGSwitch switchView, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.divider = divider;
    this.switchView = switchView;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFormSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFormSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. Attaching by hand requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(LayoutRes3.msg_form_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFormSwitchBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block and reports the id of the missing view.
    int id;
    missingId: {
      id = IdRes.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes.switch_view;
      // The generic lookup casts to AGSwitch, so a view of another class with this id throws
      // ClassCastException rather than being reported as missing.
      AGSwitch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = IdRes.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Built only once all three views are found. The root is cast to FrameLayout.
      return new MsgFormSwitchBinding((FrameLayout) rootView, divider, switchView, label);
    }
    // Resolves the failed id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
