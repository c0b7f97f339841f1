/*
 * Binds the sh_share_invite_content_dialog layout to typed references for an editable input, a
 * title, a cancel text and a confirm text. bind looks up eight children by ViewIds4 id in order
 * and throws at the first one missing, while inflate and inflateAndAttach produce the tree and
 * route it through bind. The root must be a ConstraintLayout, which getRoot returns.
 */
package com.zendador.max.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds2;
import unnamed.ViewIds4;

public final class ShShareInviteContentDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * AppCompatEditText, the only editable view in these bindings; the lookup fails with
     * ClassCastException if the layout declares a different class under contentEdit.
     */
    @NonNull
    public final AppCompatEditText inviteInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final AppCompatTextView confirmText;

    /**
     * Stores the root, the edit text, titleText, cancelText and confirmText. The dialogLayout
     * container, both dividers and the hintText view are required by bind but not kept in fields.
     */
    public ShShareInviteContentDialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatEditText appCompatEditText, @NonNull View view, @NonNull View view2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull AppCompatTextView appCompatTextView) {
        this.rootLayout = constraintLayout;
        this.inviteInput = appCompatEditText;
        this.titleText = textView;
        this.cancelText = textView2;
        this.confirmText = appCompatTextView;
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, otherwise addView throws a NullPointerException.
     * Inflating with attach set to false still applies the parent's layout params.
     */
    @NonNull
    public static ShShareInviteContentDialogBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds2.sh_share_invite_content_dialog, viewGroup, false);
        // The view is attached before bind runs, so a missing child throws after the view is
        // already in the parent.
        if (attachToParent) viewGroup.addView(inflate);
        return bind(inflate);
    }

    @NonNull
    public static ShShareInviteContentDialogBinding bind(@NonNull View view) {
        // i tracks the id being looked up and still holds it on failure, so the message names the
        // first absent view. For example, it names ViewIds4.bottomDivider when dialogLayout,
        // contentEdit and topDivider were found.
        int i = ViewIds4.dialogLayout;

        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, i);

        if (constraintLayout != null) {
            i = ViewIds4.contentEdit;

            AppCompatEditText appCompatEditText = ViewBindings.findChildViewById(view, i);

            if (appCompatEditText != null) {
                i = ViewIds4.topDivider;

                View topDivider = ViewBindings.findChildViewById(view, i);

                if (topDivider != null) {
                    i = ViewIds4.bottomDivider;

                    View bottomDivider = ViewBindings.findChildViewById(view, i);

                    if (bottomDivider != null) {
                        i = ViewIds4.titleText;

                        TextView textView = ViewBindings.findChildViewById(view, i);

                        if (textView != null) {
                            i = ViewIds4.cancelText;

                            TextView textView2 = ViewBindings.findChildViewById(view, i);

                            if (textView2 != null) {
                                i = ViewIds4.hintText;

                                TextView textView3 = ViewBindings.findChildViewById(view, i);

                                if (textView3 != null) {
                                    i = ViewIds4.confirmText;

                                    AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, i);

                                    if (appCompatTextView != null) {
                                        // Reached only after all eight lookups succeed; the root
                                        // cast to ConstraintLayout throws ClassCastException for
                                        // any other root class.
                                        return new ShShareInviteContentDialogBinding((ConstraintLayout) view, constraintLayout, appCompatEditText, topDivider, bottomDivider, textView, textView2, textView3, appCompatTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException(String.format("Missing required view with ID: %s", view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ShShareInviteContentDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no layout params from a parent and is returned
        // unattached.
        return inflateAndAttach(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
