/*
 * Turns the goodsRecommendEdit layout into a holder of typed references to its text input, image,
 * next text view and round button. inflate builds the views detached, attaches the root to a
 * parent only on request, and hands it to bind. bind checks seven children by id in a fixed order
 * and builds the holder only if all are found; otherwise it throws with the first missing id.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsFragmentGoodsRecommendEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView nextBtn;

  @NonNull
  public final RoundButton selectGoodsAddBtn;

  /**
   * Takes every view bind checked; only the root, input, image, next text view and round button
   * are kept as fields.
   */
  public GoodsFragmentGoodsRecommendEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull AppCompatImageView imageView,
      @NonNull View divider, @NonNull View nextOnClickBg, @NonNull AppCompatTextView nextBtn,
      @NonNull RoundButton selectGoodsAddBtn, @NonNull AppCompatTextView tvShareWayDisable) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageView = imageView;
    this.nextBtn = nextBtn;
    this.selectGoodsAddBtn = selectGoodsAddBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentGoodsRecommendEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentGoodsRecommendEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to addView below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(ViewIds.goodsRecommendEdit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentGoodsRecommendEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds5.recommendEditText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds5.recommendImage;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // divider and nextOnClickBg are fetched as plain Views, so only their presence is checked,
      // not their class.
      id = ViewIds5.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds5.nextOnClickBg;
      View nextOnClickBg = ViewBindings.findChildViewById(rootView, id);
      if (nextOnClickBg == null) {
        break missingId;
      }

      id = ViewIds5.nextBtn;
      AppCompatTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = ViewIds5.selectGoodsAddBtn;
      // A view with this id that is not a RoundButton fails the implicit cast with
      // ClassCastException before the null check runs.
      RoundButton selectGoodsAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectGoodsAddBtn == null) {
        break missingId;
      }

      // Example: if only tvShareWayDisable is absent, six checks pass, id stays
      // ViewIds5.tvShareWayDisable and the thrown message names its resource.
      id = ViewIds5.tvShareWayDisable;
      AppCompatTextView tvShareWayDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWayDisable == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new GoodsFragmentGoodsRecommendEditBinding((ConstraintLayout) rootView, editText,
          imageView, divider, nextOnClickBg, nextBtn, selectGoodsAddBtn, tvShareWayDisable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
