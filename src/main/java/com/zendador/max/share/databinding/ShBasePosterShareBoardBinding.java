/*
 * Binds the views of the poster share board layout to typed fields. inflate and inflateWithParent
 * inflate the layout resource and pass the result to bind. bind looks up each required child by
 * id, stops at the first one missing, and otherwise builds the binding. The fields then give
 * direct access to the root, the list, a divider, an overlay and three text views. The layout root
 * must itself be a LinearLayoutCompat, and it is stored twice, as rootLayout and as bottomBar.
 */
package com.zendador.max.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds2;
import unnamed.ViewIds4;

public final class ShBasePosterShareBoardBinding implements ViewBinding {

    /**
     * The inflated root view, which getRoot returns.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * Refers to the same object as rootLayout, because bind passes the root for both arguments.
     */
    @NonNull
    public final LinearLayoutCompat bottomBar;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final View overlay;

    @NonNull
    public final TextView thirdText;

    /**
     * icon, layoutContent and view are accepted so that bind can insist they exist, but no field
     * keeps them, so code that needs them must look them up from the root.
     */
    public ShBasePosterShareBoardBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull View divider,
            @NonNull View overlay,
            @NonNull LinearLayoutCompat bottomBar,
            @NonNull AppCompatImageView icon,
            @NonNull ConstraintLayout layoutContent,
            @NonNull View view,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.overlay = overlay;
        this.bottomBar = bottomBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Implements ViewBinding with the concrete root type, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and attaches nothing, so the root's XML layout params are not
     * resolved against any container.
     */
    @NonNull
    public static ShBasePosterShareBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflation always passes attachToRoot false and adds the view by hand only when asked. This
     * way inflate returns the layout's own root, which is what bind expects, rather than the
     * parent. Passing true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static ShBasePosterShareBoardBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean shouldAttachToParentImmediately) {
        View inflated = inflater.inflate(LayoutIds2.sh_base_poster_share_board, parent, false);
        if (shouldAttachToParentImmediately) parent.addView(inflated);
        return bind(inflated);
    }

    /**
     * Lookups are nested and run in a fixed order, and id is reassigned before each one, so on
     * failure id holds the first view not found. For example, if overlay is absent the message
     * names overlay even when later views are missing too. Each lookup searches all descendants of
     * rootView.
     */
    @NonNull
    public static ShBasePosterShareBoardBinding bind(@NonNull View rootView) {
        int id = ViewIds4.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = ViewIds4.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = ViewIds4.overlay;
                View overlay = ViewBindings.findChildViewById(rootView, id);
                if (overlay != null) {
                    // The cast assumes the layout root is a LinearLayoutCompat. Any other root
                    // type throws ClassCastException here, after recyclerView, divider and overlay
                    // have already been found.
                    LinearLayoutCompat bottomBar = (LinearLayoutCompat) rootView;
                    id = ViewIds4.icon;
                    AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = ViewIds4.layoutContent;
                        ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
                        if (layoutContent != null) {
                            id = ViewIds4.separatorView;
                            View view = ViewBindings.findChildViewById(rootView, id);
                            if (view != null) {
                                id = ViewIds4.firstText;
                                TextView firstText = ViewBindings.findChildViewById(rootView, id);
                                if (firstText != null) {
                                    id = ViewIds4.secondText;
                                    TextView secondText = ViewBindings.findChildViewById(rootView, id);
                                    if (secondText != null) {
                                        id = ViewIds4.thirdText;
                                        TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                                        if (thirdText != null) {
                                            return new ShBasePosterShareBoardBinding(
                                                    bottomBar,
                                                    recyclerView,
                                                    divider,
                                                    overlay,
                                                    bottomBar,
                                                    icon,
                                                    layoutContent,
                                                    view,
                                                    firstText,
                                                    secondText,
                                                    thirdText
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
