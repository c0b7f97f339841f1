/*
 * Binds the goods_item_goods_commerce layout to typed fields: a ConstraintLayout root with a
 * content layout, a LinearLayout, a GoodsCheckCommerceItemView, an image view and ten text views,
 * all required. bind resolves them one id at a time, mixing ids from ViewIds5 and ViewIds, and
 * passes them to the constructor in lookup order. A missing child aborts binding with the id that
 * failed.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.goods.manager.widget.GoodsCheckCommerceItemView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemGoodsCommerceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This field is filled from the btnEditRecommend id, so the field name and the id name differ.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This field is filled from the layoutGoods id.
   */
  @NonNull
  public final GoodsCheckCommerceItemView commerceItemView;

  /**
   * The numbered text view fields follow the order bind looks them up, not the id names. textView1
   * comes from btnRemove, textView2 from find_similar_button and textView10 from onshelf_button.
   */
  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView9;

  /**
   * Parameter order differs from field declaration order: imageView sits between textView5 and
   * textView6, and textView10 comes last. Callers must follow this signature rather than the field
   * list.
   */
  public GoodsItemGoodsCommerceBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout linearLayout,
      @NonNull GoodsCheckCommerceItemView commerceItemView, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textView7, @NonNull AppCompatTextView textView8,
      @NonNull AppCompatTextView textView9, @NonNull AppCompatTextView textView10) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.linearLayout = linearLayout;
    this.commerceItemView = commerceItemView;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.imageView = imageView;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsItemGoodsCommerceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no layout params until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemGoodsCommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.goods_item_goods_commerce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGoodsCommerceBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so the exception below names the exact child that was
    // absent.
    int id;
    // Leaving this block means the child with the current id is missing.
    missingId: {
      id = ViewIds5.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The LinearLayout, the commerce view and the text views use ids from ViewIds, while
      // content_layout and image_view come from ViewIds5.
      id = ViewIds.btnEditRecommend;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.layoutGoods;
      GoodsCheckCommerceItemView commerceItemView = ViewBindings.findChildViewById(rootView, id);
      if (commerceItemView == null) {
        break missingId;
      }

      id = ViewIds.btnRemove;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.find_similar_button;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.btnMore;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.btnOffShelf;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.btnOnShelf;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The image view is looked up between textView5 and textView6, matching its position in the
      // constructor.
      id = ViewIds5.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // textView6 through textView9 come from btnTop, btnShare, btnLabel and btnVideoWindow, in
      // that order.
      id = ViewIds.btnTop;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ViewIds.btnShare;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ViewIds.btnLabel;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ViewIds.btnVideoWindow;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // onshelf_button is checked last, so its absence is reported only when every earlier child
      // exists.
      id = ViewIds.onshelf_button;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // The rootView cast requires a ConstraintLayout root. Every child passed here has already
      // been checked for null.
      return new GoodsItemGoodsCommerceBinding((ConstraintLayout) rootView, contentLayout,
          linearLayout, commerceItemView, textView1, textView2, textView3, textView4, textView5,
          imageView, textView6, textView7, textView8, textView9, textView10);
    }
    // For example, if every view up to btnShare resolves but btnLabel does not, id still holds
    // btnLabel, and the message carries its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
