/*
 * Binds the goodsPopupSelectItem layout, a row with a check box, a line view and a title text.
 * bind requires all three children under the root and throws naming the first one absent; once
 * they are found, only the root is stored and returned through getRoot. Both inflate overloads end
 * in bind.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsPopupSelectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public GoodsPopupSelectItemBinding(@NonNull ConstraintLayout root, @NonNull CheckBox checkBox,
      @NonNull View lineView, @NonNull TextView titleText) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsPopupSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsPopupSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(LayoutIds.goodsPopupSelectItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsPopupSelectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is checkBox, verticalLine, titleText; if both the first and last are missing,
    // the error names checkBox because the block exits at the first null.
    missingId: {
      id = ViewIds.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.verticalLine;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new GoodsPopupSelectItemBinding((ConstraintLayout) rootView, checkBox, lineView,
          titleText);
    }
    // id still holds the failed lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
