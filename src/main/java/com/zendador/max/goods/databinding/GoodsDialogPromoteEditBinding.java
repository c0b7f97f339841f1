/*
 * Binds the promote edit dialog layout. inflate creates the tree and bind looks up ten required
 * children in a fixed order: three edit fields, a close icon, a padding view, four text views and
 * an AppCompatTextView. Five of them are stored as public fields beside the ConstraintLayout root.
 * Binding fails fast with a NullPointerException naming the first absent id, so a returned binding
 * always has every stored field non-null.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.IconTextView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/**
 * @noinspection unused
 */
public final class GoodsDialogPromoteEditBinding implements ViewBinding {
  /**
   * Root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Close icon found under icon_close.
   */
  @NonNull
  public final IconTextView iconClose;

  /**
   * Edit field found under text_count.
   */
  @NonNull
  public final AppCompatEditText textCount;

  /**
   * Edit field found under text_extend.
   */
  @NonNull
  public final AppCompatEditText textExtend;

  /**
   * Edit field found under text_price.
   */
  @NonNull
  public final AppCompatEditText textPrice;

  /**
   * Text view found under text_tips.
   */
  @NonNull
  public final TextView textTips;

  /**
   * Takes all ten views bind found; layoutPadding, textFinal, textExample, textLabel and iconOpen
   * are not stored.
   */
  public GoodsDialogPromoteEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText textCount, @NonNull AppCompatEditText textExtend,
      @NonNull AppCompatEditText textPrice, @NonNull IconTextView iconClose,
      @NonNull View layoutPadding, @NonNull TextView textFinal, @NonNull TextView textExample,
      @NonNull TextView textTips, @NonNull TextView textLabel,
      @NonNull AppCompatTextView iconOpen) {
    this.rootView = rootView;
    this.textCount = textCount;
    this.textExtend = textExtend;
    this.textPrice = textPrice;
    this.iconClose = iconClose;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDialogPromoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDialogPromoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than parent; parent only lends layout params.
    View root = inflater.inflate(ViewIds.goods_dialog_promote_edit, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDialogPromoteEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id then names it in the exception.
    int id;
    // The first failed lookup breaks out with id still set. For example, if text_price is missing,
    // text_count and text_extend passed and text_price is the id reported.
    missingId: {
      id = ViewIds5.text_count;
      AppCompatEditText textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = ViewIds5.text_extend;
      AppCompatEditText textExtend = ViewBindings.findChildViewById(rootView, id);
      if (textExtend == null) {
        break missingId;
      }

      id = ViewIds5.text_price;
      AppCompatEditText textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = ViewIds5.icon_close;
      IconTextView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = ViewIds5.layout_padding;
      // layout_padding is typed as a plain View, so any view type under that id satisfies the
      // check.
      View layoutPadding = ViewBindings.findChildViewById(rootView, id);
      if (layoutPadding == null) {
        break missingId;
      }

      id = ViewIds5.text_final;
      TextView textFinal = ViewBindings.findChildViewById(rootView, id);
      if (textFinal == null) {
        break missingId;
      }

      id = ViewIds5.text_example;
      TextView textExample = ViewBindings.findChildViewById(rootView, id);
      if (textExample == null) {
        break missingId;
      }

      id = ViewIds5.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = ViewIds5.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // iconOpen is found under text_title and must be an AppCompatTextView or a subclass; another
      // type fails with a ClassCastException.
      id = ViewIds5.text_title;
      AppCompatTextView iconOpen = ViewBindings.findChildViewById(rootView, id);
      if (iconOpen == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a ConstraintLayout.
      return new GoodsDialogPromoteEditBinding((ConstraintLayout) rootView, textCount, textExtend,
          textPrice, iconClose, layoutPadding, textFinal, textExample, textTips, textLabel,
          iconOpen);
    }
    // Only a break reaches this line; getResourceName gives the package:type/name form of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
