/*
 * Binds a layout whose root is a ConstraintLayout and which holds two further ConstraintLayouts
 * and six plain Views, all required by id. inflate inflates
 * SecondaryResIds.payGoodsItemSkeletonGrid and hands the root to bind; bind checks eight ids one
 * after another and throws at the first missing one itself, instead of breaking out of a labelled
 * block as the other bindings here do. The object exposes the root as its one field, so callers
 * work through getRoot or rootLayout.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

/**
 * 支付商品项骨架屏网格布局的视图绑定类。
 * 封装 pay_goods_item_skeleton_grid.xml 布局。
 */
public final class PayGoodsItemSkeletonGridBinding implements ViewBinding {

    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Stores rootLayout; bind still requires all eight other views to exist before calling it, so
     * a layout without them fails instead of binding.
     */
    public PayGoodsItemSkeletonGridBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout skeletonLayoutOne,
            @NonNull View skeletonViewOne,
            @NonNull View skeletonViewTwo,
            @NonNull View skeletonViewThree,
            @NonNull ConstraintLayout skeletonLayoutTwo,
            @NonNull View skeletonViewFour,
            @NonNull View skeletonViewFive,
            @NonNull View skeletonViewSix
    ) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PayGoodsItemSkeletonGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayGoodsItemSkeletonGridBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // parent only provides layout params here; attaching is left to the addView below, which
        // needs parent non-null when attachToParent is true.
        View root = inflater.inflate(SecondaryResIds.payGoodsItemSkeletonGrid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads funnel into bind, so freshly inflated views go through the same
        // eight checks.
        return bind(root);
    }

    @NonNull
    public static PayGoodsItemSkeletonGridBinding bind(@NonNull View view) {
        // id is reused by every step so each exception message names the lookup that just failed;
        // for example, a missing skeletonViewTwoId view throws after skeletonLayoutOne and
        // skeletonViewOne were already found.
        int id = IdRes2.skeletonLayoutOneId;
        ConstraintLayout skeletonLayoutOne = ViewBindings.findChildViewById(view, id);
        if (skeletonLayoutOne == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }

        id = IdRes2.skeletonViewOneId;
        View skeletonViewOne = ViewBindings.findChildViewById(view, id);
        if (skeletonViewOne == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }

        id = IdRes2.skeletonViewTwoId;
        View skeletonViewTwo = ViewBindings.findChildViewById(view, id);
        if (skeletonViewTwo == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }

        id = IdRes2.skeletonViewThreeId;
        View skeletonViewThree = ViewBindings.findChildViewById(view, id);
        if (skeletonViewThree == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }

        // The order of these checks fixes which id is reported when more than one view is missing,
        // since only the first failure is seen.
        id = IdRes2.skeletonLayoutTwoId;
        ConstraintLayout skeletonLayoutTwo = ViewBindings.findChildViewById(view, id);
        if (skeletonLayoutTwo == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }

        id = IdRes2.skeletonViewFourId;
        View skeletonViewFour = ViewBindings.findChildViewById(view, id);
        if (skeletonViewFour == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }

        id = IdRes2.skeletonViewFiveId;
        View skeletonViewFive = ViewBindings.findChildViewById(view, id);
        if (skeletonViewFive == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }

        id = IdRes2.skeletonViewSixId;
        View skeletonViewSix = ViewBindings.findChildViewById(view, id);
        if (skeletonViewSix == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }

        // All eight lookups succeeded by this point; the cast of view can still fail with
        // ClassCastException if the root is not a ConstraintLayout.
        return new PayGoodsItemSkeletonGridBinding(
                (ConstraintLayout) view,
                skeletonLayoutOne,
                skeletonViewOne,
                skeletonViewTwo,
                skeletonViewThree,
                skeletonLayoutTwo,
                skeletonViewFour,
                skeletonViewFive,
                skeletonViewSix
        );
    }
}
