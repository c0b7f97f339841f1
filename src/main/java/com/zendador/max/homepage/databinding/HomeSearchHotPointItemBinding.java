/*
 * Binds one hot point list item: a ConstraintLayout root with a title TextView, a YzImgView image
 * and a description TextView, all exposed as fields. The inflate overloads build the tree and call
 * bind, which finds the three children in order and constructs the binding only when all are
 * present. A caller that already holds an inflated item view can call bind directly.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeSearchHotPointItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final YzImgView imageView;

    @NonNull
    public final TextView descriptionView;

    /**
     * Stores the references as given; bind is the path that ensures they are non-null and come
     * from inside rootView.
     */
    public HomeSearchHotPointItemBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final TextView titleView,
        @NonNull final YzImgView imageView,
        @NonNull final TextView descriptionView
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.descriptionView = descriptionView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeSearchHotPointItemBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Inflating with false keeps the returned view as the item root; when attachToParent is
        // true, it is appended as the parent's last child.
        final View view = inflater.inflate(LayoutIds4.home_search_hot_point_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return HomeSearchHotPointItemBinding.bind(view);
    }

    @NonNull
    public static HomeSearchHotPointItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return HomeSearchHotPointItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSearchHotPointItemBinding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup so that a break leaves it naming the child that was
        // not found; for example, a layout without hot_point_item_image_view throws after the
        // title is found, with that image view's name in the message.
        missingId: {
            id = ViewIds7.hot_point_item_title_view;
            final TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds7.hot_point_item_image_view;
            final YzImgView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds7.hot_point_item_description_view;
            final TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            // Non-null means all three children exist; null falls through to the throw with id at
            // hot_point_item_description_view.
            if (descriptionView != null) {
                return new HomeSearchHotPointItemBinding((ConstraintLayout) rootView, titleView, imageView, descriptionView);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
