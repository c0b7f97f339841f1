/*
 * Wraps the goods_item_grass_preview layout and exposes its content and footer containers, an edit
 * field, a preview image, a countdown view, and the title, description, price, origin price,
 * sales, stock and tag texts. The inflate overloads inflate the layout detached, attach it when
 * asked, and hand the root to bind. bind looks up fifteen children in a fixed order and builds the
 * holder only when every one of them exists, so edit_icon, preview_plceholder and
 * preview_subtitle_text must be in the layout as well. A missing child surfaces as a
 * NullPointerException naming its id.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.IconTextView;
import com.zendador.max.widget.text.LineSpaceTextView;
import com.zendador.max.widget.text.countdowntimer.CountDownTimerView;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsItemGrassPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from id preview_content_layout, so the field name and the id differ.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found by id footer_layout.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * An AppCompatEditText found by id input_edit; it is the only editable view among the fields.
   */
  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final YzImgView previewImage;

  /**
   * Found by id countdownView, the one id here written in camel case rather than snake case.
   */
  @NonNull
  public final CountDownTimerView countdownView;

  /**
   * Bound from preview_title_text; most text fields here map to ids with a preview_ prefix, while
   * priceText and originPriceText map to price_text and origin_price_text.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LineSpaceTextView descriptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originPriceText;

  @NonNull
  public final TextView salesText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView tagText;

  public GoodsItemGrassPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull AppCompatEditText inputEdit, @NonNull IconTextView editIcon,
      @NonNull YzImgView previewImage, @NonNull ImageView previewPlceholder,
      @NonNull CountDownTimerView countdownView, @NonNull AppCompatTextView titleText,
      @NonNull TextView subtitleText, @NonNull LineSpaceTextView descriptionText,
      @NonNull TextView priceText, @NonNull TextView originPriceText, @NonNull TextView salesText,
      @NonNull TextView stockText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.inputEdit = inputEdit;
    this.previewImage = previewImage;
    this.countdownView = countdownView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.originPriceText = originPriceText;
    this.salesText = salesText;
    this.stockText = stockText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGrassPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.goods_item_grass_preview, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGrassPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemGrassPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it on the first absent view; for example, if
    // countdownView is missing, six lookups have passed and the message names countdownView.
    missingId: {
      id = ViewIds.preview_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.input_edit;
      AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = ViewIds.edit_icon;
      IconTextView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = ViewIds.preview_image;
      YzImgView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The id is used exactly as declared; it must match the layout's id, or this lookup returns
      // null and bind throws.
      id = ViewIds.preview_plceholder;
      ImageView previewPlceholder = ViewBindings.findChildViewById(rootView, id);
      if (previewPlceholder == null) {
        break missingId;
      }

      id = ViewIds.countdownView;
      CountDownTimerView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = ViewIds.preview_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.preview_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.preview_description_text;
      LineSpaceTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // price_text has no preview_ prefix, unlike the neighbouring text ids.
      id = ViewIds.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.origin_price_text;
      TextView originPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originPriceText == null) {
        break missingId;
      }

      id = ViewIds.preview_sales_text;
      TextView salesText = ViewBindings.findChildViewById(rootView, id);
      if (salesText == null) {
        break missingId;
      }

      id = ViewIds.preview_stock_text;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = ViewIds.preview_tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share the TextView type, so
      // a swap would still compile and bind views to the wrong fields. The cast also requires the
      // root to be a ConstraintLayout.
      return new GoodsItemGrassPreviewBinding((ConstraintLayout) rootView, contentLayout,
          footerLayout, inputEdit, editIcon, previewImage, previewPlceholder, countdownView,
          titleText, subtitleText, descriptionText, priceText, originPriceText, salesText, stockText,
          tagText);
    }
    // getResourceName gives the package:type/entry form of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
