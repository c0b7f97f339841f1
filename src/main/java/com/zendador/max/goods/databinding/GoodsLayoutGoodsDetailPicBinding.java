/*
 * Wraps a layout holding a pager and an indicator text view: inflate attaches the layout to the
 * given parent and binds that parent, while bind looks up both views by id and throws if either is
 * absent.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Objects;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGoodsDetailPicBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView indicatorText;

  @NonNull
  public final ViewPager2 pager;

  public GoodsLayoutGoodsDetailPicBinding(@NonNull View rootView,
      @NonNull AppCompatTextView indicatorText, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.indicatorText = indicatorText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailPicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this call attaches the inflated children, so the parent becomes the
    // root passed to bind.
    inflater.inflate(ViewIds.goodsLayoutGoodsDetailPic, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds5.picIndicatorText;
      AppCompatTextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      // Reached only when the indicator was found; if the pager is missing, id now holds its id,
      // so the error names the pager rather than the indicator.
      id = ViewIds5.picPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new GoodsLayoutGoodsDetailPicBinding(rootView, indicatorText, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
