/*
 * Wraps a goods item layout that contains a commerce section, giving typed references to its
 * views. Both inflate overloads inflate the layout without attaching it, add it to the parent by
 * hand only when asked, and then pass the root to bind. bind looks up each required child by id in
 * a fixed order. The first lookup that finds nothing skips construction, and bind throws an
 * exception naming that id. A binding that bind returns therefore has every field set.
 */
package com.zendador.max.pickgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;
import com.zendador.max.widget.goods.GoodsLabelListView;
import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.IdResourceIds;
import unnamed.LayoutIds;

/**
 * Every field is final and is set once in the constructor. bind is what ensures each of them
 * refers to a real view in the layout.
 */
public final class PickGoodsItemGoodsCommerceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView commerceIcon;

    @NonNull
    public final YzImgView commerceImage;

    @NonNull
    public final GoodsLabelListView goodsLabelList;

    @NonNull
    public final RoundButton primaryButton;

    @NonNull
    public final RoundButton actionButton;

    @NonNull
    public final RoundButton secondaryButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView tagText;

    /** The item's picture, its price and the take-down reason, as the item view reads them. */
    @NonNull
    public final YzImgView ownImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final RoundButton tertiaryButton;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final LineSpaceTextView descriptionText;

    /**
     * Takes nineteen views but keeps only sixteen as fields; contentLayout, spacer and detailText
     * are looked up and required yet not exposed.
     */
    public PickGoodsItemGoodsCommerceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull View spacer,
            @NonNull AppCompatImageView commerceIcon, @NonNull YzImgView commerceImage,
            @NonNull GoodsLabelListView goodsLabelList, @NonNull RoundButton primaryButton,
            @NonNull RoundButton actionButton, @NonNull RoundButton secondaryButton,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView tagText, @NonNull AppCompatTextView detailText,
            @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView noteText,
            @NonNull LineSpaceTextView descriptionText, @NonNull YzImgView ownImage,
            @NonNull AppCompatTextView nameText, @NonNull RoundButton tertiaryButton) {
        // The constructor assigns without checking anything, so the non-null guarantee holds only
        // for instances that bind created.
        this.rootView = rootView;
        this.commerceIcon = commerceIcon;
        this.commerceImage = commerceImage;
        this.goodsLabelList = goodsLabelList;
        this.primaryButton = primaryButton;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.ownImage = ownImage;
        this.nameText = nameText;
        this.tertiaryButton = tertiaryButton;
        this.priceText = priceText;
        this.noteText = noteText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received and cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static PickGoodsItemGoodsCommerceBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToParent is false, so the root is detached and
        // LayoutInflater ignores the layout params declared on the layout root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickGoodsItemGoodsCommerceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflate call always passes false so that it returns the layout root itself rather
        // than the parent. The root is then added manually. When attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(LayoutIds.layoutGoodsCommerce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickGoodsItemGoodsCommerceBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was missing.
        int id;
        // Each break leaves this labeled block past the return and lands on the throw below. The
        // constructor is reached only when all eighteen lookups succeed.
        missingId: {
            id = IdResourceIds.contentLayout;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, but not rootView itself. It returns null when nothing matches, or when
            // rootView is not a ViewGroup.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = IdResourceIds.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = IdResourceIds.commerceIcon;
            AppCompatImageView commerceIcon = ViewBindings.findChildViewById(rootView, id);
            if (commerceIcon == null) {
                break missingId;
            }

            id = IdResourceIds.commerceImage;
            YzImgView commerceImage = ViewBindings.findChildViewById(rootView, id);
            if (commerceImage == null) {
                break missingId;
            }

            id = IdResourceIds.goodsLabelList;
            GoodsLabelListView goodsLabelList = ViewBindings.findChildViewById(rootView, id);
            if (goodsLabelList == null) {
                break missingId;
            }

            id = IdResourceIds.primaryButton;
            RoundButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = IdResourceIds.actionButton;
            RoundButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = IdResourceIds.secondaryButton;
            RoundButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = IdResourceIds.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdResourceIds.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = IdResourceIds.tagText;
            AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = IdResourceIds.detailText;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            // detailText is still required: a layout without it fails here even though no field
            // keeps it. If both detailText and priceText are missing, the message names
            // detailText, because it is checked first.
            if (detailText == null) {
                break missingId;
            }

            id = IdResourceIds.priceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = IdResourceIds.noteText;
            AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = IdResourceIds.descriptionText;
            LineSpaceTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = IdResourceIds.ownImage;
            YzImgView ownImage = ViewBindings.findChildViewById(rootView, id);
            if (ownImage == null) {
                break missingId;
            }

            // nameText and tertiaryButton take their ids from com.zendador.max.R.id rather than
            // IdResourceIds. The lookup and the failure path work the same way.
            id = com.zendador.max.R.id.nameText;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = com.zendador.max.R.id.tertiaryButton;
            RoundButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded. If rootView is not a
            // ConstraintLayout, it throws ClassCastException at this point.
            return new PickGoodsItemGoodsCommerceBinding((ConstraintLayout) rootView, contentLayout,
                    spacer, commerceIcon, commerceImage, goodsLabelList, primaryButton, actionButton,
                    secondaryButton, titleText, subtitleText, tagText, detailText, priceText, noteText,
                    descriptionText, ownImage, nameText, tertiaryButton);
        }
        // getResourceName returns the full package:type/entry name. It throws
        // Resources.NotFoundException if the id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as an exception rather than a null result, so callers never
        // receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
