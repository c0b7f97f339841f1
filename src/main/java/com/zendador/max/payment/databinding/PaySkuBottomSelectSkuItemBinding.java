/*
 * Binds a SKU row whose root is a ConstraintLayout. inflate creates the layout unattached,
 * optionally adds it to parent, and hands the root to bind. bind casts the root first, then
 * resolves the content layout, arrow image, bottom line and sub-item in that order. It throws a
 * NullPointerException naming the first id not found. The root goes to the constructor twice, once
 * as rootView and once as inner.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.payment.sku.widget.SelectSubSkuItem;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

/**
 * Binding for a selectable SKU row. Only innerLayout and skuItem are kept, but bind also
 * requires arrowImage and bottomLine to exist.
 */
public final class PaySkuBottomSelectSkuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the skuContentLayout id, a layout nested below the root.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * Found under the subSkuItem id.
   */
  @NonNull
  public final SelectSubSkuItem skuItem;

  /**
   * rootView and inner receive the same view from bind; innerLayout is the nested skuContentLayout
   * view, not the inner parameter.
   */
  public PaySkuBottomSelectSkuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inner, @NonNull ConstraintLayout innerLayout,
      @NonNull AppCompatImageView arrowImage, @NonNull View bottomLine,
      @NonNull SelectSubSkuItem skuItem) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.skuItem = skuItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySkuBottomSelectSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySkuBottomSelectSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(SecondaryResIds.pay_sku_bottom_select_sku_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySkuBottomSelectSkuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong class throws ClassCastException before
      // a missing child could be reported.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      id = IdRes2.skuContentLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // arrowImage and bottomLine are checked only for presence; bind fails if either is absent.
      id = IdRes2.arrowImage;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = IdRes2.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = IdRes2.subSkuItem;
      SelectSubSkuItem skuItem = ViewBindings.findChildViewById(rootView, id);
      if (skuItem == null) {
        break missingId;
      }

      // rootView2 fills both the rootView and inner parameters.
      return new PaySkuBottomSelectSkuItemBinding(rootView2, rootView2, innerLayout, arrowImage, bottomLine,
          skuItem);
    }
    // Names the missing child in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
