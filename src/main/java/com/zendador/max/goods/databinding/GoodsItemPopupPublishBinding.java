/*
 * Builds the view holder for the goods_item_popup_publish layout: a label text, a line-spacing
 * content text and a submit text under a ConstraintLayout root. inflate creates the view tree and
 * hands it to bind, which resolves the three child ids in a fixed order and either returns a new
 * instance or throws naming the first absent id.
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

import com.zendador.max.widget.text.LineSpaceTextView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemPopupPublishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineSpaceTextView contentText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView submitText;

  /**
   * Parameters run label, content, submit, which is bind's lookup order, not field order.
   * labelText and submitText share a type, so swapping them compiles and silently binds each field
   * to the other view.
   */
  public GoodsItemPopupPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelText, @NonNull LineSpaceTextView contentText,
      @NonNull AppCompatTextView submitText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.labelText = labelText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemPopupPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemPopupPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, otherwise addView throws.
    View root = inflater.inflate(ViewIds.goods_item_popup_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemPopupPublishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run label_text, content_text, text_view. A layout missing content_text reports
    // content_text and never searches for text_view.
    missingId: {
      id = ViewIds5.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds5.content_text;
      LineSpaceTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The submit text is the child with the text_view id.
      id = ViewIds5.text_view;
      AppCompatTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root throws ClassCastException instead
      // of the missing-view message.
      return new GoodsItemPopupPublishBinding((ConstraintLayout) rootView, labelText, contentText,
          submitText);
    }
    // getResourceName gives the package:type/entry form of the id that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
