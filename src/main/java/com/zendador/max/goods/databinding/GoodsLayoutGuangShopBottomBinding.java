/*
 * Binds a bottom bar layout whose LinearLayout root contains a RoundButton. inflate creates the
 * tree from the bottom layout id and passes it to bind. bind requires the button before wrapping
 * it together with the root.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGuangShopBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundButton bottomButton;

  public GoodsLayoutGuangShopBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton bottomButton, @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGuangShopBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGuangShopBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attach is false; the addView below attaches the
    // root only when attachToParent is true.
    View root = inflater.inflate(ViewIds.bottomLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGuangShopBottomBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = ViewIds5.bottomButton;
      // The button is the only child looked up, so it is the only id the exception can name.
      RoundButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      LinearLayout bottomLayout = (LinearLayout) rootView;

      // The root must be a LinearLayout, or the cast throws ClassCastException before any binding
      // is built.
      return new GoodsLayoutGuangShopBottomBinding((LinearLayout) rootView, bottomButton,
          bottomLayout);
    }
    // Reached only when the button lookup returned null; the button's resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
