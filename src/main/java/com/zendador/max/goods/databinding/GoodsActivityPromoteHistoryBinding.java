/*
 * Binds the goods_activity_promote_history layout. inflate builds the tree from ViewIds, and bind
 * resolves eight ViewIds5 ids under the root ConstraintLayout in a fixed order, ending with the
 * MagicIndicator and the ViewPager2. The hint container is not kept as a view; it is wrapped in a
 * nested GoodsPromoteHintContainerBinding, so this binding holds another binding. Any id that
 * cannot be found stops bind with a NullPointerException naming it, and only a fully resolved tree
 * yields a binding.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.mobile.indicator.MagicIndicator;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsActivityPromoteHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * Holds the nested binding made from the view with the hintContainer id, not that view itself.
   */
  @NonNull
  public final GoodsPromoteHintContainerBinding hintContainer;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  public GoodsActivityPromoteHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull AppCompatEditText editText,
      @NonNull GoodsPromoteHintContainerBinding hintContainer,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView thirdImageView,
      @NonNull AppCompatImageView secondImageView, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.editText = editText;
    this.hintContainer = hintContainer;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityPromoteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityPromoteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies LayoutParams; attachment happens
    // in the addView step when attachToParent is true.
    View root = inflater.inflate(ViewIds.goods_activity_promote_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityPromoteHistoryBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. If topLayout, editText and the hint container resolve
    // but imageView does not, the break leaves id at ViewIds5.imageView, and the message names it.
    int id;
    missingId: {
      id = ViewIds5.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ViewIds5.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds5.hintContainer;
      // Looked up as a plain View, because it is only handed on to the nested binding's bind.
      View hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }
      // Runs only after the null check above and before the image lookups, so an exception thrown
      // by the nested bind ends this bind before any later id is searched.
      GoodsPromoteHintContainerBinding binding_hintContainer = GoodsPromoteHintContainerBinding.bind(hintContainer);

      id = ViewIds5.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // thirdImageView is looked up before secondImageView, so when both are absent the message
      // reports thirdImageView.
      id = ViewIds5.thirdImageView;
      AppCompatImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = ViewIds5.secondImageView;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = ViewIds5.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = ViewIds5.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The nested binding, not the raw hint container view, is passed to the constructor; the
      // root cast requires the root to be a ConstraintLayout.
      return new GoodsActivityPromoteHistoryBinding((ConstraintLayout) rootView, topLayout,
          editText, binding_hintContainer, imageView, thirdImageView, secondImageView,
          magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
