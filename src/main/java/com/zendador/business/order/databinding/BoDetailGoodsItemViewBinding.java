/*
 * Holds typed references to the children of a goods item layout rooted at a ConstraintLayout.
 * inflate builds the tree from LayoutIds8.goodsItemView and hands it to bind. bind looks up each
 * required child by id in a fixed order. It then either builds the binding or throws with the
 * resource name of the first id it could not find. The fields are final and point straight into
 * that view tree, so an instance is only valid for the tree it was bound to.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.RichTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoDetailGoodsItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final YzImgView imageView;

  @NonNull
  public final RichTextView richTextView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LineSpaceTextView lineSpaceText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatTextView extraText;

  /**
   * Receives the children in the order bind finds them. Going through bind ensures none of them is
   * null.
   */
  public BoDetailGoodsItemViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout layoutLayout, @NonNull FlexboxLayout flexboxLayout,
      @NonNull YzImgView imageView, @NonNull RichTextView richTextView,
      @NonNull AppCompatTextView titleText, @NonNull LineSpaceTextView lineSpaceText,
      @NonNull AppCompatTextView subtitleText, @NonNull TextView countText,
      @NonNull AppCompatTextView extraText) {
    this.rootLayout = rootLayout;
    this.flexboxLayout = flexboxLayout;
    this.imageView = imageView;
    this.richTextView = richTextView;
    this.titleText = titleText;
    this.lineSpaceText = lineSpaceText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.extraText = extraText;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from rootView, so this is the view to place
   * in a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BoDetailGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoDetailGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent build layout params. The
    // addView below then attaches explicitly, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds8.goodsItemView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoDetailGoodsItemViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its id.
    int id;
    // Example: if the FlexboxLayout is absent, id still holds ResIds.flexboxLayout when the break
    // runs. The message then names that resource, and the children after it are never searched.
    missingId: {
      id = ResIds.layout;
      // The inner ConstraintLayout has no public field in this binding, yet its absence still
      // fails the bind.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResIds.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = ResIds.image;
      // findChildViewById casts to the declared type. A view of another class under this id throws
      // ClassCastException instead of taking the null path.
      YzImgView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResIds.richTextView;
      RichTextView richTextView = ViewBindings.findChildViewById(rootView, id);
      if (richTextView == null) {
        break missingId;
      }

      id = ResIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResIds.lineSpaceText;
      LineSpaceTextView lineSpaceText = ViewBindings.findChildViewById(rootView, id);
      if (lineSpaceText == null) {
        break missingId;
      }

      id = ResIds.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ResIds.extraText;
      AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded. The cast fails if the layout's root is not a
      // ConstraintLayout.
      return new BoDetailGoodsItemViewBinding((ConstraintLayout) rootView, layout, flexboxLayout,
          image, richTextView, titleText, lineSpaceText, subtitleText, countText, extraText);
    }
    // The numeric id is turned into its resource name so the message is readable. An id with no
    // resource entry would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
