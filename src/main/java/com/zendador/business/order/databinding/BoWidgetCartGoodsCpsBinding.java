/*
 * Binds the cart goods card layout. bind walks twelve IDs in a fixed order: four images, a badge
 * layout, name, price and original price texts, a badge text, a description and two further texts.
 * It stops at the first absent ID with an exception naming it. The resulting holder exposes the
 * root plus nine views used to fill in the card. inflate creates the tree from the layout
 * resource, attaches it if asked, and hands the root to bind.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoWidgetCartGoodsCpsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final YzImgView firstImage;

    @NonNull
    public final YzImgView secondImage;

    @NonNull
    public final YzImgView thirdImage;

    /**
     * Filled from ResIds.goodsImage, the same ID the goods row binding uses for its image, not
     * from an ID spelled like the field.
     */
    @NonNull
    public final YzImgView fourthImage;

    /**
     * The name, price and original price fields read the cps-prefixed IDs, so ResIds.priceText
     * does not feed priceText here.
     */
    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView originalPriceText;

    @NonNull
    public final LineSpaceTextView descriptionText;

    /**
     * Filled from ResIds.priceText, not from an ID spelled like the field.
     */
    @NonNull
    public final AppCompatTextView tagText;

    /**
     * Stores the views without checking them; only bind guarantees that each one exists.
     */
    public BoWidgetCartGoodsCpsBinding(@NonNull ConstraintLayout rootView,
            @NonNull YzImgView firstImage, @NonNull YzImgView secondImage,
            @NonNull YzImgView thirdImage, @NonNull YzImgView fourthImage,
            @NonNull FrameLayout badgeLayout, @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView originalPriceText,
            @NonNull AppCompatTextView badgeText, @NonNull LineSpaceTextView descriptionText,
            @NonNull AppCompatTextView tagText, @NonNull AppCompatTextView descriptionSpareText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.descriptionText = descriptionText;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoWidgetCartGoodsCpsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoWidgetCartGoodsCpsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with the parent supplying only layout params, so bind always gets the
        // card's own root.
        View root = inflater.inflate(LayoutIds8.bo_widget_cart_goods_cps, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoWidgetCartGoodsCpsBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Twelve lookups run in order, and the first null one breaks out with id at that ID. If
        // firstImage and tagText are both missing, the message names only firstImage.
        missingId: {
            id = ResIds.firstImage;
            YzImgView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ResIds.secondImage;
            YzImgView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ResIds.thirdImage;
            YzImgView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = ResIds.goodsImage;
            YzImgView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            // The result is cast to FrameLayout on assignment, so a different container type with
            // this ID throws ClassCastException instead of being reported as missing.
            id = ResIds.badgeLayout;
            FrameLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = ResIds.cpsNameText;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ResIds.cpsPriceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ResIds.cpsOriginalPriceText;
            AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceText == null) {
                break missingId;
            }

            id = ResIds.badgeText;
            AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = ResIds.descriptionText;
            LineSpaceTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // tagText reads ResIds.priceText, while priceText above reads ResIds.cpsPriceText;
            // keep both in step with the layout IDs.
            id = ResIds.priceText;
            AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = ResIds.descriptionSpareText;
            AppCompatTextView descriptionSpareText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionSpareText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException once
            // every lookup has passed.
            return new BoWidgetCartGoodsCpsBinding((ConstraintLayout) rootView, firstImage,
                    secondImage, thirdImage, fourthImage, badgeLayout, nameText, priceText,
                    originalPriceText, badgeText, descriptionText, tagText, descriptionSpareText);
        }
        // Reached only through a break; the failed numeric ID is shown by resource name in the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
