/*
 * Binds a qualification section built from two constraint Groups and six text views. inflate
 * attaches the layout to the given parent and binds that parent. bind looks up all eight views in
 * a fixed order and throws on the first one missing, naming its resource. The binding keeps the
 * groups and four of the text views as fields; valueText and trailingText are required to exist
 * but are not stored.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGoodsDetailQualificationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final Group secondaryGroup;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Parameter order follows the lookup order in bind: group, secondaryGroup, then the six text
   * views from titleText to trailingText.
   */
  public GoodsLayoutGoodsDetailQualificationBinding(@NonNull View rootView,
      @NonNull Group group, @NonNull Group secondaryGroup, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView noteText,
      @NonNull AppCompatTextView linkText, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView trailingText) {
    this.rootView = rootView;
    this.group = group;
    this.secondaryGroup = secondaryGroup;
    this.titleText = titleText;
    this.noteText = noteText;
    this.linkText = linkText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because parent both receives the inflated
    // children and serves as the root for bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(ViewIds.goodsLayoutGoodsDetailQualification, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailQualificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup: each step sets id, calls
    // findChildViewById and breaks on null, so code after the block runs only on failure.
    missingId: {
      id = ViewIds5.qualificationGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds5.qualificationSecondaryGroup;
      Group secondaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGroup == null) {
        break missingId;
      }

      id = ViewIds5.qualificationTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds5.qualificationValueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds5.qualificationNoteText;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds5.qualificationLinkText;
      AppCompatTextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = ViewIds5.qualificationText;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Last required view; if only this one is absent, the seven earlier lookups have already
      // succeeded and the message names qualificationTrailingText.
      id = ViewIds5.qualificationTrailingText;
      AppCompatTextView trailingText = ViewBindings.findChildViewById(rootView, id);
      if (trailingText == null) {
        break missingId;
      }

      return new GoodsLayoutGoodsDetailQualificationBinding(rootView, group, secondaryGroup,
          titleText, valueText, noteText, linkText, textView, trailingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
