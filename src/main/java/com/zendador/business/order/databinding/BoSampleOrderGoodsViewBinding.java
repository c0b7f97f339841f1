/*
 * Binds a goods row layout whose root is a ConstraintLayout and gives typed access to its image,
 * text, price and count views. inflate creates the view tree from the layout resource and passes
 * it to bind. bind casts the root, then finds each required child by id, and either builds the
 * binding or throws naming the first id it could not find.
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

import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.RichTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoSampleOrderGoodsViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final YzImgView imageView;

    @NonNull
    public final RichTextView goodsText;

    @NonNull
    public final AppCompatTextView goodsTitle;

    @NonNull
    public final LineSpaceTextView descriptionText;

    @NonNull
    public final AppCompatTextView goodsPrice;

    @NonNull
    public final TextView goodsCount;

    /**
     * bind passes the root twice, once as rootView and once as goodsLayout, so both arguments
     * refer to the same ConstraintLayout.
     */
    public BoSampleOrderGoodsViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout goodsLayout, @NonNull YzImgView imageView,
            @NonNull RichTextView goodsText, @NonNull AppCompatTextView goodsTitle,
            @NonNull LineSpaceTextView descriptionText, @NonNull AppCompatTextView goodsPrice,
            @NonNull TextView goodsCount, @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.goodsText = goodsText;
        this.goodsTitle = goodsTitle;
        this.descriptionText = descriptionText;
        this.goodsPrice = goodsPrice;
        this.goodsCount = goodsCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoSampleOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoSampleOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the root LayoutParams that suit it; attaching is left
        // to the next step, so this call always yields this layout's own root.
        View root = inflater.inflate(LayoutIds8.bo_sample_order_goods_view, parent, false);
        // A null parent with attachToParent set to true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoSampleOrderGoodsViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The cast comes first, so a root of another type throws ClassCastException before any
            // lookup runs.
            ConstraintLayout goodsLayout = (ConstraintLayout) rootView;

            id = ResIds.imageView;
            YzImgView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResIds.goodsText;
            RichTextView goodsText = ViewBindings.findChildViewById(rootView, id);
            if (goodsText == null) {
                break missingId;
            }

            id = ResIds.goodsTitle;
            AppCompatTextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
            if (goodsTitle == null) {
                break missingId;
            }

            id = ResIds.descriptionText;
            LineSpaceTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // goodsPrice is found under the priceText id, not under an id named after the field.
            id = ResIds.priceText;
            AppCompatTextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (goodsPrice == null) {
                break missingId;
            }

            id = ResIds.goodsCount;
            TextView goodsCount = ViewBindings.findChildViewById(rootView, id);
            if (goodsCount == null) {
                break missingId;
            }

            // labelText must be present for bind to succeed, and a missing one is reported like
            // any other view.
            id = ResIds.labelText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new BoSampleOrderGoodsViewBinding(goodsLayout, goodsLayout, imageView,
                    goodsText, goodsTitle, descriptionText, goodsPrice, goodsCount, labelText);
        }
        // Resolves the id held at the break into its resource name for the message. For example,
        // when imageView and goodsText are found but goodsTitle is not, this resolves
        // ResIds.goodsTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
