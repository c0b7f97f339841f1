/*
 * Binds the goods_item_activity layout: a ConstraintLayout root with a YzImgView, an
 * AppCompatTextView and an IconTextView, all kept as final fields. inflate always ends in bind.
 * bind finds the three children by ViewIds5 id in the order image, text, icon text, and throws on
 * the first one that is absent, so no binding is ever built with a null field.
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

import com.zendador.max.widget.text.IconTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final YzImgView activityImage;

  @NonNull
  public final AppCompatTextView activityText;

  @NonNull
  public final IconTextView activityIconText;

  /**
   * Stores each view as given. Callers other than bind must supply children of the same root in
   * this order.
   */
  public GoodsItemActivityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull YzImgView activityImage, @NonNull AppCompatTextView activityText,
      @NonNull IconTextView activityIconText) {
    this.rootLayout = rootLayout;
    this.activityImage = activityImage;
    this.activityText = activityText;
    this.activityIconText = activityIconText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; with true it would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(ViewIds.goods_item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The image is checked first. If the image and the icon text are both absent, the message
      // names activity_item_image and the later lookups are skipped.
      id = ViewIds5.activity_item_image;
      YzImgView activityImage = ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      id = ViewIds5.activity_item_text;
      AppCompatTextView activityText = ViewBindings.findChildViewById(rootView, id);
      if (activityText == null) {
        break missingId;
      }

      id = ViewIds5.activity_item_icon_text;
      IconTextView activityIconText = ViewBindings.findChildViewById(rootView, id);
      if (activityIconText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new GoodsItemActivityBinding((ConstraintLayout) rootView, activityImage, activityText,
          activityIconText);
    }
    // The message combines the fixed prefix with the full resource name of the first missing
    // child, for example the entry under ViewIds5.activity_item_text when only the text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
