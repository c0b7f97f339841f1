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
 * Holds typed references to the views of one inflated layout, all resolved and null-checked once
 * in bind so callers never look them up again.
 */
public final class PaySkuPageBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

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
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RoundConstraintLayout cardLayout;

  @NonNull
  public final SkuView skuView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LineSpaceTextView lineSpaceText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView originalPriceText;

  @NonNull
  public final RoundButton button;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  public PaySkuPageBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull AppCompatImageView imageView,
      @NonNull YzImgView yzImage1, @NonNull YzImgView yzImage2, @NonNull YzImgView yzImage3,
      @NonNull YzImgView yzImage4, @NonNull Layer layer, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull RoundConstraintLayout cardLayout,
      @NonNull SkuView skuView, @NonNull AppCompatTextView titleText,
      @NonNull LineSpaceTextView lineSpaceText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView originalPriceText, @NonNull RoundButton button,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView extraText,
      @NonNull AppCompatTextView textView2) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.imageView = imageView;
    this.yzImage1 = yzImage1;
    this.yzImage2 = yzImage2;
    this.yzImage3 = yzImage3;
    this.yzImage4 = yzImage4;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.cardLayout = cardLayout;
    this.skuView = skuView;
    this.titleText = titleText;
    this.lineSpaceText = lineSpaceText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.button = button;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySkuPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySkuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind always receives the inflated root itself rather
    // than the parent; attaching is done separately below.
    View root = inflater.inflate(SecondaryResIds.secondResId20, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySkuPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before checking, so the break leaves the last failed id for the
    // error message below; the order of lookups only decides which missing view gets reported
    // first.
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
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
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

      // The layer must be present for binding to succeed, yet the constructor does not store it,
      // so callers cannot reach it through this binding.
      id = IdRes2.layerId;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = IdRes2.linearLayout1Id;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = IdRes2.linearLayout2Id;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root itself is the card; this cast and the one in the return assume the layout's root
      // element is a RoundConstraintLayout, and a ClassCastException follows if it changes.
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
      LineSpaceTextView lineSpaceText = ViewBindings.findChildViewById(rootView, id);
      if (lineSpaceText == null) {
        break missingId;
      }

      id = IdRes2.priceTextId;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = IdRes2.originalPriceTextId;
      AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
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

      // Checked like the others, but the constructor drops it; removing this view from the layout
      // still makes bind fail.
      id = IdRes2.extraTextId;
      AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = IdRes2.textView2Id;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new PaySkuPageBinding((RoundConstraintLayout) rootView, constraintLayout, firstGroup,
          secondGroup, imageView, yzImage1, yzImage2, yzImage3, yzImage4, layer, linearLayout1,
          linearLayout2, cardLayout, skuView, titleText, lineSpaceText, priceText, originalPriceText,
          button, textView1, extraText, textView2);
    }
    // Reached only after a break; turns the numeric id into its resource name so the exception
    // names the view, for example "Missing required view with ID: " plus that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
