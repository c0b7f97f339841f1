/*
 * Binds the children of an item layout inflated from LayoutIds8.pcaGoodsItemView, rooted at a
 * ConstraintLayout. inflate creates the tree and delegates to bind. bind resolves seven required
 * children by id, one after another, and builds the binding only when every one is present.
 * Otherwise it throws naming the first missing id. Compared with the goods item binding, it has no
 * subtitle or extra text and exposes a single plainText view.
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

public final class BoDetailPcaGoodsItemViewBinding implements ViewBinding {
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

  /**
   * Holds the view that carries the ResIds.countText id in this layout.
   */
  @NonNull
  public final TextView plainText;

  public BoDetailPcaGoodsItemViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout layoutLayout, @NonNull FlexboxLayout flexboxLayout,
      @NonNull YzImgView imageView, @NonNull RichTextView richTextView,
      @NonNull AppCompatTextView titleText, @NonNull LineSpaceTextView lineSpaceText,
      @NonNull TextView plainText) {
    this.rootLayout = rootLayout;
    this.flexboxLayout = flexboxLayout;
    this.imageView = imageView;
    this.richTextView = richTextView;
    this.titleText = titleText;
    this.lineSpaceText = lineSpaceText;
    this.plainText = plainText;
  }

  /**
   * The root returned here is the rootView passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BoDetailPcaGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoDetailPcaGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds8.pcaGoodsItemView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoDetailPcaGoodsItemViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its id.
    int id;
    // The order of lookups decides which id is reported. For example, with both titleText and
    // countText missing, only titleText appears in the message.
    missingId: {
      id = ResIds.layout;
      // This inner layout is required even though no field of the binding keeps it.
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

      id = ResIds.countText;
      // plainText is resolved from ResIds.countText, so the XML view with that id must be a
      // TextView or a subclass.
      TextView plainText = ViewBindings.findChildViewById(rootView, id);
      if (plainText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BoDetailPcaGoodsItemViewBinding((ConstraintLayout) rootView, layout, flexboxLayout,
          image, richTextView, titleText, lineSpaceText, plainText);
    }
    // Builds the error message from the resource name of the id that was being looked up when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
