/*
 * Wraps the notice cell layout: inflate loads it detached, attaches it only on request, and passes
 * the root to bind. bind requires six children in a fixed order: the divider, the right widget,
 * the notice time and title, and the views with IDs time and action_text. It throws a
 * NullPointerException naming the first ID it cannot find. The constructor stores the root
 * together with four text views as final fields.
 */
package com.zendador.max.msg.databinding;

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

import unnamed.LayoutRes3;
import unnamed.IdRes;

public final class MsgNoticeCellBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final AppCompatTextView dividerView;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameter order matches the lookup order in bind; the last four share the type
     * AppCompatTextView, so a swap in the argument list still compiles while binding the wrong
     * views.
     */
    public MsgNoticeCellBinding(@NonNull ConstraintLayout rootView,
                                @NonNull View divider,
                                @NonNull FrameLayout rightWidget,
                                @NonNull AppCompatTextView timeText,
                                @NonNull AppCompatTextView titleText,
                                @NonNull AppCompatTextView dividerView,
                                @NonNull AppCompatTextView bodyText) {
        this.rootView = rootView;
        this.timeText = timeText;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.bodyText = bodyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgNoticeCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgNoticeCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the cell root itself, which bind later casts to
        // ConstraintLayout.
        View root = inflater.inflate(LayoutRes3.msg_notice_cell, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgNoticeCellBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search so that after a break it names the view that was not
        // found.
        missingId: {
            id = IdRes.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = IdRes.right_widget;
            FrameLayout rightWidget = ViewBindings.findChildViewById(rootView, id);
            if (rightWidget == null) {
                break missingId;
            }

            id = IdRes.notice_time;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = IdRes.notice_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The field dividerView is filled from the view with ID time, and on the next lookup
            // bodyText comes from action_text; names and IDs differ, so read the IDs to know which
            // on-screen view each field touches.
            id = IdRes.time;
            AppCompatTextView dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = IdRes.action_text;
            AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            // All six lookups must succeed before the cast; a root that is not a ConstraintLayout
            // then fails with a ClassCastException.
            return new MsgNoticeCellBinding((ConstraintLayout) rootView, divider, rightWidget,
                    timeText, titleText, dividerView, bodyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
