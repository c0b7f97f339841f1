/*
 * Wraps the views of the goods_item_goods_own_check layout in one holder of typed references, so
 * callers don't have to look each view up again. The inflate overloads inflate the layout and hand
 * its root to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent. Only when every child is found does it cast the root to
 * ConstraintLayout and call the constructor, so an incomplete layout never yields a partly filled
 * holder.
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

import com.zendador.max.widget.button.RoundButton;
import com.zendador.max.widget.goods.GoodsLabelListView;
import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsItemGoodsOwnCheckBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it with the same View it was
   * given, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YzImgView image;

  @NonNull
  public final GoodsLabelListView labelList;

  @NonNull
  public final RoundButton actionButton;

  /**
   * Bound from id content_layout, a ConstraintLayout nested inside the root rather than the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView salesText;

  @NonNull
  public final AppCompatTextView stockText;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final AppCompatTextView infoText;

  /**
   * Bound from description_text; it is assigned from a generic lookup, so a view of another type
   * at that id throws ClassCastException in bind.
   */
  @NonNull
  public final LineSpaceTextView descriptionText;

  /**
   * actionBg is taken as an argument but not stored, so no field exposes it; it is still required
   * to exist by bind.
   */
  public GoodsItemGoodsOwnCheckBinding(@NonNull ConstraintLayout rootView, @NonNull View actionBg,
      @NonNull YzImgView image, @NonNull GoodsLabelListView labelList,
      @NonNull RoundButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView salesText,
      @NonNull AppCompatTextView stockText, @NonNull AppCompatTextView tagText,
      @NonNull AppCompatTextView infoText, @NonNull LineSpaceTextView descriptionText) {
    this.rootView = rootView;
    this.image = image;
    this.labelList = labelList;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.salesText = salesText;
    this.stockText = stockText;
    this.tagText = tagText;
    this.infoText = infoText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGoodsOwnCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching lets the parent supply layout params for the
    // root, while the call still returns the inflated root rather than the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(LayoutIds.goods_item_goods_own_check, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a layout missing a required view throws here
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static GoodsItemGoodsOwnCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemGoodsOwnCheckBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after any break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; only a run in
    // which every check passes reaches the return.
    missingId: {
      // action_bg is checked first, and a layout without it fails here before any other view is
      // looked up.
      id = ViewIds.action_bg;
      View actionBg = ViewBindings.findChildViewById(rootView, id);
      if (actionBg == null) {
        break missingId;
      }

      id = ViewIds.image;
      YzImgView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.label_list;
      GoodsLabelListView labelList = ViewBindings.findChildViewById(rootView, id);
      if (labelList == null) {
        break missingId;
      }

      id = ViewIds.action_button;
      RoundButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.sales_text;
      AppCompatTextView salesText = ViewBindings.findChildViewById(rootView, id);
      if (salesText == null) {
        break missingId;
      }

      id = ViewIds.stock_text;
      AppCompatTextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = ViewIds.tag_text;
      AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = ViewIds.info_text;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ViewIds.description_text;
      LineSpaceTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException, even after every child was found.
      return new GoodsItemGoodsOwnCheckBinding((ConstraintLayout) rootView, actionBg, image,
          labelList, actionButton, contentLayout, titleText, priceText, subtitleText, salesText,
          stockText, tagText, infoText, descriptionText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; for example, a layout lacking price_text passes six lookups (action_bg through
    // title_text), then fails with the name of price_text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a dedicated type, so
    // callers that want to handle it must catch that exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
