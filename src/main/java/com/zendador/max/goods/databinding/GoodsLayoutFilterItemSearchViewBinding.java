/*
 * Binds the search filter item layout. inflate builds the layout and passes the root to bind,
 * which requires a search_button child and throws, naming that id, if it is absent. The binding
 * exposes only the root ConstraintLayout.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;

import unnamed.ViewIds;
import unnamed.ChildViewIds;

public final class GoodsLayoutFilterItemSearchViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public GoodsLayoutFilterItemSearchViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundButton searchButton) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsLayoutFilterItemSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutFilterItemSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind searches and casts.
    View root = inflater.inflate(ViewIds.goods_layout_filter_item_search_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutFilterItemSearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required child; the cast to RoundButton happens in the generic lookup, so a
      // view of another type under this id fails with ClassCastException.
      id = ChildViewIds.search_button;
      RoundButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new GoodsLayoutFilterItemSearchViewBinding((ConstraintLayout) rootView, searchButton);
    }
    // id still names search_button here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
