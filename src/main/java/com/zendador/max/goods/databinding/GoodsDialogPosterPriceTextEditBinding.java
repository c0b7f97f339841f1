/*
 * Binds the poster price text edit dialog layout. inflate builds the tree and hands its root to
 * bind. bind runs seven required lookups: two form label layouts, a confirm button, a close icon,
 * a divider, an included info block and its tips text. Four of these views are kept as public
 * fields along with the LinearLayout root. A missing view stops binding with a
 * NullPointerException that names the first absent id.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;
import com.zendador.max.widget.form.FormLabelLayout;
import com.zendador.max.widget.text.IconTextView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/**
 * @noinspection unused
 */
public final class GoodsDialogPosterPriceTextEditBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Button found under confirm_action.
   */
  @NonNull
  public final RoundButton confirmAction;

  /**
   * Form label layout found under count_value.
   */
  @NonNull
  public final FormLabelLayout countValue;

  /**
   * Close icon found under icon_close.
   */
  @NonNull
  public final IconTextView iconClose;

  /**
   * Form label layout found under price_value.
   */
  @NonNull
  public final FormLabelLayout priceValue;

  /**
   * divider, includeInfo and includeInfoTips must be supplied, but only the root and four views
   * are stored.
   */
  public GoodsDialogPosterPriceTextEditBinding(@NonNull LinearLayout rootView,
      @NonNull FormLabelLayout countValue, @NonNull FormLabelLayout priceValue,
      @NonNull RoundButton confirmAction, @NonNull IconTextView iconClose,
      @NonNull View divider, @NonNull ConstraintLayout includeInfo,
      @NonNull AppCompatTextView includeInfoTips) {
    this.rootView = rootView;
    this.countValue = countValue;
    this.priceValue = priceValue;
    this.confirmAction = confirmAction;
    this.iconClose = iconClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDialogPosterPriceTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDialogPosterPriceTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; parent only lends layout params.
    View root = inflater.inflate(ViewIds.goods_dialog_poster_price_text_edit, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDialogPosterPriceTextEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id then names it in the exception.
    int id;
    // Order matters for the error: with both count_value and price_value absent, only count_value
    // is reported, because the block breaks at the first miss.
    missingId: {
      id = ViewIds5.count_value;
      FormLabelLayout countValue = ViewBindings.findChildViewById(rootView, id);
      if (countValue == null) {
        break missingId;
      }

      id = ViewIds5.price_value;
      FormLabelLayout priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = ViewIds5.confirm_action;
      RoundButton confirmAction = ViewBindings.findChildViewById(rootView, id);
      if (confirmAction == null) {
        break missingId;
      }

      id = ViewIds5.icon_close;
      IconTextView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = ViewIds5.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds5.include_info;
      // include_info must resolve to a ConstraintLayout; a view of another type under that id
      // fails the assignment with a ClassCastException.
      ConstraintLayout includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }

      // includeInfoTips is found under text_title. A layout lacking that id fails here even when
      // the other six views exist.
      id = ViewIds5.text_title;
      AppCompatTextView includeInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (includeInfoTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws a ClassCastException.
      return new GoodsDialogPosterPriceTextEditBinding((LinearLayout) rootView, countValue,
          priceValue, confirmAction, iconClose, divider, includeInfo, includeInfoTips);
    }
    // Reached only after a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
