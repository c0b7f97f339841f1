/*
 * Binds the views of the cart-goods layout to typed fields, so callers reach the four images, the
 * divider and the title, description, price, count and original-price text without repeated
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind finds each
 * required child by ID and passes them to the constructor. A binding exists only when every lookup
 * succeeds; otherwise a NullPointerException names the first absent ID.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

/**
 * Every field is final and set once, so an instance stays tied to the single view tree it was
 * bound from.
 */
public final class BoWidgetCartGoodsSelfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final YzImgView firstImage;

  @NonNull
  public final YzImgView secondImage;

  @NonNull
  public final YzImgView thirdImage;

  @NonNull
  public final YzImgView fourthImage;

  @NonNull
  public final View divider118;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LineSpaceTextView descriptionText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView originalPriceText;

  /**
   * Expects the views bind found, all checked for null before this call; constructing it directly
   * skips those checks.
   */
  public BoWidgetCartGoodsSelfBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull YzImgView firstImage, @NonNull YzImgView secondImage, @NonNull YzImgView thirdImage,
      @NonNull YzImgView fourthImage, @NonNull FrameLayout extraImageFrame,
      @NonNull View divider118, @NonNull AppCompatTextView titleText,
      @NonNull LineSpaceTextView descriptionText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView countText, @NonNull AppCompatTextView originalPriceText) {
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.divider118 = divider118;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.countText = countText;
    this.originalPriceText = originalPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the top view of the inflated
    // layout.
    return rootLayout;
  }

  @NonNull
  public static BoWidgetCartGoodsSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoWidgetCartGoodsSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for that container. Passing false
    // keeps the return value as the layout root rather than the parent, which bind needs for its
    // cast.
    View root = inflater.inflate(LayoutIds8.cartGoodsSelf, parent, false);
    // When attaching, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoWidgetCartGoodsSelfBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and a failed lookup breaks out of this block
    // so the code after it can report that ID. The lookups run in a fixed order, so only the first
    // missing view is named.
    missingId: {
      id = ResIds.resourceId225;
      YzImgView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResIds.resourceId240;
      YzImgView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ResIds.resourceId223;
      YzImgView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ResIds.resourceId68;
      YzImgView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = ResIds.resourceId79;
      FrameLayout extraImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (extraImageFrame == null) {
        break missingId;
      }

      id = ResIds.resourceId118;
      View divider118 = ViewBindings.findChildViewById(rootView, id);
      if (divider118 == null) {
        break missingId;
      }

      id = ResIds.resourceId129;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResIds.resourceId237;
      LineSpaceTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResIds.resourceId181;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResIds.resourceId196;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ResIds.resourceId207;
      AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views. The cast throws ClassCastException
      // if the inflated root is not a ConstraintLayout.
      return new BoWidgetCartGoodsSelfBinding((ConstraintLayout) rootView, firstImage, secondImage,
          thirdImage, fourthImage, extraImageFrame, divider118, titleText, descriptionText,
          priceText, countText, originalPriceText);
    }
    // Turns the failing numeric ID into its resource name for the message. Resources throws
    // NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
