/*
 * Gives typed access to the live-card popup: a header divider, an image primary action, and a card
 * made of an image, a divider and three texts. inflate creates the tree from
 * goods_popup_live_card. bind resolves eight child ids in order and throws on the first absent
 * one. The binding keeps the header divider, primary action image, card image and description text
 * as fields alongside the root.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsPopupLiveCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerHeader;

  @NonNull
  public final AppCompatImageView primaryActionImage;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Stores the root, header divider, primary action image, card image and description text; bind
   * calls it once all eight views are found.
   */
  public GoodsPopupLiveCardBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerHeader,
      @NonNull AppCompatImageView primaryActionImage, @NonNull AppCompatImageView cardImage,
      @NonNull ConstraintLayout cardLayout, @NonNull View dividerCard,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.dividerHeader = dividerHeader;
    this.primaryActionImage = primaryActionImage;
    this.cardImage = cardImage;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and then calls addView only when attachToParent is true, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static GoodsPopupLiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(ViewIds.goods_popup_live_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsPopupLiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Resolves the ids from divider_header through subtitle_text, setting id before each lookup so a
   * failure reports the right name.
   */
  @NonNull
  public static GoodsPopupLiveCardBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds5.divider_header;
      View dividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerHeader == null) {
        break missingId;
      }

      // The view under primary_action is read as an AppCompatImageView here. The preview layout's
      // binding reads the same id as a RoundButton, so the expected class depends on which layout
      // is bound.
      id = ViewIds5.primary_action;
      AppCompatImageView primaryActionImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionImage == null) {
        break missingId;
      }

      id = ViewIds5.card_image;
      AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = ViewIds5.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = ViewIds5.divider_card;
      View dividerCard = ViewBindings.findChildViewById(rootView, id);
      if (dividerCard == null) {
        break missingId;
      }

      id = ViewIds5.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds5.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds5.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Requires the root view to be a ConstraintLayout; otherwise ClassCastException is thrown
      // after the eight lookups.
      return new GoodsPopupLiveCardBinding((ConstraintLayout) rootView, dividerHeader, primaryActionImage, cardImage,
          cardLayout, dividerCard, descriptionText, nameText, subtitleText);
    }
    // Example: if name_text and subtitle_text are both absent, name_text is checked first, so id
    // holds its id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
