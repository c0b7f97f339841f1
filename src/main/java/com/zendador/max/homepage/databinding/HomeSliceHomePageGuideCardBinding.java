/*
 * Binds the home page guide card layout, a ConstraintLayout root that must contain a nested
 * ConstraintLayout, a plain View, two YzImgViews and an AppCompatTextView. Both inflate overloads
 * go through bind, which requires all five children and throws on the first absent one; the
 * binding then exposes the root, the two images and the title. The lookups use ids such as
 * guide_card_image_view that the order guide card binding also looks up, so both layouts carry
 * those children.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeSliceHomePageGuideCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final YzImgView imageView;

    @NonNull
    public final YzImgView secondImageView;

    @NonNull
    public final AppCompatTextView titleView;

    public HomeSliceHomePageGuideCardBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ConstraintLayout contentLayout,
        @NonNull final View view,
        @NonNull final YzImgView imageView,
        @NonNull final YzImgView secondImageView,
        @NonNull final AppCompatTextView titleView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeSliceHomePageGuideCardBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Inflated detached so that the ConstraintLayout root, not the parent, is what bind
        // receives.
        final View view = inflater.inflate(LayoutIds4.home_slice_home_page_guide_card, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return HomeSliceHomePageGuideCardBinding.bind(view);
    }

    @NonNull
    public static HomeSliceHomePageGuideCardBinding inflate(@NonNull final LayoutInflater inflater) {
        return HomeSliceHomePageGuideCardBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSliceHomePageGuideCardBinding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Five lookups run in order: content layout, guide_card_view, first image, second image,
        // then title. A null at any step breaks here with id naming that step; for example, a card
        // missing only guide_card_second_image_view reports that name, and the title is never
        // searched for.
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

            id = ViewIds7.guide_card_second_image_view;
            final YzImgView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = ViewIds7.guide_card_title_view;
            final AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                // Reached only when all five children are present; the root is cast to
                // ConstraintLayout at this point.
                return new HomeSliceHomePageGuideCardBinding((ConstraintLayout) rootView, contentLayout, view, imageView, secondImageView, titleView);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
