/*
 * Wraps the view tree of the ad_item_mine_address layout, whose root must be a ConstraintLayout,
 * and exposes its divider, default switch and five text views as typed fields. Both inflate
 * overloads build the tree and pass it to bind. bind looks up each required child by its ViewIds3
 * id and either returns a binding or throws a NullPointerException naming the first id it could
 * not find. A binding obtained through bind therefore always has every field filled.
 */
package com.zendador.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.switchview.AGSwitch;

import unnamed.ViewIds3;
import unnamed.LayoutIds6;

public final class AdItemMineAddressBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming view to this type, so a layout whose top
     * element is anything else fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final AGSwitch defaultSwitch;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView phoneText;

    @NonNull
    public final AppCompatTextView tagText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView detailText;

    /**
     * Takes the views in the same order bind finds them. barrier and labelText are accepted but
     * not stored, so code that needs them must look them up again under rootLayout.
     */
    public AdItemMineAddressBinding(@NonNull ConstraintLayout rootLayout,
                                    @NonNull AppCompatTextView titleText, @NonNull Barrier barrier,
                                    @NonNull View divider, @NonNull AGSwitch defaultSwitch,
                                    @NonNull AppCompatTextView labelText,
                                    @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView phoneText,
                                    @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView tagText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.defaultSwitch = defaultSwitch;
        this.phoneText = phoneText;
        this.nameText = nameText;
        this.detailText = detailText;
        this.tagText = tagText;
        this.titleText = titleText;
    }

    /**
     * Returns the same root instance the constructor received, as the ViewBinding contract
     * requires.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent. The root's XML layout params are then dropped and nothing is
     * attached.
     */
    @NonNull
    public static AdItemMineAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdItemMineAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's XML layout params be resolved against it. attachToRoot is
        // always false so that inflate returns the item root rather than the parent. Attaching is
        // done separately below.
        View root = inflater.inflate(LayoutIds6.ad_item_mine_address, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is assigned before every lookup, so when a lookup returns null, id still holds that
     * view's id as control falls to the throw. For example, if title_text, barrier and divider are
     * found but default_switch is not, the message names default_switch.
     */
    @NonNull
    public static AdItemMineAddressBinding bind(@NonNull View rootView) {
        int id;
        // The only normal exit from this labeled block is the break at its end, reached when any
        // lookup misses. A full match returns from inside.
        missingId:
        {
            id = ViewIds3.title_text;
            // findChildViewById is generic, so a child with the right id but the wrong widget type
            // fails at this assignment with a ClassCastException, not with the missing-view
            // exception.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewIds3.barrier;
                Barrier barrier = ViewBindings.findChildViewById(rootView, id);
                if (barrier != null) {
                    id = ViewIds3.divider;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = ViewIds3.default_switch;
                        AGSwitch defaultSwitch = ViewBindings.findChildViewById(rootView, id);
                        if (defaultSwitch != null) {
                            id = ViewIds3.label_text;
                            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
                            if (labelText != null) {
                                id = ViewIds3.name_text;
                                AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
                                if (nameText != null) {
                                    id = ViewIds3.phone_text;
                                    AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
                                    if (phoneText != null) {
                                        id = ViewIds3.detail_text;
                                        AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
                                        if (detailText != null) {
                                            id = ViewIds3.tag_text;
                                            AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
                                            if (tagText != null) {
                                                // Reached only when all nine children are present.
                                                return new AdItemMineAddressBinding((ConstraintLayout) rootView,
                                                        titleText, barrier,
                                                        divider, defaultSwitch, labelText,
                                                        nameText, phoneText, detailText, tagText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
