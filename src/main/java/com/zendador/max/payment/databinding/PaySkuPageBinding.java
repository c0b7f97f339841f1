/*
 * Binds the views of the SKU payment page layout to typed fields, so callers reach them without
 * repeated lookups. The inflate overloads build the layout from SecondaryResIds.paySkuPage and
 * pass the new root to bind. bind looks up each required child by its IdRes2 id in a fixed order.
 * It either returns a binding with every field filled or throws NullPointerException naming the
 * first id it could not find. The root must be a RoundConstraintLayout, and that one object serves
 * as both rootView and cardLayout.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.payment.widget.SkuView;
import com.zendador.max.widget.button.RoundButton;
import com.zendador.max.widget.container.RoundConstraintLayout;
import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

/**
 * Every field is final and set once in the constructor, so a binding returned by bind holds no
 * null view.
 */
public final class PaySkuPageBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Group firstGroup;

  /**
   * Filled from the view with IdRes2.secondGroupId.
   */
  @NonNull
  public final Group topGroup;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final YzImgView yzImage1;

  @NonNull
  public final YzImgView yzImage2;

  @NonNull
  public final YzImgView yzImage3;

  @NonNull
  public final YzImgView yzImage4;

  @NonNull
  public final LinearLayout bottomBtnContainer;

  @NonNull
  public final LinearLayout bottomTipsContainer;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final RoundConstraintLayout cardLayout;

  @NonNull
  public final SkuView skuView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LineSpaceTextView commissionText;

  /**
   * Filled from IdRes2.priceTextId. textView4 comes from IdRes2.originalPriceTextId.
   */
  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final RoundButton button;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  /**
   * Filled from IdRes2.extraTextId.
   */
  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final Group bottomGroup;

  /**
   * Arguments are stored without checks, so bind is the path that guarantees each view was found.
   * textView5 comes before textView2 in this parameter list, so callers must follow the parameter
   * order rather than the field order.
   */
  public PaySkuPageBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Group firstGroup,
      @NonNull Group topGroup, @NonNull AppCompatImageView imageView,
      @NonNull YzImgView yzImage1, @NonNull YzImgView yzImage2, @NonNull YzImgView yzImage3,
      @NonNull YzImgView yzImage4, @NonNull Layer layer, @NonNull LinearLayout bottomBtnContainer,
      @NonNull LinearLayout bottomTipsContainer, @NonNull RoundConstraintLayout cardLayout,
      @NonNull SkuView skuView, @NonNull AppCompatTextView titleText,
      @NonNull LineSpaceTextView commissionText, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull RoundButton button,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView2, @NonNull Group bottomGroup) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.firstGroup = firstGroup;
    this.topGroup = topGroup;
    this.imageView = imageView;
    this.yzImage1 = yzImage1;
    this.yzImage2 = yzImage2;
    this.yzImage3 = yzImage3;
    this.yzImage4 = yzImage4;
    this.bottomBtnContainer = bottomBtnContainer;
    this.bottomTipsContainer = bottomTipsContainer;
    this.cardLayout = cardLayout;
    this.skuView = skuView;
    this.titleText = titleText;
    this.commissionText = commissionText;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.button = button;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.bottomGroup = bottomGroup;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySkuPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from, so
    // they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySkuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and parent is passed only so that matching
    // LayoutParams are created. When inflate attaches, it returns the parent instead of the new
    // root, so attaching is done by hand below and bind receives the inflated root.
    View root = inflater.inflate(SecondaryResIds.paySkuPage, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySkuPageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the labelled block it names
    // the view that was missing.
    int id;
    // Each step sets id, searches the root's descendants for it and breaks out on null. Reaching
    // the return means every view was found.
    missingId: {
      id = IdRes2.constraintLayoutId;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = IdRes2.firstGroupId;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = IdRes2.secondGroupId;
      Group topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = IdRes2.imageViewId;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdRes2.yzImage1Id;
      YzImgView yzImage1 = ViewBindings.findChildViewById(rootView, id);
      if (yzImage1 == null) {
        break missingId;
      }

      id = IdRes2.yzImage2Id;
      YzImgView yzImage2 = ViewBindings.findChildViewById(rootView, id);
      if (yzImage2 == null) {
        break missingId;
      }

      id = IdRes2.yzImage3Id;
      YzImgView yzImage3 = ViewBindings.findChildViewById(rootView, id);
      if (yzImage3 == null) {
        break missingId;
      }

      id = IdRes2.yzImage4Id;
      YzImgView yzImage4 = ViewBindings.findChildViewById(rootView, id);
      if (yzImage4 == null) {
        break missingId;
      }

      // The Layer is required as well, and a missing one throws like any other view.
      id = IdRes2.layerId;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = IdRes2.linearLayout1Id;
      LinearLayout bottomBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnContainer == null) {
        break missingId;
      }

      id = IdRes2.linearLayout2Id;
      LinearLayout bottomTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipsContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundConstraintLayout. This cast comes
      // after the first eleven lookups, so a wrong root that is also missing one of them reports
      // the missing id instead.
      RoundConstraintLayout cardLayout = (RoundConstraintLayout) rootView;

      id = IdRes2.skuViewId;
      SkuView skuView = ViewBindings.findChildViewById(rootView, id);
      if (skuView == null) {
        break missingId;
      }

      id = IdRes2.titleTextId;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes2.lineSpaceTextId;
      LineSpaceTextView commissionText = ViewBindings.findChildViewById(rootView, id);
      if (commissionText == null) {
        break missingId;
      }

      id = IdRes2.priceTextId;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = IdRes2.originalPriceTextId;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = IdRes2.buttonId;
      RoundButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = IdRes2.textView1Id;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = IdRes2.extraTextId;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = IdRes2.textView2Id;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = IdRes2.bottomGroupId;
      Group bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      // textView5 is passed before textView2 to match the constructor. Both are AppCompatTextView,
      // so swapping them would still compile but bind the wrong views.
      return new PaySkuPageBinding((RoundConstraintLayout) rootView, constraintLayout, firstGroup,
          topGroup, imageView, yzImage1, yzImage2, yzImage3, yzImage4, layer, bottomBtnContainer,
          bottomTipsContainer, cardLayout, skuView, titleText, commissionText, textView3, textView4,
          button, textView1, textView5, textView2, bottomGroup);
    }
    // Converts the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, and later ones are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
