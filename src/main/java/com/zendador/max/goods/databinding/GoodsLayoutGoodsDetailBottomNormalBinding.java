/*
 * Binds the normal bottom bar layout, exposing its ConstraintLayout root and eight text views.
 * inflate builds the tree from ViewIds.layoutGoodsDetailBottomNormal, adds it to a parent only
 * when asked, and passes the root to bind. bind resolves ten children in a fixed order, the
 * container and divider first and then the text views, and returns a binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGoodsDetailBottomNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  /**
   * Filled from ViewIds5.statusText rather than an id matching its own name, so edits to the
   * status view in the layout appear here.
   */
  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final AppCompatTextView seventhText;

  /**
   * Looked up last, under ViewIds5.noStockText, which is a different id from the statusText view
   * the no-stock bar binds to its own noStockText field.
   */
  @NonNull
  public final AppCompatTextView noStockText;

  /**
   * Arguments follow bind's lookup order, with the container and divider ahead of the text views.
   */
  public GoodsLayoutGoodsDetailBottomNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
      @NonNull AppCompatTextView fifthText, @NonNull AppCompatTextView sixthText,
      @NonNull AppCompatTextView seventhText, @NonNull AppCompatTextView noStockText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.noStockText = noStockText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailBottomNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailBottomNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off during inflation so the parent only supplies layout params; addView below
    // attaches when asked and needs a non-null parent.
    View root = inflater.inflate(ViewIds.layoutGoodsDetailBottomNormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailBottomNormalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      // With several children missing, only the earliest in this order is reported; for example,
      // if thirdText and sixthText are both absent, the message names thirdText.
      id = ViewIds5.container;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds5.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds5.firstText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds5.secondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds5.thirdText;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // This lookup fills fourthText, so a missing status view is reported under
      // ViewIds5.statusText even though the field has a different name.
      id = ViewIds5.statusText;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ViewIds5.fifthText;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ViewIds5.sixthText;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = ViewIds5.seventhText;
      AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = ViewIds5.noStockText;
      AppCompatTextView noStockText = ViewBindings.findChildViewById(rootView, id);
      if (noStockText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all ten lookups pass, so a
      // non-ConstraintLayout root is detected last.
      return new GoodsLayoutGoodsDetailBottomNormalBinding((ConstraintLayout) rootView,
          contentLayout, divider, firstText, secondText, thirdText, fourthText, fifthText,
          sixthText, seventhText, noStockText);
    }
    // The resource name is read from the root's own resources, so the message shows the
    // layout-level name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
