/*
 * Binds the pick goods fragment layout that has a bottom bar: bind looks up nine required views
 * under the root in a fixed order and throws on the first one missing, and inflate and
 * inflateInternal create the layout and pass it to bind.
 */
package com.zendador.max.pickgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;

import unnamed.IdResourceIds;
import unnamed.LayoutIds;

public final class PickGoodsFragmentPickGoodsWithBottomBarBinding implements ViewBinding {
   /**
    * Same view that getRoot returns and that bind was given.
    */
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final RoundButton confirmButton;

   @NonNull
   public final ConstraintLayout mainContainer;

   @NonNull
   public final AppCompatTextView priceText;

   @NonNull
   public final RoundButton selectBtn;

   /**
    * A ConstraintLayout Group, which applies its own visibility and elevation to every view it
    * references.
    */
   @NonNull
   public final Group selectGroup;

   @NonNull
   public final RoundButton submitBtn;

   /**
    * Parameter order differs from the lookup order in bind: priceText comes second here but is
    * found first there.
    */
   public PickGoodsFragmentPickGoodsWithBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView priceText, @NonNull ConstraintLayout mainContainer, @NonNull ConstraintLayout contentContainer, @NonNull FrameLayout pickedContainer, @NonNull View pickedIndicator, @NonNull RoundButton selectBtn, @NonNull RoundButton submitBtn, @NonNull RoundButton confirmButton, @NonNull Group selectGroup) {
      this.rootView = rootView;
      this.priceText = priceText;
      this.mainContainer = mainContainer;
      this.selectBtn = selectBtn;
      this.submitBtn = submitBtn;
      this.confirmButton = confirmButton;
      this.selectGroup = selectGroup;
   }

   @NonNull
   public static PickGoodsFragmentPickGoodsWithBottomBarBinding bind(@NonNull View rootView) {
      // The chain runs price_text, main_container, content_container, picked_container,
      // picked_indicator, select_btn, submit_btn, confirm_button, select_group; each lookup
      // happens only after the one before it succeeded.
      int id = IdResourceIds.price_text;
      // findChildViewById searches the root's descendants and never matches the root itself.
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText != null) {
         id = IdResourceIds.main_container;
         ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
         if (mainContainer != null) {
            id = IdResourceIds.content_container;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer != null) {
               id = IdResourceIds.picked_container;
               FrameLayout pickedContainer = ViewBindings.findChildViewById(rootView, id);
               if (pickedContainer != null) {
                  id = IdResourceIds.picked_indicator;
                  View pickedIndicator = ViewBindings.findChildViewById(rootView, id);
                  if (pickedIndicator != null) {
                     id = IdResourceIds.select_btn;
                     RoundButton selectBtn = ViewBindings.findChildViewById(rootView, id);
                     if (selectBtn != null) {
                        id = IdResourceIds.submit_btn;
                        RoundButton submitBtn = ViewBindings.findChildViewById(rootView, id);
                        if (submitBtn != null) {
                           id = IdResourceIds.confirm_button;
                           RoundButton confirmButton = ViewBindings.findChildViewById(rootView, id);
                           if (confirmButton != null) {
                              id = IdResourceIds.select_group;
                              Group selectGroup = ViewBindings.findChildViewById(rootView, id);
                              if (selectGroup != null) {
                                 // The layout's root must be a ConstraintLayout for this cast to
                                 // succeed.
                                 return new PickGoodsFragmentPickGoodsWithBottomBarBinding((ConstraintLayout) rootView, priceText, mainContainer, contentContainer, pickedContainer, pickedIndicator, selectBtn, submitBtn, confirmButton, selectGroup);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id still holds the id of the first view not found; for example, if select_btn is absent,
      // the exception names select_btn even when later views are also absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static PickGoodsFragmentPickGoodsWithBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root's layout_ attributes from XML produce no LayoutParams.
      return inflateInternal(inflater, null, false);
   }

   @NonNull
   public static PickGoodsFragmentPickGoodsWithBottomBarBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false and then adding the view keeps the returned view as the
      // layout's own root, which bind needs, while parent still builds its LayoutParams.
      View view = inflater.inflate(LayoutIds.pick_goods_fragment_pick_goods_with_bottom_bar, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
