/*
 * View binding for the msg_activity_sys_notice layout, whose root is a NestedScrollView. bind
 * looks up, in a fixed order, a header text, a ConstraintLayout container, nine MsgFormSwitch
 * views, two radio buttons, a radio group and four text views. It fails on the first one that is
 * absent. inflate inflates detached, optionally attaches the root, and delegates to bind. The
 * fields hold the views the constructor stores, for callers to read directly.
 */
package com.zendador.max.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.msg.widget.MsgFormSwitch;

import unnamed.IdRes;
import unnamed.LayoutRes3;

public final class MsgActivitySysNoticeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The form switch fields are numbered to match their ids: formSwitch1 comes from form_switch_1,
   * and so on through 9.
   */
  @NonNull
  public final MsgFormSwitch formSwitch1;

  @NonNull
  public final MsgFormSwitch formSwitch2;

  @NonNull
  public final MsgFormSwitch formSwitch3;

  @NonNull
  public final MsgFormSwitch formSwitch4;

  @NonNull
  public final MsgFormSwitch formSwitch5;

  @NonNull
  public final MsgFormSwitch formSwitch6;

  @NonNull
  public final MsgFormSwitch formSwitch7;

  @NonNull
  public final MsgFormSwitch formSwitch8;

  @NonNull
  public final MsgFormSwitch formSwitch9;

  /**
   * radioButton1 and radioButton2 come from radio_button_1 and radio_button_2. radioGroup is
   * looked up separately, from radio_group.
   */
  @NonNull
  public final AppCompatRadioButton radioButton1;

  @NonNull
  public final AppCompatRadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  /**
   * Callers must pass the views in this exact parameter order; bind is the only shown caller and
   * follows it.
   */
  public MsgActivitySysNoticeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView headerText, @NonNull ConstraintLayout container,
      @NonNull MsgFormSwitch formSwitch1, @NonNull MsgFormSwitch formSwitch2,
      @NonNull MsgFormSwitch formSwitch3, @NonNull MsgFormSwitch formSwitch4,
      @NonNull MsgFormSwitch formSwitch5, @NonNull MsgFormSwitch formSwitch6,
      @NonNull MsgFormSwitch formSwitch7, @NonNull MsgFormSwitch formSwitch8,
      @NonNull MsgFormSwitch formSwitch9, @NonNull AppCompatRadioButton radioButton1,
      @NonNull AppCompatRadioButton radioButton2, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4) {
    this.rootView = rootView;
    this.container = container;
    this.formSwitch1 = formSwitch1;
    this.formSwitch2 = formSwitch2;
    this.formSwitch3 = formSwitch3;
    this.formSwitch4 = formSwitch4;
    this.formSwitch5 = formSwitch5;
    this.formSwitch6 = formSwitch6;
    this.formSwitch7 = formSwitch7;
    this.formSwitch8 = formSwitch8;
    this.formSwitch9 = formSwitch9;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgActivitySysNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgActivitySysNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(LayoutRes3.msg_activity_sys_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before searching, so when the block breaks, id holds the view that
   * was not found. For example, if form_switch_4 is absent, the loop stops there without checking
   * later ids, and the exception names form_switch_4.
   */
  @NonNull
  public static MsgActivitySysNoticeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block and reports the id of the missing view.
    int id;
    missingId: {
      id = IdRes.header_text;
      // findChildViewById is generic, so the assignment casts the result. A view of the wrong
      // class throws ClassCastException, not the missing-view NullPointerException.
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = IdRes.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdRes.form_switch_1;
      MsgFormSwitch formSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (formSwitch1 == null) {
        break missingId;
      }

      id = IdRes.form_switch_2;
      MsgFormSwitch formSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (formSwitch2 == null) {
        break missingId;
      }

      id = IdRes.form_switch_3;
      MsgFormSwitch formSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (formSwitch3 == null) {
        break missingId;
      }

      id = IdRes.form_switch_4;
      MsgFormSwitch formSwitch4 = ViewBindings.findChildViewById(rootView, id);
      if (formSwitch4 == null) {
        break missingId;
      }

      id = IdRes.form_switch_5;
      MsgFormSwitch formSwitch5 = ViewBindings.findChildViewById(rootView, id);
      if (formSwitch5 == null) {
        break missingId;
      }

      id = IdRes.form_switch_6;
      MsgFormSwitch formSwitch6 = ViewBindings.findChildViewById(rootView, id);
      if (formSwitch6 == null) {
        break missingId;
      }

      id = IdRes.form_switch_7;
      MsgFormSwitch formSwitch7 = ViewBindings.findChildViewById(rootView, id);
      if (formSwitch7 == null) {
        break missingId;
      }

      id = IdRes.form_switch_8;
      MsgFormSwitch formSwitch8 = ViewBindings.findChildViewById(rootView, id);
      if (formSwitch8 == null) {
        break missingId;
      }

      id = IdRes.form_switch_9;
      MsgFormSwitch formSwitch9 = ViewBindings.findChildViewById(rootView, id);
      if (formSwitch9 == null) {
        break missingId;
      }

      id = IdRes.radio_button_1;
      AppCompatRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = IdRes.radio_button_2;
      AppCompatRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = IdRes.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = IdRes.text_view_1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = IdRes.text_view_2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = IdRes.text_view_3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = IdRes.text_view_4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed. The root is cast to NestedScrollView, which
      // throws if the layout's root has another type.
      return new MsgActivitySysNoticeBinding((NestedScrollView) rootView, headerText, container,
          formSwitch1, formSwitch2, formSwitch3, formSwitch4, formSwitch5, formSwitch6, formSwitch7,
          formSwitch8, formSwitch9, radioButton1, radioButton2, radioGroup, textView1, textView2,
          textView3, textView4);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
