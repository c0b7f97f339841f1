/*
 * Binds the edit-share-content dialog layout to typed fields: the root, a content area, a close
 * icon, title, cancel and confirm texts, a pager with its MagicIndicator, and two dividers.
 * inflate and inflateWithParent inflate the layout and pass it to bind. bind must find twelve
 * child views by id before it builds the object, and the first one missing ends the call with an
 * exception. The root view must be a ConstraintLayout.
 */
package com.zendador.max.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.mobile.indicator.MagicIndicator;

import unnamed.LayoutIds2;
import unnamed.ViewIds4;

public final class ShEditShareContentDialogBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot. It is the view passed to bind, not a view
     * found by id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final AppCompatTextView confirmText;

    /**
     * Typed as ViewPager2, so the layout must declare that class under this id. Otherwise the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Indicator view that shares the dialog with pager. This binding only exposes it and does not
     * connect it to pager.
     */
    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final View dividerView;

    /**
     * Thirteen views come in but only ten are stored. cardView, layoutBottom and textSave serve
     * only to prove in bind that the layout contains them, so code that needs them must find them
     * from the root.
     */
    public ShEditShareContentDialogBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull CardView cardView,
            @NonNull View dividerView,
            @NonNull View dividerLine,
            @NonNull ImageView closeIcon,
            @NonNull MagicIndicator indicator,
            @NonNull ConstraintLayout layoutBottom,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView cancelText,
            @NonNull TextView textSave,
            @NonNull AppCompatTextView confirmText,
            @NonNull ViewPager2 pager
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.dividerLine = dividerLine;
        this.closeIcon = closeIcon;
        this.indicator = indicator;
        this.titleText = titleText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as inflateWithParent with no parent and no attach. The root's XML layout params are
     * then not resolved against any container.
     */
    @NonNull
    public static ShEditShareContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * attachToRoot is always false, so inflate returns the dialog's own root and bind receives
     * that root rather than the parent. The view is added by hand only when asked, and asking with
     * a null parent throws NullPointerException from addView.
     */
    @NonNull
    public static ShEditShareContentDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean shouldAttachToParentImmediately) {
        View inflated = inflater.inflate(LayoutIds2.sh_edit_share_content_dialog, parent, false);
        if (shouldAttachToParentImmediately) parent.addView(inflated);
        return bind(inflated);
    }

    /**
     * Each lookup is nested under the previous one, and id is reassigned before each, so the value
     * of id at the throw is the first view not found. For example, a layout lacking textSave
     * reports textSave even if confirmText and pager are also missing. Lookups search all
     * descendants of rootView, not only direct children.
     */
    @NonNull
    public static ShEditShareContentDialogBinding bind(@NonNull View rootView) {
        int id = ViewIds4.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = ViewIds4.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = ViewIds4.dividerView;
                View dividerView = ViewBindings.findChildViewById(rootView, id);
                if (dividerView != null) {
                    id = ViewIds4.dividerLine;
                    View dividerLine = ViewBindings.findChildViewById(rootView, id);
                    if (dividerLine != null) {
                        id = ViewIds4.closeIcon;
                        ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
                        if (closeIcon != null) {
                            id = ViewIds4.indicator;
                            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
                            if (indicator != null) {
                                id = ViewIds4.layoutBottom;
                                ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
                                if (layoutBottom != null) {
                                    id = ViewIds4.titleText;
                                    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = ViewIds4.cancelText;
                                        AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
                                        if (cancelText != null) {
                                            id = ViewIds4.textSave;
                                            TextView textSave = ViewBindings.findChildViewById(rootView, id);
                                            if (textSave != null) {
                                                id = ViewIds4.confirmText;
                                                AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
                                                if (confirmText != null) {
                                                    id = ViewIds4.pager;
                                                    ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                                                    if (pager != null) {
                                                        // The root is cast only after all twelve lookups
                                                        // succeed. A root that is not a ConstraintLayout
                                                        // therefore fails with ClassCastException rather
                                                        // than with the missing-view message.
                                                        return new ShEditShareContentDialogBinding(
                                                                (ConstraintLayout) rootView,
                                                                contentLayout,
                                                                cardView,
                                                                dividerView,
                                                                dividerLine,
                                                                closeIcon,
                                                                indicator,
                                                                layoutBottom,
                                                                titleText,
                                                                cancelText,
                                                                textSave,
                                                                confirmText,
                                                                pager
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
                }
            }
        }
        // Reached only when some lookup returned null. The resource name of id makes the message
        // readable.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
