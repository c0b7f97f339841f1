/*
 * Binds the order guide card layout, a ConstraintLayout root whose required children are a nested
 * ConstraintLayout, a View, a YzImgView, an AppCompatImageView, a RoundButton and two
 * AppCompatTextViews. It uses the same guide_card_ ids as the home page guide card and adds
 * order_guide_card_icon_view, order_guide_card_button and order_guide_card_subtitle_view. The
 * inflate overloads end in bind, which checks all seven children in order and throws on the first
 * missing one; the binding then exposes the root, the image, the title and the subtitle.
 */
package com.zendador.max.homepage.databinding;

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
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeSliceOrderGuideCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final YzImgView imageView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    public HomeSliceOrderGuideCardBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ConstraintLayout contentLayout,
        @NonNull final View view,
        @NonNull final YzImgView imageView,
        @NonNull final AppCompatImageView iconView,
        @NonNull final RoundButton button,
        @NonNull final AppCompatTextView titleView,
        @NonNull final AppCompatTextView subtitleView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeSliceOrderGuideCardBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // The flag is withheld from the inflater so that the returned view is this card's root,
        // which bind needs to cast.
        final View view = inflater.inflate(LayoutIds4.home_slice_order_guide_card, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; the card is appended after any existing children.
            parent.addView(view);
        }
        return HomeSliceOrderGuideCardBinding.bind(view);
    }

    @NonNull
    public static HomeSliceOrderGuideCardBinding inflate(@NonNull final LayoutInflater inflater) {
        // Returns an unattached card with no layout params from a container.
        return HomeSliceOrderGuideCardBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSliceOrderGuideCardBinding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The order of lookups decides which missing view is reported: if both the icon and the
        // button are absent, the break happens at order_guide_card_icon_view and the button is
        // never looked up, so only the icon appears in the message.
        missingId: {
            id = ViewIds7.guide_card_content_layout;
            final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds7.guide_card_view;
            final View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = ViewIds7.guide_card_image_view;
            final YzImgView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds7.order_guide_card_icon_view;
            final AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds7.order_guide_card_button;
            final RoundButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds7.guide_card_title_view;
            final AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds7.order_guide_card_subtitle_view;
            final AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                // The cast and construction happen only after all seven lookups succeed; a root
                // that is not a ConstraintLayout throws ClassCastException here.
                return new HomeSliceOrderGuideCardBinding((ConstraintLayout) rootView, contentLayout, view, imageView, iconView, button, titleView, subtitleView);
            }
        }

        // The message reflects the last id assigned before the break, resolved to its resource
        // name by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
