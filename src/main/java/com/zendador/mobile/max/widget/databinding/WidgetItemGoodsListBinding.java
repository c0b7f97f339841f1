/*
 * Checks that an inflated goods list item layout holds its twenty-four required child views and
 * gives access to its root. inflate goes through inflateWithParent, which inflates the layout and
 * optionally attaches it, and then bind is called. bind looks each child up by resource id in a
 * fixed order and throws a NullPointerException with the resource name of the first one missing.
 * The only state kept afterwards is the root view, so callers reach children through getRoot.
 */
package com.zendador.mobile.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.youzan.yzimg.YzImgView;

import unnamed.MainLayoutIds;
import unnamed.MainResIds;

/**
 * Holds a single final field set in the constructor; nothing mutates it afterwards.
 */
public final class WidgetItemGoodsListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes the root followed by the twenty-four views that bind finds, in lookup order, with the
     * root handed in a second time as extraLayout.
     */
    public WidgetItemGoodsListBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group badgeGroup, @NonNull YzImgView coverImage, @NonNull YzImgView tagImage,
            @NonNull YzImgView badgeImage, @NonNull AppCompatImageView wishImage,
            @NonNull ConstraintLayout stockLayout, @NonNull FlexboxLayout tagsLayout,
            @NonNull ConstraintLayout infoLayout, @NonNull View dividerPrice,
            @NonNull LinearLayout badgeContainer, @NonNull ConstraintLayout priceLayout,
            @NonNull ConstraintLayout extraLayout, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView originalPriceText,
            @NonNull AppCompatTextView salesText, @NonNull AppCompatTextView couponText,
            @NonNull AppCompatTextView shopText, @NonNull LinearLayoutCompat tagsLinear,
            @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView descriptionText,
            @NonNull AppCompatTextView extraText1, @NonNull AppCompatTextView extraText2,
            @NonNull AppCompatTextView extraText3, @NonNull View dividerSales) {
        // Only the root is kept, so a caller wanting a child view has to find it again starting
        // from getRoot.
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetItemGoodsListBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the attach flag passed to the inflater is
        // false so the inflated item root, not the parent, comes back.
        View root = inflater.inflate(MainLayoutIds.widget_item_goods_list, parent, false);
        if (attachToParent) {
            // Done by hand after inflating; with attachToParent false the caller must add getRoot
            // to a container itself.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetItemGoodsListBinding bind(@NonNull View rootView) {
        // Lives outside the label so that, after any break, it names the lookup that failed.
        int id;
        // A missing required child leaves this block for the error below.
        missingId: {
            id = MainResIds.mainResId06;
            // A constraint Group is itself a View, so it is found by id like any other child; a
            // view of another class under this id fails with ClassCastException here.
            Group badgeGroup = ViewBindings.findChildViewById(rootView, id);
            if (badgeGroup == null) {
                break missingId;
            }

            id = MainResIds.mainResId08;
            YzImgView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = MainResIds.mainResId09;
            YzImgView tagImage = ViewBindings.findChildViewById(rootView, id);
            if (tagImage == null) {
                break missingId;
            }

            id = MainResIds.mainResId01;
            YzImgView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = MainResIds.mainResId13;
            AppCompatImageView wishImage = ViewBindings.findChildViewById(rootView, id);
            if (wishImage == null) {
                break missingId;
            }

            id = MainResIds.mainResId16;
            ConstraintLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
            if (stockLayout == null) {
                break missingId;
            }

            id = MainResIds.mainResId18;
            FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }

            id = MainResIds.mainResId17;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = MainResIds.mainResId19;
            View dividerPrice = ViewBindings.findChildViewById(rootView, id);
            if (dividerPrice == null) {
                break missingId;
            }

            id = MainResIds.mainResId22;
            // Here the badge container must be a LinearLayout; each binding checks types only
            // against its own layout, so the card layout's FrameLayout under the same id constant
            // does not matter here.
            LinearLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
                break missingId;
            }

            id = MainResIds.mainResId21;
            ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            // The cast happens mid-sequence, so a root that is not a ConstraintLayout throws
            // ClassCastException before the later lookups, whatever they would find.
            ConstraintLayout extraLayout = (ConstraintLayout) rootView;

            id = MainResIds.mainResId23;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = MainResIds.mainResId29;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = MainResIds.mainResId28;
            AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceText == null) {
                break missingId;
            }

            id = MainResIds.mainResId30;
            AppCompatTextView salesText = ViewBindings.findChildViewById(rootView, id);
            if (salesText == null) {
                break missingId;
            }

            id = MainResIds.mainResId31;
            AppCompatTextView couponText = ViewBindings.findChildViewById(rootView, id);
            if (couponText == null) {
                break missingId;
            }

            id = MainResIds.mainResId33;
            AppCompatTextView shopText = ViewBindings.findChildViewById(rootView, id);
            if (shopText == null) {
                break missingId;
            }

            id = MainResIds.mainResId35;
            // Under this id constant the goods card layout expects a TextView, but here it must be
            // a LinearLayoutCompat; the lookup only searches this layout's tree.
            LinearLayoutCompat tagsLinear = ViewBindings.findChildViewById(rootView, id);
            if (tagsLinear == null) {
                break missingId;
            }

            id = MainResIds.mainResId32;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = MainResIds.mainResId36;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = MainResIds.mainResId26;
            AppCompatTextView extraText1 = ViewBindings.findChildViewById(rootView, id);
            if (extraText1 == null) {
                break missingId;
            }

            id = MainResIds.mainResId25;
            AppCompatTextView extraText2 = ViewBindings.findChildViewById(rootView, id);
            if (extraText2 == null) {
                break missingId;
            }

            id = MainResIds.mainResId38;
            AppCompatTextView extraText3 = ViewBindings.findChildViewById(rootView, id);
            if (extraText3 == null) {
                break missingId;
            }

            // The last of the twenty-four checks; if every earlier child is present but this one
            // is not, the error names the resource behind mainResId40.
            id = MainResIds.mainResId40;
            View dividerSales = ViewBindings.findChildViewById(rootView, id);
            if (dividerSales == null) {
                break missingId;
            }

            // Reached only when no lookup returned null; the final cast of the root throws
            // ClassCastException if it is not a ConstraintLayout.
            return new WidgetItemGoodsListBinding((ConstraintLayout) rootView, badgeGroup,
                    coverImage, tagImage, badgeImage, wishImage, stockLayout, tagsLayout, infoLayout,
                    dividerPrice, badgeContainer, priceLayout, extraLayout, titleText, priceText,
                    originalPriceText, salesText, couponText, shopText, tagsLinear, labelText,
                    descriptionText, extraText1, extraText2, extraText3, dividerSales);
        }
        // getResourceName turns the failing id into package:type/entry form for the message, so
        // the missing view can be found in the layout resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetItemGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving layout params to whichever container
        // the caller adds the root to.
        return inflateWithParent(inflater, null, false);
    }
}
