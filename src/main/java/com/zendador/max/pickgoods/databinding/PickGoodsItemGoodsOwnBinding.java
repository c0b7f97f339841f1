/*
 * Wraps the goods item layout used for the own channel, giving typed references to ten of its
 * views. inflate inflates the layout detached, adds it to the parent only on request and hands the
 * root to bind. bind resolves eleven required children in a fixed order. On the first one missing
 * it skips construction and throws, naming that id. The title, subtitle and tag fields are filled
 * from own-prefixed ids, so their targets differ from those of the commerce binding's fields with
 * the same names.
 */
package com.zendador.max.pickgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Instances returned by bind have every field non-null, because bind throws before constructing if
 * any lookup fails.
 */
public final class PickGoodsItemGoodsOwnBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final YzImgView ownImage;

    @NonNull
    public final GoodsLabelListView goodsLabelList;

    @NonNull
    public final RoundButton actionButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView tagText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final LineSpaceTextView descriptionText;

    /**
     * spacer is required by bind() but is not kept as a field.
     */
    public PickGoodsItemGoodsOwnBinding(@NonNull ConstraintLayout rootView, @NonNull View spacer,
            @NonNull YzImgView ownImage, @NonNull GoodsLabelListView goodsLabelList,
            @NonNull RoundButton actionButton, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView tagText,
            @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView noteText,
            @NonNull LineSpaceTextView descriptionText) {
        // The arguments are stored without checks. Callers outside bind must supply views that are
        // really present.
        this.rootView = rootView;
        this.ownImage = ownImage;
        this.goodsLabelList = goodsLabelList;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.priceText = priceText;
        this.noteText = noteText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickGoodsItemGoodsOwnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickGoodsItemGoodsOwnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout root and not the parent. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(LayoutIds.layoutGoodsOwn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickGoodsItemGoodsOwnBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so after a break the throw below reports exactly the view
        // that was not found.
        int id;
        missingId: {
            // The spacer lookup runs first and is still required, even though the constructor
            // discards it. A layout without a spacer fails here before any other view is checked.
            id = IdResourceIds.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = IdResourceIds.ownImage;
            YzImgView ownImage = ViewBindings.findChildViewById(rootView, id);
            if (ownImage == null) {
                break missingId;
            }

            id = IdResourceIds.goodsLabelList;
            GoodsLabelListView goodsLabelList = ViewBindings.findChildViewById(rootView, id);
            if (goodsLabelList == null) {
                break missingId;
            }

            id = IdResourceIds.actionButton;
            RoundButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The field titleText is resolved from ownTitleText. subtitleText and tagText likewise
            // come from ownSubtitleText and ownTagText.
            id = IdResourceIds.ownTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdResourceIds.ownSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = IdResourceIds.ownTagText;
            AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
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

            // All ten lookups have succeeded by this point. The cast throws ClassCastException if
            // the root view is not a ConstraintLayout.
            return new PickGoodsItemGoodsOwnBinding((ConstraintLayout) rootView, spacer,
                    ownImage, goodsLabelList, actionButton, titleText, subtitleText, tagText,
                    priceText, noteText, descriptionText);
        }
        // getResourceName turns the missing id into its package:type/entry name for the message.
        // It can itself throw Resources.NotFoundException for an unnamed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
