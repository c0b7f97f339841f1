/*
 * Wraps the order message item layout, exposing its root and seven child views as typed final
 * fields. inflate loads the layout detached, adds it to the parent only on request, and delegates
 * to bind. bind finds the children one by one in a fixed order and stops at the first one that is
 * absent. If all seven are present, it passes them positionally to the constructor. Otherwise it
 * throws a NullPointerException that names the missing resource.
 */
package com.zendador.max.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.msg.widget.MsgTimeView;
import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutRes3;
import unnamed.IdRes;

public final class MsgItemTypeOrderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MsgTimeView timeView;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final View divider;

    @NonNull
    public final YzImgView imageView;

    @NonNull
    public final LineSpaceTextView statusTitle;

    @NonNull
    public final LineSpaceTextView subtitleText;

    @NonNull
    public final LineSpaceTextView titleText;

    /**
     * Arguments follow the order in which bind finds the views (divider, image, status title,
     * title, subtitle, time, action), not the order the fields are declared in. Three parameters
     * share the type LineSpaceTextView, so swapping two of them still compiles but binds the wrong
     * text view.
     */
    public MsgItemTypeOrderBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull View divider,
                                   @NonNull YzImgView imageView,
                                   @NonNull LineSpaceTextView statusTitle,
                                   @NonNull LineSpaceTextView titleText,
                                   @NonNull LineSpaceTextView subtitleText,
                                   @NonNull MsgTimeView timeView,
                                   @NonNull AppCompatTextView actionText) {
        this.rootView = rootView;
        this.divider = divider;
        this.imageView = imageView;
        this.statusTitle = statusTitle;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeView = timeView;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgItemTypeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgItemTypeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the item root itself, which bind casts;
        // attaching here instead would return the parent.
        View root = inflater.inflate(LayoutRes3.msg_item_type_order, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here, so callers that attach must
            // supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgItemTypeOrderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run top to bottom and stop at the first miss, so if both the divider and the
        // time view are absent only the divider's name is reported.
        missingId: {
            id = IdRes.divider;
            // Typed as plain View, so any widget carrying this ID passes the check.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = IdRes.image;
            YzImgView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = IdRes.status_title;
            LineSpaceTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
            if (statusTitle == null) {
                break missingId;
            }

            id = IdRes.title;
            LineSpaceTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdRes.subtitle;
            LineSpaceTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = IdRes.time;
            MsgTimeView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = IdRes.action_text;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; the cast is reached only after all seven
            // lookups succeed.
            return new MsgItemTypeOrderBinding((ConstraintLayout) rootView, divider, imageView,
                    statusTitle, titleText, subtitleText, timeView, actionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
