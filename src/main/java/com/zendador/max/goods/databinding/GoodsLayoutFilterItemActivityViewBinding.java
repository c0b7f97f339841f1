/*
 * Binds the activity filter item layout. inflate builds it from its layout resource and passes the
 * root to bind, which checks that the tag flexbox and the title children exist and throws, naming
 * the first missing id, if either is absent. The binding keeps the root ConstraintLayout and the
 * TagFlexboxLayout.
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

import com.zendador.max.widget.flextbox.TagFlexboxLayout;

import unnamed.ViewIds;
import unnamed.ChildViewIds;

public final class GoodsLayoutFilterItemActivityViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TagFlexboxLayout tagLayout;

  public GoodsLayoutFilterItemActivityViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TagFlexboxLayout tagFlexboxLayout, @NonNull AppCompatTextView titleView) {
    this.rootLayout = rootLayout;
    this.tagLayout = tagFlexboxLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsLayoutFilterItemActivityViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutFilterItemActivityViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens afterwards so that bind
    // receives the inflated root rather than parent.
    View root = inflater.inflate(ViewIds.goods_layout_filter_item_activity_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutFilterItemActivityViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The flexbox is checked first, so if both children are missing, the error names
      // tag_flexbox_layout.
      id = ChildViewIds.tag_flexbox_layout;
      TagFlexboxLayout tagFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlexboxLayout == null) {
        break missingId;
      }

      id = ChildViewIds.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws.
      return new GoodsLayoutFilterItemActivityViewBinding((ConstraintLayout) rootView,
          tagFlexboxLayout, titleView);
    }
    // id still holds the id of the failed lookup, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
