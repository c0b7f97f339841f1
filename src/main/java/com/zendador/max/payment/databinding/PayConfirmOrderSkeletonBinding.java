/*
 * Binds a small sub-layout whose root is a ConstraintLayout: inflate inflates
 * SecondaryResIds.payConfirmOrderSkeleton and passes the root to bind, which requires two children
 * by id before building the object. PayConfirmOrderPageBinding.bind also calls bind here on the
 * included view it finds, so a failure here surfaces from that method.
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

import com.zendador.max.widget.button.RoundButton;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

/**
 * 支付确认订单页面骨架布局的视图绑定类，封装 pay_confirm_order_skeleton.xml 布局。
 */
public final class PayConfirmOrderSkeletonBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    /**
     * Refers to the same object as rootLayout, because bind passes its root for both arguments.
     */
    @NonNull public final ConstraintLayout contentLayout;

    public PayConfirmOrderSkeletonBinding(@NonNull ConstraintLayout rootLayout,
                                          @NonNull ConstraintLayout contentLayout,
                                          @NonNull RoundButton roundButton,
                                          @NonNull View extraView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PayConfirmOrderSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayConfirmOrderSkeletonBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(SecondaryResIds.payConfirmOrderSkeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayConfirmOrderSkeletonBinding bind(@NonNull View view) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when both children exist.
        ConstraintLayout rootLayout = (ConstraintLayout) view;

        int id;

        // leaving this block early means the view with the current id is missing
        bindFailed: {
        id = IdRes2.roundButtonId;
        RoundButton roundButton = ViewBindings.findChildViewById(view, id);
        if (roundButton == null) break bindFailed;

        // Uses IdRes2.extraViewTwoId, the same constant PayConfirmOrderPageBinding.bind looks up
        // for one of its own views.
        id = IdRes2.extraViewTwoId;
        View extraView = ViewBindings.findChildViewById(view, id);
        if (extraView == null) break bindFailed;

        return new PayConfirmOrderSkeletonBinding(
                rootLayout,
                rootLayout,
                roundButton,
                extraView);
        }

        // Reached only after a break, with id left at the lookup that failed.
        throw new NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(id));
    }
}
